// Stand-in for RxPermissions 0.10.x (not served by Maven Central): the result for one permission
// emitted by RxPermissions.requestEach.
package com.tbruyelle.rxpermissions2;

/**
 * One permission's state after the request.
 */
public class Permission {

    public final String name;
    public final boolean granted;
    /**
     * True when the permission is denied and the system would explain it if asked again (denied
     * without "never ask again").
     */
    public final boolean shouldShowRequestPermissionRationale;

    /**
     * Instances compare by identity here; RxPermissions' class defines equals and hashCode over
     * its fields.
     */
    public Permission(String name, boolean granted, boolean shouldShowRequestPermissionRationale) {
        this.name = name;
        this.granted = granted;
        this.shouldShowRequestPermissionRationale = shouldShowRequestPermissionRationale;
    }

    @Override
    public String toString() {
        return "Permission{name='" + name + "', granted=" + granted
                + ", shouldShowRequestPermissionRationale=" + shouldShowRequestPermissionRationale + '}';
    }
}
