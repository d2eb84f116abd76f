/*
 * Stand-in for the NetEase IM UI kit's MPermission: asks Android for the permissions not yet
 * granted and, with the result, calls the target's method annotated @OnMPermissionGranted,
 * @OnMPermissionDenied or @OnMPermissionNeverAskAgain for the request code (by reflection).
 */
package com.netease.nim.uikit.support.permission;

import android.app.Activity;
import android.content.pm.PackageManager;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;

import com.netease.nim.uikit.support.permission.annotation.OnMPermissionDenied;
import com.netease.nim.uikit.support.permission.annotation.OnMPermissionGranted;
import com.netease.nim.uikit.support.permission.annotation.OnMPermissionNeverAskAgain;

import java.lang.annotation.Annotation;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

public class MPermission {
    private final Activity target;
    private int requestCode;
    private String[] permissions = new String[0];

    private MPermission(Activity target) {
        this.target = target;
    }

    public static MPermission with(Activity activity) {
        return new MPermission(activity);
    }

    public MPermission setRequestCode(int requestCode) {
        this.requestCode = requestCode;
        return this;
    }

    public MPermission permissions(String... permissions) {
        this.permissions = permissions;
        return this;
    }

    /** Granted already: the granted method at once; otherwise Android asks for the missing ones. */
    public void request() {
        List<String> missing = new ArrayList<String>();
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(target, permission) != PackageManager.PERMISSION_GRANTED) {
                missing.add(permission);
            }
        }
        if (missing.isEmpty()) {
            call(target, OnMPermissionGranted.class, requestCode);
        } else {
            ActivityCompat.requestPermissions(target, missing.toArray(new String[0]), requestCode);
        }
    }

    /** Hands Android's answer to the annotated method of the target activity. */
    public static void onRequestPermissionsResult(Activity target, int requestCode, String[] permissions, int[] grantResults) {
        boolean denied = false;
        boolean neverAsk = false;
        for (int i = 0; i < grantResults.length; i++) {
            if (grantResults[i] != PackageManager.PERMISSION_GRANTED) {
                denied = true;
                if (!ActivityCompat.shouldShowRequestPermissionRationale(target, permissions[i])) {
                    neverAsk = true;
                }
            }
        }
        if (!denied) {
            call(target, OnMPermissionGranted.class, requestCode);
        } else if (!neverAsk || !call(target, OnMPermissionNeverAskAgain.class, requestCode)) {
            call(target, OnMPermissionDenied.class, requestCode);
        }
    }

    /** Calls the target's methods carrying the annotation with this code; false when there is none. */
    private static boolean call(Object target, Class<? extends Annotation> type, int requestCode) {
        boolean found = false;
        for (Class<?> c = target.getClass(); c != null && c != Object.class; c = c.getSuperclass()) {
            for (Method method : c.getDeclaredMethods()) {
                Annotation annotation = method.getAnnotation(type);
                if (annotation == null || codeOf(annotation) != requestCode) {
                    continue;
                }
                found = true;
                try {
                    method.setAccessible(true);
                    method.invoke(target);
                } catch (IllegalAccessException e) {
                    throw new IllegalStateException(e);
                } catch (InvocationTargetException e) {
                    throw new RuntimeException(e.getCause());
                }
            }
        }
        return found;
    }

    private static int codeOf(Annotation annotation) {
        if (annotation instanceof OnMPermissionGranted) {
            return ((OnMPermissionGranted) annotation).value();
        }
        if (annotation instanceof OnMPermissionDenied) {
            return ((OnMPermissionDenied) annotation).value();
        }
        return ((OnMPermissionNeverAskAgain) annotation).value();
    }
}
