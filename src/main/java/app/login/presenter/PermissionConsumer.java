package app.login.presenter;

import com.tbruyelle.rxpermissions2.Permission;

import app.util.LogUtils;

import io.reactivex.functions.Consumer;

/**
 * 类描述：打印权限申请结果
 */
public class PermissionConsumer implements Consumer<Permission> {
    public final LoginPresenterImpl presenter;

    public PermissionConsumer(LoginPresenterImpl presenter) {
        this.presenter = presenter;
    }

    @Override
    public void accept(Permission permission) throws Exception {
        // Each permission arrives separately and is only logged. Granted, denied but askable, and
        // permanently denied are told apart.
        if (permission.granted) {
            // `permission.name` is granted.
            LogUtils.debug(presenter.className, permission.name + " is granted.");
        } else if (permission.shouldShowRequestPermissionRationale) {
            // Denied permission without ask never again
            LogUtils.debug(presenter.className, permission.name + " is denied. More info should be provided.");
        } else {
            // Denied permission with ask never again
            // Need to go to the settings
            LogUtils.debug(presenter.className, permission.name + " is denied.");
        }
    }
}
