// Stand-in for the PictureSelector library (com.luck.picture.lib): instead of its gallery, asks
// Android for an image or a video (ACTION_GET_CONTENT), copies the chosen files into the cache (and,
// with cropping, writes a single image's crop beside it) and answers RESULT_OK with them under
// PictureConfig.EXTRA_RESULT_SELECTION.
package com.luck.picture.lib;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.ClipData;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.widget.Toast;

import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * Each request is one trip through Android's picker: onCreate launches it only on a fresh start,
 * not after recreation, and onActivityResult turns the answer into this activity's result and
 * finishes. This differs from the library's gallery in two ways. The library returns the paths of
 * the files where they lie on the device, while here each path is a cache copy. The library's grid
 * stops the user at the maximum, while here any picks past maxSelect are dropped without a message
 * after the picker closes.
 */
public class PictureSelectorActivity extends Activity {

    private static final int REQUEST_PICK = 1;

    private int mimeType;
    private int maxSelect;
    private int minSelect;
    private boolean crop;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent request = getIntent();
        mimeType = request.getIntExtra(PictureConfig.EXTRA_MIME_TYPE, PictureMimeType.ofImage());
        boolean single = request.getIntExtra(PictureConfig.EXTRA_SELECTION_MODE, PictureConfig.MULTIPLE) == PictureConfig.SINGLE;
        maxSelect = single ? 1 : Math.max(1, request.getIntExtra(PictureConfig.EXTRA_MAX_SELECT, 1));
        minSelect = Math.max(1, request.getIntExtra(PictureConfig.EXTRA_MIN_SELECT, 1));
        crop = request.getBooleanExtra(PictureConfig.EXTRA_CROP, false) && maxSelect == 1
                && mimeType != PictureMimeType.ofVideo();
        if (savedInstanceState != null) {
            return;
        }
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.setType(PictureMimeType.mimePattern(mimeType));
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        if (maxSelect > 1) {
            intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true);
        }
        try {
            startActivityForResult(intent, REQUEST_PICK);
        } catch (ActivityNotFoundException e) {
            Toast.makeText(this, "没有可选择文件的应用", Toast.LENGTH_SHORT).show();
            setResult(RESULT_CANCELED);
            finish();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode != REQUEST_PICK) {
            return;
        }
        ArrayList<LocalMedia> chosen = new ArrayList<>();
        if (resultCode == RESULT_OK && data != null) {
            try {
                chosen = copyChosen(data);
            } catch (IOException e) {
                Toast.makeText(this, "文件读取失败", Toast.LENGTH_SHORT).show();
                chosen.clear();
            }
        }
        if (chosen.isEmpty() || chosen.size() < minSelect) {
            setResult(RESULT_CANCELED);
        } else {
            Intent result = new Intent();
            result.putExtra(PictureConfig.EXTRA_RESULT_SELECTION, chosen);
            setResult(RESULT_OK, result);
        }
        finish();
    }

    private ArrayList<LocalMedia> copyChosen(Intent data) throws IOException {
        List<Uri> uris = new ArrayList<>();
        ClipData clip = data.getClipData();
        if (clip != null) {
            for (int i = 0; i < clip.getItemCount(); i++) {
                uris.add(clip.getItemAt(i).getUri());
            }
        } else if (data.getData() != null) {
            uris.add(data.getData());
        }
        File dir = new File(getCacheDir(), "picture_selector");
        if (!dir.isDirectory() && !dir.mkdirs()) {
            throw new IOException("cannot create " + dir);
        }
        ArrayList<LocalMedia> chosen = new ArrayList<>();
        long now = System.currentTimeMillis();
        for (int i = 0; i < uris.size() && i < maxSelect; i++) {
            File file = new File(dir, (mimeType == PictureMimeType.ofVideo() ? "VID_" : "IMG_") + now + "_" + i
                    + extension(uris.get(i)));
            copy(uris.get(i), file);
            chosen.add(new LocalMedia(file.getAbsolutePath(), crop ? crop(file).getAbsolutePath() : null));
        }
        return chosen;
    }

    /** The extension of the chosen file's name, or the usual one of its kind. */
    private String extension(Uri uri) {
        String name = uri.getLastPathSegment();
        int dot = name == null ? -1 : name.lastIndexOf('.');
        if (dot < 0 || name.length() - dot > 6) {
            return PictureMimeType.defaultExtension(mimeType);
        }
        return name.substring(dot).toLowerCase();
    }

    /**
     * The crop screen's output: no aspect ratio is set and no frame is dragged here, so the crop
     * is the whole picture, written as a new image file beside the chosen one.
     */
    private static File crop(File source) throws IOException {
        Bitmap bitmap;
        try (InputStream in = new FileInputStream(source)) {
            bitmap = BitmapFactory.decodeStream(in);
        }
        if (bitmap == null) {
            throw new IOException("not an image: " + source);
        }
        String name = source.getName();
        boolean png = name.endsWith(".png");
        File target = new File(source.getParentFile(), name.substring(0, name.lastIndexOf('.')) + "_crop" + (png ? ".png" : ".jpg"));
        try (OutputStream out = new FileOutputStream(target)) {
            bitmap.compress(png ? Bitmap.CompressFormat.PNG : Bitmap.CompressFormat.JPEG, 90, out);
        }
        return target;
    }

    private void copy(Uri uri, File target) throws IOException {
        InputStream in = "file".equals(uri.getScheme())
                ? new FileInputStream(uri.getPath())
                : getContentResolver().openInputStream(uri);
        if (in == null) {
            throw new IOException("cannot open " + uri);
        }
        try (InputStream input = in; OutputStream out = new FileOutputStream(target)) {
            byte[] buffer = new byte[8192];
            int read;
            while ((read = input.read(buffer)) != -1) {
                out.write(buffer, 0, read);
            }
        }
    }
}
