/*
 * Stand-in for AMap's AMapLocationClientOption: how AMapLocationClient locates. Here a fix is always
 * the newest last-known location of any enabled provider and its address comes from Geocoder, so
 * the mode, "latest" and network timeout settings have nothing to tune and are accepted as given.
 */
package com.amap.api.location;

public class AMapLocationClientOption {
    public enum AMapLocationMode {
        /** Any enabled provider of the device. */
        Hight_Accuracy
    }

    /** Between two fixes when not locating once. */
    static final long INTERVAL = 2000;

    private boolean onceLocation;

    public AMapLocationClientOption setLocationMode(AMapLocationMode locationMode) {
        return this;
    }

    public AMapLocationClientOption setOnceLocation(boolean onceLocation) {
        this.onceLocation = onceLocation;
        return this;
    }

    public AMapLocationClientOption setOnceLocationLatest(boolean onceLocationLatest) {
        return this;
    }

    public AMapLocationClientOption setHttpTimeOut(long httpTimeOut) {
        return this;
    }

    boolean isOnceLocation() {
        return onceLocation;
    }
}
