// Stand-in for the PictureSelector library (com.luck.picture.lib): one chosen file, handed back to the
// app in the result intent.
package com.luck.picture.lib.entity;

import java.io.Serializable;

public class LocalMedia implements Serializable {

    private final String path;

    public LocalMedia(String path) {
        this.path = path;
    }

    /** Absolute path of the chosen file (a copy in the app's cache). */
    public String getPath() {
        return path;
    }
}
