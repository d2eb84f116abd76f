// Stand-in for the PictureSelector library (com.luck.picture.lib): the kinds of media a gallery opens.
package com.luck.picture.lib.config;

public final class PictureMimeType {

    private static final int TYPE_IMAGE = 1;
    private static final int TYPE_VIDEO = 2;

    public static int ofImage() {
        return TYPE_IMAGE;
    }

    public static int ofVideo() {
        return TYPE_VIDEO;
    }

    /** The MIME pattern Android is asked for, for a kind of media. */
    public static String mimePattern(int type) {
        return type == TYPE_VIDEO ? "video/*" : "image/*";
    }

    /** File extension for a picked file whose name has none. */
    public static String defaultExtension(int type) {
        return type == TYPE_VIDEO ? ".mp4" : ".jpg";
    }

    private PictureMimeType() {
    }
}
