/*
 * Generic response envelope holding a result code, a message, a sequence number, a typed params
 * payload and two wait values.
 */
package com.telvozo.police.common.http.bean;

/**
 * 返回数据基础类
 */
public class BaseResponse<T> {
    public int result;

    /**
     * 返回eNum 0-失败;1-成功
     */
    public boolean isOk() {
        // Only 1 counts as success, so the default result of 0, or any other value, reports
        // failure.
        return (1 == result);
    }

    public String message;

    public int seq;

    public T params;

    /**
     * When the response never sets them, waitTime reads 0 and waitNum reads 1.
     */
    public int waitTime = 0;
    public int waitNum = 1;

    public int getResult() {
        return result;
    }

    public String getMessage() {
        return message;
    }

    public int getSeq() {
        return seq;
    }

    public T getParams() {
        return params;
    }

    public int getWaitNum() {
        return waitNum;
    }

    public int getWaitTime() {
        return waitTime;
    }

    public void setResult(int result) {
        this.result = result;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setSeq(int seq) {
        this.seq = seq;
    }

    public void setParams(T params) {
        this.params = params;
    }

    public void setWaitNum(int waitNum) {
        this.waitNum = waitNum;
    }

    public void setWaitTime(int waitTime) {
        this.waitTime = waitTime;
    }
}
