/*
 * Logout push argument that adds an integer OS type to the fields of PushBeanBaseArg.
 */
package com.telvozo.police.push.bean;

public class PushBeanLogoutArg extends PushBeanBaseArg {

    /** 操作系统类型 */
    public int osType;

    public int getOsType() {
        return osType;
    }

    public void setOsType(int osType) {
        this.osType = osType;
    }
}
