// Stand-in for the PictureSelector library (com.luck.picture.lib): one chosen file, handed back to the
// app in the result intent.
package com.luck.picture.lib.entity;

import java.io.Serializable;

public class LocalMedia implements Serializable {

    private final String path;
    private final String cutPath;

    public LocalMedia(String path, String cutPath) {
        this.path = path;
        this.cutPath = cutPath;
    }

    /** Absolute path of the chosen file (a copy in the app's cache). */
    public String getPath() {
        return path;
    }

    /** Whether the crop screen made a cropped copy (getCutPath). */
    public boolean isCut() {
        return cutPath != null;
    }

    public String getCutPath() {
        return cutPath;
    }
}
