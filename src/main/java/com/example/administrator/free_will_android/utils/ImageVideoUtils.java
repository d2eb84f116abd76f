/*
 * Takes a frame near the start of a local or remote video and sizes it by the requested thumbnail
 * kind. MediaMetadataRetriever supplies the frame and is released in every case. Errors while
 * reading the source are printed and yield null. MINI_KIND frames are scaled so the longer side is
 * at most 512 pixels, MICRO_KIND frames become a 96 by 96 thumbnail, and any other kind returns
 * the frame at full size.
 */
package com.example.administrator.free_will_android.utils;

import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import android.media.ThumbnailUtils;
import android.os.Build;
import android.provider.MediaStore;
import android.support.annotation.RequiresApi;

import java.util.Hashtable;

public class ImageVideoUtils {

    /**
     * 直接从文件中获取视频的缩略图
     * @param filePath
     * @param kind
     * @return
     */
    @RequiresApi(api = Build.VERSION_CODES.GINGERBREAD_MR1)
    public static Bitmap createVideoThumbnail(String filePath, int kind) {
        Bitmap bitmap = null;
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        // A null filePath throws NullPointerException at startsWith, which the RuntimeException
        // handler catches, so the method returns null.
        try {
            // Remote sources need the header-map variant of setDataSource
            if (filePath.startsWith("http://") || filePath.startsWith("https://")
                    || filePath.startsWith("widevine://")) {
                retriever.setDataSource(filePath, new Hashtable<String, String>());
            } else {
                retriever.setDataSource(filePath);
            }
            // Time 0 with OPTION_CLOSEST_SYNC asks for the sync frame nearest the start. The call
            // may return null, which the check below handles.
            bitmap = retriever.getFrameAtTime(0, MediaMetadataRetriever.OPTION_CLOSEST_SYNC);
        } catch (IllegalArgumentException ex) {
            ex.printStackTrace();
        } catch (RuntimeException ex) {
            ex.printStackTrace();
        } finally {
            try {
                // Release sits in finally so the retriever is freed both after success and after a
                // caught exception.
                retriever.release();
            } catch (Exception ex) { // release() declares IOException on newer SDKs
                ex.printStackTrace();
            }
        }

        // Covers both a caught exception and a frame the retriever could not produce.
        if (bitmap == null) {
            return null;
        }

        // Scale down the bitmap if it's too large.
        if (kind == MediaStore.Video.Thumbnails.MINI_KIND) {
            int width = bitmap.getWidth();
            int height = bitmap.getHeight();
            int max = Math.max(width, height);
            if (max > 512) {
                // Example: a 1920x1080 frame gives scale 512/1920 ≈ 0.2667, so w = 512 and h =
                // round(288.0) = 288. A frame whose longer side is already 512 or less is returned
                // unchanged.
                float scale = 512f / max;
                int w = Math.round(scale * width);
                int h = Math.round(scale * height);
                bitmap = Bitmap.createScaledBitmap(bitmap, w, h,  true);
            }
        } else if (kind == MediaStore.Video.Thumbnails.MICRO_KIND) {
            // OPTIONS_RECYCLE_INPUT lets ThumbnailUtils recycle the full-size frame once the 96x96
            // result exists, so only the returned bitmap may be used afterwards.
            bitmap = ThumbnailUtils.extractThumbnail(bitmap, 96, 96, ThumbnailUtils.OPTIONS_RECYCLE_INPUT);
        }

        return bitmap;
    }
}
