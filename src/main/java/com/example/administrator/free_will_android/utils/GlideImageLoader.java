/*
 * Lets the image picker load local files through Glide. Both display methods turn the path into a
 * file Uri. The list view shows the default image while loading and on failure; the preview sets
 * no placeholder. The width and height arguments are not passed on, so sizing is left to Glide.
 */
package com.example.administrator.free_will_android.utils;

import android.app.Activity;
import android.net.Uri;
import android.widget.ImageView;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.example.administrator.free_will_android.R;
import com.lzy.imagepicker.loader.ImageLoader;
import com.netease.nim.uikit.GlideApp;

import java.io.File;

public class GlideImageLoader implements ImageLoader {

    @Override
    public void displayImage(Activity activity, String path, ImageView imageView, int width, int height) {
        GlideApp.with(activity)
                .load(Uri.fromFile(new File(path)))
                .error(R.drawable.ic_default_image)
                .placeholder(R.drawable.ic_default_image)
                .diskCacheStrategy(DiskCacheStrategy.ALL).into(imageView);
    }

    @Override
    public void displayImagePreview(Activity activity, String path, ImageView imageView, int width, int height) {
        // Same file Uri as above, but no placeholder or error drawable is set for the preview.
        GlideApp.with(activity)
                .load(Uri.fromFile(new File(path)))
                .diskCacheStrategy(DiskCacheStrategy.ALL).into(imageView);
    }

    @Override
    public void clearMemoryCache() {

    }
}
