/*
 * Data holder that sends an access token and a refresh token for a token refresh; its getters and
 * setters store and return the values unchanged.
 */
package com.telvozo.police.account.bean;

/**
 * Summary: 刷新Token请求参数
 */
public class RefreshTokenRequestParam {

    public String accessToken;
    public String refreshToken;

    public String getAccessToken() {
        return accessToken;
    }

    public void setAccessToken(String accessToken) {
        this.accessToken = accessToken;
    }

    public String getRefreshToken() {
        return refreshToken;
    }

    public void setRefreshToken(String refreshToken) {
        this.refreshToken = refreshToken;
    }
}
