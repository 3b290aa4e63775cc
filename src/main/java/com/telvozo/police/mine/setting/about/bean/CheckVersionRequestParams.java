/*
 * Request data for a version check: an OS type and a version string, each with a getter and a
 * setter.
 */
package com.telvozo.police.mine.setting.about.bean;

public class CheckVersionRequestParams {

    /**
     * Starts at 1 until setOsType changes it.
     */
    public int osType = 1;
    public String version;

    public int getOsType() {
        return this.osType;
    }

    public String getVersion() {
        return this.version;
    }

    public void setOsType(int osType) {
        this.osType = osType;
    }

    public void setVersion(String version) {
        this.version = version;
    }

}
