/*
 * Routes permission results for ServiceFragment: request code 101 calls requestContactSuccess on
 * grant and requestContactFailed on denial, and any other code is ignored.
 */
package com.example.administrator.free_will_android.fragment;

import com.zhy.m.permission.PermissionProxy;

public class ServiceFragment$$PermissionProxy implements PermissionProxy<ServiceFragment> {

    @Override
    public void grant(ServiceFragment target, int requestCode) {
        switch (requestCode) {
            case 101:
                target.requestContactSuccess();
                break;
            default:
                break;
        }
    }

    @Override
    public void denied(ServiceFragment target, int requestCode) {
        switch (requestCode) {
            case 101:
                target.requestContactFailed();
                break;
            default:
                break;
        }
    }

    /**
     * Returning false for every code, together with the empty rationale method below, means no
     * explanation step exists for any request.
     */
    @Override
    public boolean needShowRationale(int requestCode) {
        return false;
    }

    @Override
    public void rationale(ServiceFragment target, int requestCode) {
    }
}
