// Stand-in for the ImagePicker library (com.lzy.imagepicker): instead of its own image grid, asks
// Android for images (ACTION_GET_CONTENT), copies them into the cache, crops when ImagePicker says
// so, and answers with ImagePicker.RESULT_CODE_ITEMS and the list under EXTRA_RESULT_ITEMS.
package com.lzy.imagepicker.ui;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.ClipData;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Shader;
import android.net.Uri;
import android.os.Bundle;
import android.widget.Toast;

import com.lzy.imagepicker.ImagePicker;
import com.lzy.imagepicker.bean.ImageItem;
import com.lzy.imagepicker.view.CropImageView;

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
 * and onActivityResult builds the result and finishes. This differs from the library in three
 * ways. The library's grid refuses picks beyond the select limit, while here extra images are
 * dropped without a message after the picker closes. The library's items point at the images where
 * they lie on the device, while here each path is a cache copy. The library's crop screen lets the
 * user move the frame, while here the frame is always centred and fixed, so cropping asks the user
 * nothing.
 */
public class ImageGridActivity extends Activity {

    private static final int REQUEST_PICK = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState != null) {
            return;
        }
        ImagePicker picker = ImagePicker.getInstance();
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.setType("image/*");
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        if (picker.isMultiMode() && picker.getSelectLimit() > 1) {
            intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true);
        }
        try {
            startActivityForResult(intent, REQUEST_PICK);
        } catch (ActivityNotFoundException e) {
            Toast.makeText(this, "没有可选择图片的应用", Toast.LENGTH_SHORT).show();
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
        ArrayList<ImageItem> items = new ArrayList<>();
        if (resultCode == RESULT_OK && data != null) {
            try {
                items = pickedItems(data);
            } catch (IOException e) {
                Toast.makeText(this, "图片读取失败", Toast.LENGTH_SHORT).show();
                items.clear();
            }
        }
        if (items.isEmpty()) {
            setResult(RESULT_CANCELED);
        } else {
            Intent result = new Intent();
            result.putExtra(ImagePicker.EXTRA_RESULT_ITEMS, items);
            setResult(ImagePicker.RESULT_CODE_ITEMS, result);
        }
        finish();
    }

    private ArrayList<ImageItem> pickedItems(Intent data) throws IOException {
        ImagePicker picker = ImagePicker.getInstance();
        List<Uri> uris = new ArrayList<>();
        ClipData clip = data.getClipData();
        if (clip != null) {
            for (int i = 0; i < clip.getItemCount(); i++) {
                uris.add(clip.getItemAt(i).getUri());
            }
        } else if (data.getData() != null) {
            uris.add(data.getData());
        }
        int limit = picker.isMultiMode() ? Math.max(1, picker.getSelectLimit()) : 1;
        File dir = new File(getCacheDir(), "imagepicker");
        if (!dir.isDirectory() && !dir.mkdirs()) {
            throw new IOException("cannot create " + dir);
        }
        ArrayList<ImageItem> items = new ArrayList<>();
        long now = System.currentTimeMillis();
        for (int i = 0; i < uris.size() && i < limit; i++) {
            File file = new File(dir, "IMG_" + now + "_" + i + extension(uris.get(i)));
            copy(uris.get(i), file);
            if (!picker.isMultiMode() && picker.isCrop()) {
                boolean png = clearCorners(picker);
                File cropped = new File(dir, "IMG_" + now + "_" + i + "_crop" + (png ? ".png" : ".jpg"));
                crop(file, cropped, picker);
                file = cropped;
            }
            ImageItem item = new ImageItem();
            item.path = file.getAbsolutePath();
            items.add(item);
        }
        return items;
    }

    /** The extension of the picked file's name, ".jpg" when it has none. */
    private static String extension(Uri uri) {
        String name = uri.getLastPathSegment();
        int dot = name == null ? -1 : name.lastIndexOf('.');
        if (dot < 0 || name.length() - dot > 6) {
            return ".jpg";
        }
        return name.substring(dot).toLowerCase();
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

    private static Bitmap decode(File file, BitmapFactory.Options options) throws IOException {
        try (InputStream in = new FileInputStream(file)) {
            return BitmapFactory.decodeStream(in, null, options);
        }
    }

    /** A circle not saved as a rectangle keeps only the circle: PNG with clear corners. */
    private static boolean clearCorners(ImagePicker picker) {
        return picker.getStyle() == CropImageView.Style.CIRCLE && !picker.isSaveRectangle();
    }

    /**
     * Takes the largest centred part of the image with the crop frame's shape (a circle: a square),
     * scales it to the output size and saves it as JPEG (PNG with clear corners for a circle that
     * is not saved as a rectangle).
     */
    private static void crop(File source, File target, ImagePicker picker) throws IOException {
        boolean circle = picker.getStyle() == CropImageView.Style.CIRCLE;
        int frameW = circle ? Math.min(picker.getFocusWidth(), picker.getFocusHeight()) : picker.getFocusWidth();
        int frameH = circle ? frameW : picker.getFocusHeight();
        int outW = picker.getOutPutX();
        int outH = picker.getOutPutY();

        BitmapFactory.Options bounds = new BitmapFactory.Options();
        bounds.inJustDecodeBounds = true;
        decode(source, bounds);
        if (bounds.outWidth <= 0 || bounds.outHeight <= 0) {
            throw new IOException("not an image: " + source);
        }
        // Decode at the smallest power-of-two reduction that still covers the output size.
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inSampleSize = 1;
        while (bounds.outWidth / (options.inSampleSize * 2) >= outW
                && bounds.outHeight / (options.inSampleSize * 2) >= outH) {
            options.inSampleSize *= 2;
        }
        Bitmap bitmap = decode(source, options);
        if (bitmap == null) {
            throw new IOException("cannot decode " + source);
        }
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        int cropW = width;
        int cropH = Math.round(width * (float) frameH / frameW);
        if (cropH > height) {
            cropH = height;
            cropW = Math.round(height * (float) frameW / frameH);
        }
        Rect from = new Rect((width - cropW) / 2, (height - cropH) / 2,
                (width - cropW) / 2 + cropW, (height - cropH) / 2 + cropH);

        boolean clearCorners = clearCorners(picker);
        Bitmap out = Bitmap.createBitmap(outW, outH, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(out);
        Paint paint = new Paint(Paint.FILTER_BITMAP_FLAG | Paint.ANTI_ALIAS_FLAG);
        if (clearCorners) {
            Bitmap square = Bitmap.createBitmap(outW, outH, Bitmap.Config.ARGB_8888);
            new Canvas(square).drawBitmap(bitmap, from, new Rect(0, 0, outW, outH), paint);
            paint.setShader(new BitmapShader(square, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
            canvas.drawOval(new RectF(0, 0, outW, outH), paint);
            square.recycle();
        } else {
            canvas.drawBitmap(bitmap, from, new Rect(0, 0, outW, outH), paint);
        }
        bitmap.recycle();
        try (OutputStream stream = new FileOutputStream(target)) {
            out.compress(clearCorners ? Bitmap.CompressFormat.PNG : Bitmap.CompressFormat.JPEG, 90, stream);
        }
        out.recycle();
    }
}
