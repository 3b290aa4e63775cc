/*
 * Plain data holder pairing a community number with its name; PushBeanUnbindArg carries a list of
 * these.
 */
package com.telvozo.police.push.bean;

public class LackNeigh {
    /** 社区号 */
    public long neighNo;
    /** 社区名称 */
    public String neighName;

    public String getNeighName() {
        return neighName;
    }

    public long getNeighNo() {
        return neighNo;
    }

    public void setNeighName(String neighName) {
        this.neighName = neighName;
    }

    public void setNeighNo(long neighNo) {
        this.neighNo = neighNo;
    }
}
