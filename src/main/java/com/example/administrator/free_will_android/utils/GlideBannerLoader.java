/*
 * Image loader for the banner widget: each call loads path, of whatever type Glide accepts, into
 * the given ImageView. The default image shows while loading and on error, and every result is
 * disk-cached.
 */
package com.example.administrator.free_will_android.utils;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.example.administrator.free_will_android.R;
import com.netease.nim.uikit.GlideApp;
import com.youth.banner.loader.ImageLoader;

public class GlideBannerLoader extends ImageLoader {
    @Override
    public void displayImage(Context context, Object path, ImageView imageView) {
        GlideApp.with(context)
                .load(path)
                .error(R.drawable.ic_default_image)
                .placeholder(R.drawable.ic_default_image)
                .diskCacheStrategy(DiskCacheStrategy.ALL).into(imageView);
    }
}
