/*
 * Stand-in for the NetEase IM UI kit's Glide module: Glide's annotation processor generates
 * com.netease.nim.uikit.GlideApp (the app's image loader entry) from this AppGlideModule.
 */
package com.netease.nim.uikit;

import com.bumptech.glide.annotation.GlideModule;
import com.bumptech.glide.module.AppGlideModule;

@GlideModule
public final class NimGlideModule extends AppGlideModule {
}
