package app.mine.safe.contract;

import lib.common.core.base.MvpPresenter;

/**
 * 退出登录模块
 */
public interface LogoutPresenter extends MvpPresenter<LogoutView> {

}
