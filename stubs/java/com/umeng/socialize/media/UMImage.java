/* Stand-in for Umeng's UMImage: an image (here a resource) attached to a share. */
package com.umeng.socialize.media;

import android.content.Context;

public class UMImage {
    private final int resId;

    public UMImage(Context context, int resId) {
        this.resId = resId;
    }

    @Override
    public String toString() {
        return "image #" + Integer.toHexString(resId);
    }
}
