/*
 * Data holder for one login: a numeric account id plus the identifiers, token pair and codes
 * commented below. Each has a getter and a setter that stores the value without checks.
 */
package com.telvozo.police.db.bean;

public class LoginUser extends BaseLitePalSupport {

    /**
     * accountId, loginMark and appCode default to 0 and the string fields to null, so an unfilled
     * instance carries no tokens.
     */
    public long accountId;

    //用户id
    public String authorizedId;
    //token
    public String accessToken;
    //refresh token
    public String refreshToken;

    //登录方式
    public int loginMark;

    //应用标识
    public int appCode;

    //认证code
    public String clientId;

    public String getAccessToken() {
        return accessToken;
    }

    public long getAccountId() {
        return accountId;
    }

    public int getAppCode() {
        return appCode;
    }

    public String getAuthorizedId() {
        return authorizedId;
    }

    public String getClientId() {
        return clientId;
    }

    public int getLoginMark() {
        return loginMark;
    }

    public String getRefreshToken() {
        return refreshToken;
    }

    /**
     * Each token has its own setter, so updating one token leaves the other unchanged.
     */
    public void setAccessToken(String accessToken) {
        this.accessToken = accessToken;
    }

    public void setAccountId(long accountId) {
        this.accountId = accountId;
    }

    public void setAppCode(int appCode) {
        this.appCode = appCode;
    }

    public void setAuthorizedId(String authorizedId) {
        this.authorizedId = authorizedId;
    }

    public void setClientId(String clientId) {
        this.clientId = clientId;
    }

    public void setLoginMark(int loginMark) {
        this.loginMark = loginMark;
    }

    public void setRefreshToken(String refreshToken) {
        this.refreshToken = refreshToken;
    }

}
