// Stand-in for RxPermissions 0.10.x (not served by Maven Central): checks runtime permissions with
// ContextCompat, asks the system for the missing ones through ActivityCompat.requestPermissions,
// and emits one Permission per name.
package com.tbruyelle.rxpermissions2;

import android.content.pm.PackageManager;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.FragmentActivity;
import android.support.v4.content.ContextCompat;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;

/**
 * Permission requests for one activity.
 */
public class RxPermissions {

    /**
     * Request code of the system permission request (FragmentActivity accepts only the lower 16
     * bits).
     */
    static final int REQUEST_CODE = 0x2a42;

    private final FragmentActivity activity;

    public RxPermissions(FragmentActivity activity) {
        this.activity = activity;
    }

    /**
     * On subscription: asks the system for every permission not yet granted, then emits, in the
     * given order (repeats included), each permission's state as the system reports it now.
     */
    public Observable<Permission> requestEach(final String... permissions) {
        return Observable.defer(new Callable<ObservableSource<Permission>>() {
            @Override
            public ObservableSource<Permission> call() {
                List<String> missing = new ArrayList<>();
                for (String name : permissions) {
                    if (!isGranted(name) && !missing.contains(name)) {
                        missing.add(name);
                    }
                }
                if (!missing.isEmpty() && !activity.isFinishing()) {
                    ActivityCompat.requestPermissions(activity, missing.toArray(new String[0]), REQUEST_CODE);
                }
                // The states are read right after the request is sent, before the user answers, so
                // a permission asked for here is emitted as still not granted; RxPermissions waits
                // for the answer through its hidden fragment before emitting.
                List<Permission> results = new ArrayList<>();
                for (String name : permissions) {
                    boolean granted = isGranted(name);
                    boolean rationale = !granted
                            && ActivityCompat.shouldShowRequestPermissionRationale(activity, name);
                    results.add(new Permission(name, granted, rationale));
                }
                return Observable.fromIterable(results);
            }
        });
    }

    private boolean isGranted(String permission) {
        return ContextCompat.checkSelfPermission(activity, permission) == PackageManager.PERMISSION_GRANTED;
    }
}
