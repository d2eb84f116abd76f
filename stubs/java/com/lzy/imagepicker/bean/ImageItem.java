// Stand-in for the ImagePicker library (com.lzy.imagepicker): one picked image, handed back to the
// app in the result intent.
package com.lzy.imagepicker.bean;

import java.io.Serializable;

public class ImageItem implements Serializable {

    /** Absolute path of the picked (and, when asked, cropped) image file. */
    public String path;
}
