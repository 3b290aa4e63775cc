package app.mine.safe.contract;

import lib.common.core.base.MvpPresenter;

/**
 * 修改登录密码
 */
public interface ModifyPwdPresenter extends MvpPresenter<ModifyPwdView> {

}
