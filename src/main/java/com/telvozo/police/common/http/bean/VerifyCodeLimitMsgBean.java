/*
 * Message payload for the verification-code limit, carrying one string, unit, with a plain getter
 * and setter.
 */
package com.telvozo.police.common.http.bean;

/**
 * Summary: 验证码次数限制提示, unit为限制周期(day或其他)
 */
public class VerifyCodeLimitMsgBean {

    public String unit;

    public String getUnit() {
        return unit;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }
}
