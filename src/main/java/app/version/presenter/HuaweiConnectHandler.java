/*
 * Receives the result of connecting to Huawei push services and only logs the result code under
 * the presenter's class name.
 */
package app.version.presenter;

import com.huawei.android.hms.agent.common.handler.ConnectHandler;

import app.util.LogUtils;

public class HuaweiConnectHandler implements ConnectHandler {
    public final VersionPresenterImpl presenter;

    public HuaweiConnectHandler(VersionPresenterImpl presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onConnect(int result) {
        LogUtils.error(presenter.className, "Connect huawei push result:" + result);
    }
}
