// Stand-in for the PictureSelector library (com.luck.picture.lib): the chained options of one gallery
// request, started by forResult.
package com.luck.picture.lib;

import android.app.Activity;
import android.content.Intent;

import com.luck.picture.lib.config.PictureConfig;

/**
 * The stand-in has no gallery grid, preview, camera or crop screen of its own (Android's picker
 * chooses the file), so the options of those screens only keep the chain going; the kind of media,
 * the selection counts and cropping are handed to PictureSelectorActivity.
 */
public class PictureSelectionModel {

    private final Activity activity;
    private final int mimeType;
    private int selectionMode = PictureConfig.MULTIPLE;
    private int maxSelectNum = 9;
    private int minSelectNum = 0;
    private boolean crop;

    PictureSelectionModel(Activity activity, int mimeType) {
        this.activity = activity;
        this.mimeType = mimeType;
    }

    /** PictureConfig.SINGLE or MULTIPLE. */
    public PictureSelectionModel selectionMode(int selectionMode) {
        this.selectionMode = selectionMode;
        return this;
    }

    public PictureSelectionModel maxSelectNum(int maxSelectNum) {
        this.maxSelectNum = maxSelectNum;
        return this;
    }

    public PictureSelectionModel minSelectNum(int minSelectNum) {
        this.minSelectNum = minSelectNum;
        return this;
    }

    /** Grid columns of the gallery screen. */
    public PictureSelectionModel imageSpanCount(int imageSpanCount) {
        return this;
    }

    /** File format of camera pictures. */
    public PictureSelectionModel imageFormat(String suffix) {
        return this;
    }

    public PictureSelectionModel previewImage(boolean enable) {
        return this;
    }

    public PictureSelectionModel previewVideo(boolean enable) {
        return this;
    }

    /** Offer the camera in the gallery. */
    public PictureSelectionModel isCamera(boolean enable) {
        return this;
    }

    /** Thumbnail size of the gallery grid. */
    public PictureSelectionModel sizeMultiplier(float multiplier) {
        return this;
    }

    /** Folder of camera pictures. */
    public PictureSelectionModel setOutputCameraPath(String path) {
        return this;
    }

    /** Longest camera recording. */
    public PictureSelectionModel recordVideoSecond(int seconds) {
        return this;
    }

    /** Crop a single chosen image; with no aspect ratio set the crop keeps the picture whole. */
    public PictureSelectionModel enableCrop(boolean enable) {
        this.crop = enable;
        return this;
    }

    /** Starts the choice; the activity's onActivityResult gets RESULT_OK and the files. */
    public void forResult(int requestCode) {
        Intent intent = new Intent(activity, PictureSelectorActivity.class);
        intent.putExtra(PictureConfig.EXTRA_MIME_TYPE, mimeType);
        intent.putExtra(PictureConfig.EXTRA_SELECTION_MODE, selectionMode);
        intent.putExtra(PictureConfig.EXTRA_MAX_SELECT, maxSelectNum);
        intent.putExtra(PictureConfig.EXTRA_MIN_SELECT, minSelectNum);
        intent.putExtra(PictureConfig.EXTRA_CROP, crop);
        activity.startActivityForResult(intent, requestCode);
    }
}
