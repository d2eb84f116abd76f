// Stand-in for the PictureSelector library (com.luck.picture.lib): selection modes, the request code
// the app uses and the extra keys between PictureSelector and its activity.
package com.luck.picture.lib.config;

public final class PictureConfig {

    public static final int SINGLE = 1;
    public static final int MULTIPLE = 2;

    public static final int CHOOSE_REQUEST = 188;

    /** Result extra: ArrayList<LocalMedia> of the chosen files. */
    public static final String EXTRA_RESULT_SELECTION = "extra_result_media";

    /** Request extras: what PictureSelectionModel asked for. */
    public static final String EXTRA_MIME_TYPE = "picture_mime_type";
    public static final String EXTRA_SELECTION_MODE = "picture_selection_mode";
    public static final String EXTRA_MAX_SELECT = "picture_max_select";
    public static final String EXTRA_MIN_SELECT = "picture_min_select";
    public static final String EXTRA_CROP = "picture_crop";

    private PictureConfig() {
    }
}
