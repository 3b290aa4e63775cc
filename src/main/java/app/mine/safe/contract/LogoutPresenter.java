package app.mine.safe.contract;

import common.mvp.MvpPresenter;

/**
 * 退出登录模块
 */
public interface LogoutPresenter extends MvpPresenter<LogoutView> {

}
