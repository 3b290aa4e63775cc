/*
 * Data holder for a password reset request: username, new password, and a verify code with its
 * sign, exposed both as public fields and through plain getters and setters.
 */
package com.telvozo.police.account.bean;

/**
 * Summary: 重置密码请求参数
 */
public class ResetPasswordRequestParam {

    public String username;
    /**
     * Held as given; no hashing or encoding happens in this class.
     */
    public String newPwd;
    public String verifyCode;
    public String verifyCodeSign;

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public String getNewPwd() {
        return newPwd;
    }

    public void setNewPwd(String newPwd) {
        this.newPwd = newPwd;
    }

    public String getVerifyCode() {
        return verifyCode;
    }

    public void setVerifyCode(String verifyCode) {
        this.verifyCode = verifyCode;
    }

    public String getVerifyCodeSign() {
        return verifyCodeSign;
    }

    public void setVerifyCodeSign(String verifyCodeSign) {
        this.verifyCodeSign = verifyCodeSign;
    }
}
