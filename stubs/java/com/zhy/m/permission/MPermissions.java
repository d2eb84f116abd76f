// Stand-in for the MPermissions library (com.zhy.m.permission): hands the request on to Android's
// runtime permissions and routes the answer through the target's `<Class>$$PermissionProxy`.
package com.zhy.m.permission;

import android.content.Context;
import android.content.pm.PackageManager;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;

import java.util.ArrayList;
import java.util.List;

public class MPermissions {

    private static final String PROXY_SUFFIX = "$$PermissionProxy";

    /**
     * Permissions already held grant at once; otherwise the fragment asks Android for the missing
     * ones, and its onRequestPermissionsResult must hand the answer to
     * {@link #onRequestPermissionsResult(Fragment, int, String[], int[])}.
     */
    public static void requestPermissions(Fragment fragment, int requestCode, String... permissions) {
        PermissionProxy<Object> proxy = findProxy(fragment);
        List<String> missing = missingPermissions(fragment.getActivity(), permissions);
        if (missing.isEmpty()) {
            proxy.grant(fragment, requestCode);
            return;
        }
        if (proxy.needShowRationale(requestCode)) {
            for (String permission : missing) {
                if (fragment.shouldShowRequestPermissionRationale(permission)) {
                    proxy.rationale(fragment, requestCode);
                    return;
                }
            }
        }
        fragment.requestPermissions(missing.toArray(new String[0]), requestCode);
    }

    /** Calls the proxy's grant when every permission was granted, its denied otherwise. */
    public static void onRequestPermissionsResult(Fragment fragment, int requestCode, String[] permissions, int[] grantResults) {
        PermissionProxy<Object> proxy = findProxy(fragment);
        boolean granted = grantResults != null && grantResults.length > 0;
        if (granted) {
            for (int result : grantResults) {
                if (result != PackageManager.PERMISSION_GRANTED) {
                    granted = false;
                    break;
                }
            }
        }
        if (granted) {
            proxy.grant(fragment, requestCode);
        } else {
            proxy.denied(fragment, requestCode);
        }
    }

    private static List<String> missingPermissions(Context context, String[] permissions) {
        List<String> missing = new ArrayList<>();
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                missing.add(permission);
            }
        }
        return missing;
    }

    @SuppressWarnings("unchecked")
    private static PermissionProxy<Object> findProxy(Object target) {
        String name = target.getClass().getName() + PROXY_SUFFIX;
        try {
            return (PermissionProxy<Object>) Class.forName(name).newInstance();
        } catch (Exception e) {
            throw new IllegalStateException("no permission proxy " + name, e);
        }
    }
}
