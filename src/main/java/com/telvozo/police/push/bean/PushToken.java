/*
 * Token and platform pair reported to the server; the platform numbers match the ones the three
 * push receivers pass to PushManager.
 */
package com.telvozo.police.push.bean;

/**
 * 上报给服务端的推送token
 */
public class PushToken {
    /** 推送token */
    public String token;
    /** 推送平台：1 极光，2 小米，3 华为 */
    public int platform;

    public int getPlatform() {
        return platform;
    }

    public String getToken() {
        return token;
    }

    public void setPlatform(int platform) {
        this.platform = platform;
    }

    public void setToken(String token) {
        this.token = token;
    }
}
