// Stand-in for the MPermissions library (com.zhy.m.permission): the per-class result router that
// a checked-in `<Class>$$PermissionProxy` implements.
package com.zhy.m.permission;

public interface PermissionProxy<T> {

    void grant(T target, int requestCode);

    void denied(T target, int requestCode);

    /** Whether the target wants a rationale shown first for this request code. */
    boolean needShowRationale(int requestCode);

    void rationale(T target, int requestCode);
}
