/*
 * Stand-in for AMap's AMapLocationClient (the AMap SDK is not served here). startLocation reports
 * the device's newest last known location from Android's LocationManager (any enabled provider),
 * with province, city, district and address from android.location.Geocoder (adminArea, locality or
 * else subAdminArea, subLocality, first address line; empty when Geocoder gives nothing). With no
 * location or no permission the result carries error code 12. The lookup runs off the main thread;
 * the listener is called on the main thread. Without "once" it reports again every 2 s until
 * stopLocation.
 */
package com.amap.api.location;

import android.content.Context;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import java.io.IOException;
import java.util.List;

public class AMapLocationClient {
    private final Context context;
    private final Handler main = new Handler(Looper.getMainLooper());
    private AMapLocationClientOption option = new AMapLocationClientOption();
    private AMapLocationListener listener;
    private volatile boolean started;

    public AMapLocationClient(Context context) {
        this.context = context.getApplicationContext();
    }

    public void setLocationOption(AMapLocationClientOption option) {
        this.option = option;
    }

    public void setLocationListener(AMapLocationListener listener) {
        this.listener = listener;
    }

    public void startLocation() {
        started = true;
        new Thread(new Runnable() {
            @Override
            public void run() {
                final AMapLocation result = locate();
                main.post(new Runnable() {
                    @Override
                    public void run() {
                        if (!started) {
                            return;
                        }
                        if (listener != null) {
                            listener.onLocationChanged(result);
                        }
                        if (option.isOnceLocation()) {
                            started = false;
                        } else {
                            main.postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    if (started) {
                                        startLocation();
                                    }
                                }
                            }, AMapLocationClientOption.INTERVAL);
                        }
                    }
                });
            }
        }, "amap-location").start();
    }

    public void stopLocation() {
        started = false;
    }

    public void onDestroy() {
        started = false;
        listener = null;
    }

    /**
     * Unlike the AMap SDK, which gets its fix from its own positioning service, this stub never
     * requests a new fix. It only reads providers' last known locations and Android's Geocoder.
     */
    private AMapLocation locate() {
        Location newest = null;
        try {
            LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
            for (String provider : manager.getProviders(true)) {
                Location location = manager.getLastKnownLocation(provider);
                if (location != null && (newest == null || location.getTime() > newest.getTime())) {
                    newest = location;
                }
            }
        } catch (SecurityException e) {
            return new AMapLocation(AMapLocation.ERROR_CODE_FAILURE_LOCATION, "缺少定位权限: " + e.getMessage());
        }
        if (newest == null) {
            return new AMapLocation(AMapLocation.ERROR_CODE_FAILURE_LOCATION, "获取不到定位: 设备没有已知位置");
        }
        AMapLocation result = new AMapLocation(newest);
        if (Geocoder.isPresent()) {
            try {
                List<Address> addresses = new Geocoder(context).getFromLocation(newest.getLatitude(), newest.getLongitude(), 1);
                if (addresses != null && !addresses.isEmpty()) {
                    Address a = addresses.get(0);
                    String city = a.getLocality() != null ? a.getLocality() : a.getSubAdminArea();
                    result.setAddress(orEmpty(a.getAdminArea()), orEmpty(city), orEmpty(a.getSubLocality()),
                            a.getMaxAddressLineIndex() >= 0 ? orEmpty(a.getAddressLine(0)) : "");
                }
            } catch (IOException e) {
                Log.w("AMap", "no address: " + e.getMessage());
            }
        }
        return result;
    }

    private static String orEmpty(String s) {
        return s == null ? "" : s;
    }
}
