package app.mine.safe.contract;

import common.mvp.MvpPresenter;

/**
 * 修改登录密码
 */
public interface ModifyPwdPresenter extends MvpPresenter<ModifyPwdView> {

}
