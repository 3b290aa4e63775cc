/*
 * Message payload for a wrong password, carrying one int, num, with a plain getter and setter.
 */
package com.telvozo.police.common.http.bean;

/**
 * Summary: 密码错误提示, num为剩余可尝试次数
 */
public class ErrorPwdMsgBean {

    public int num;

    public int getNum() {
        return num;
    }

    public void setNum(int num) {
        this.num = num;
    }
}
