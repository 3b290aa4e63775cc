package app.mine.safe.contract;

import lib.common.core.base.MvpPresenter;

/**
 * 安全设置模块
 */
public interface SafeSettingPresenter extends MvpPresenter<SafeSettingView> {

}
