/*
 * Generic request envelope carrying a version string, a sequence number and a params payload of
 * type T.
 */
package com.telvozo.police.common.http.bean;

/**
 * 请求基类
 *
 */
public class BaseRequest<T> {
    /**
     * The version defaults to V1.0 unless setVersion overrides it, and seq starts at 0.
     */
    public String version = "V1.0";
    public int seq;
    public T params;

    public String getVersion() {
        return this.version;
    }

    public int getSeq() {
        return this.seq;
    }

    public T getParams() {
        return this.params;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    public void setSeq(int seq) {
        this.seq = seq;
    }

    public void setParams(T params) {
        this.params = params;
    }
}
