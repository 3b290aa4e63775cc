package app.mine.safe.contract;

import common.mvp.MvpPresenter;

/**
 * 安全设置模块
 */
public interface SafeSettingPresenter extends MvpPresenter<SafeSettingView> {

}
