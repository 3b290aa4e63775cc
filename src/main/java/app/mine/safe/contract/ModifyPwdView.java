package app.mine.safe.contract;

import lib.common.core.base.MessageView;

/**
 * 修改密码
 */
public interface ModifyPwdView extends MessageView {

    /**
     * 获取旧密码
     *
     * @return 旧密码
     */
    String getOldPassword();

    /**
     * 获取新密码
     *
     * @return 新密码
     */
    String getNewPassword();

    /**
     * 获取确认密码
     *
     * @return 确认密码
     */
    String getConfirmPassword();

    /**
     * 密码修改成功后调用
     */
    void navigateToLogin();
}
