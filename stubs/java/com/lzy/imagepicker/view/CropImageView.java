// Stand-in for the ImagePicker library (com.lzy.imagepicker): the crop frame's shapes, set through
// ImagePicker.setStyle. The stand-in crops without a crop view of its own.
package com.lzy.imagepicker.view;

public final class CropImageView {

    public enum Style {
        RECTANGLE, CIRCLE
    }

    private CropImageView() {
    }
}
