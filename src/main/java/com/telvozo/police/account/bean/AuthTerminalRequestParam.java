/*
 * Data holder for a terminal authorisation request: the terminal's id, model and name, the
 * username, and a verify code with its sign. The public fields and the plain getter and setter
 * pairs expose the same values.
 */
package com.telvozo.police.account.bean;

/**
 * Summary: 授权终端请求参数
 */
public class AuthTerminalRequestParam {

    public String terminalId;
    public String terminalModel;
    public String terminalName;
    /**
     * All six fields are Strings and stay null until set, and nothing here checks that the code
     * and its sign are both present.
     */
    public String verifyCodeSign;
    public String verifyCode;
    public String username;

    public String getTerminalId() {
        return terminalId;
    }

    public void setTerminalId(String terminalId) {
        this.terminalId = terminalId;
    }

    public String getTerminalModel() {
        return terminalModel;
    }

    public void setTerminalModel(String terminalModel) {
        this.terminalModel = terminalModel;
    }

    public String getTerminalName() {
        return terminalName;
    }

    public void setTerminalName(String terminalName) {
        this.terminalName = terminalName;
    }

    public String getVerifyCodeSign() {
        return verifyCodeSign;
    }

    public void setVerifyCodeSign(String verifyCodeSign) {
        this.verifyCodeSign = verifyCodeSign;
    }

    public String getVerifyCode() {
        return verifyCode;
    }

    public void setVerifyCode(String verifyCode) {
        this.verifyCode = verifyCode;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }
}
