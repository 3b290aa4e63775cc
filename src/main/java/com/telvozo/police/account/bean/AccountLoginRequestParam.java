/*
 * Data holder for a login request: username, password, OS type and version, and terminal id, model
 * and name. Each value is reachable as a public field or through its getter and setter, which
 * store and return it unchanged.
 */
package com.telvozo.police.account.bean;

/**
 * Summary: 登录请求参数
 */
public class AccountLoginRequestParam {

    public String username;
    /**
     * Stored as given; nothing in this class hashes or encodes it.
     */
    public String password;
    /**
     * The only int field, so it reads 0 until set, while the String fields read null.
     */
    public int osType;
    public String osVersion;
    public String terminalId;
    public String terminalModel;
    public String terminalName;

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public int getOsType() {
        return osType;
    }

    public void setOsType(int osType) {
        this.osType = osType;
    }

    public String getOsVersion() {
        return osVersion;
    }

    public void setOsVersion(String osVersion) {
        this.osVersion = osVersion;
    }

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
}
