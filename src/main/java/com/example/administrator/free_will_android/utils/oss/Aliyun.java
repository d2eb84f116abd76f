package com.example.administrator.free_will_android.utils.oss;

/**
 * Folders of the app's uploads in the OSS bucket. An object key is the folder, then the upload time
 * and the file name.
 */
public class Aliyun {

    public static final int DIR_VOICE = 0;
    public static final int DIR_VIDEO = 1;
    public static final int DIR_IMAGE = 2;

    /**
     * 0 voice, 1 video, 2 image; any other type goes to the general file folder. Each folder ends
     * with "/".
     */
    public static String getAliyunAndroidDir(int type) {
        switch (type) {
            case DIR_VOICE:
                return "android/voice/";
            case DIR_VIDEO:
                return "android/video/";
            case DIR_IMAGE:
                return "android/image/";
            default:
                return "android/file/";
        }
    }
}
