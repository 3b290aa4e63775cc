/*
 * Holds the answer to a version check. AboutusActivity.showVersion reads existVersion to choose
 * between the update dialog and the up-to-date toast. The dialog's message comes from versionDesc.
 * The class is only fields with getters and setters; it does no checks, so unset ints stay 0 and
 * unset strings stay null.
 */
package com.telvozo.police.mine.setting.about.bean;

public class CheckVersionResponseParams {

    public String checkCode;
    /**
     * 或否需要更新 1有需要更新,有新版本,0是不需要
     */
    public int existVersion;
    public int forceUpdate;
    /**
     * 文件大小
     */
    public int size;
    /**
     * APK下载路径
     */
    public String url;
    /**
     * 更新日志
     */
    public String versionDesc;
    /**
     * 版本号
     */
    public String versionName;
    /**
     * 返回的版本号
     */
    public String versionNo;

    public String getCheckCode() {
        return this.checkCode;
    }

    /**
     * AboutusActivity compares this value only with 1. Every other value, 0 or anything else, is
     * treated as up to date.
     */
    public int getExistVersion() {
        return this.existVersion;
    }

    public int getForceUpdate() {
        return this.forceUpdate;
    }

    public int getSize() {
        return this.size;
    }

    public String getUrl() {
        return this.url;
    }

    /**
     * Becomes the update dialog's message in AboutusActivity.showUpdateDialog; a null value is
     * passed to the dialog as it is.
     */
    public String getVersionDesc() {
        return this.versionDesc;
    }

    public String getVersionName() {
        return this.versionName;
    }

    public String getVersionNo() {
        return this.versionNo;
    }

    public void setCheckCode(String checkCode) {
        this.checkCode = checkCode;
    }

    public void setExistVersion(int existVersion) {
        this.existVersion = existVersion;
    }

    public void setForceUpdate(int forceUpdate) {
        this.forceUpdate = forceUpdate;
    }

    public void setSize(int size) {
        this.size = size;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setVersionDesc(String versionDesc) {
        this.versionDesc = versionDesc;
    }

    public void setVersionName(String versionName) {
        this.versionName = versionName;
    }

    public void setVersionNo(String versionNo) {
        this.versionNo = versionNo;
    }

}
