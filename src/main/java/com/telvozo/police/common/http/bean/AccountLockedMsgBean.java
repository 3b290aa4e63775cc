/*
 * Message payload for a locked account, carrying one number, time, with a plain getter and setter.
 */
package com.telvozo.police.common.http.bean;

/**
 * Summary: 账号锁定提示, time为剩余锁定秒数
 */
public class AccountLockedMsgBean {

    public long time;

    public long getTime() {
        return time;
    }

    public void setTime(long time) {
        this.time = time;
    }
}
