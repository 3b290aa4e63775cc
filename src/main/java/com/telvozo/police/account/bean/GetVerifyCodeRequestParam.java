/*
 * Data holder for a verify code request, with an int code type and a username behind plain getters
 * and setters.
 */
package com.telvozo.police.account.bean;

/**
 * Summary: 获取验证码请求参数
 */
public class GetVerifyCodeRequestParam {

    /**
     * Reads 0 until set.
     */
    public int verifyCodeType;
    public String username;

    public int getVerifyCodeType() {
        return verifyCodeType;
    }

    public void setVerifyCodeType(int verifyCodeType) {
        this.verifyCodeType = verifyCodeType;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }
}
