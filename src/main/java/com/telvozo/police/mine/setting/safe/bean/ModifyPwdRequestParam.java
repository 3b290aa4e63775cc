/*
 * Request body for a password change, holding the current and the new password as plain strings
 * with getters and setters; nothing here checks them.
 */
package com.telvozo.police.mine.setting.safe.bean;

/**
 * Summary: 修改密码请求参数
 */
public class ModifyPwdRequestParam {

    public String oldPwd;
    public String newPwd;

    public String getOldPwd() {
        return oldPwd;
    }

    public void setOldPwd(String oldPwd) {
        this.oldPwd = oldPwd;
    }

    public String getNewPwd() {
        return newPwd;
    }

    public void setNewPwd(String newPwd) {
        this.newPwd = newPwd;
    }
}
