/*
 * Plain holder for one authorized terminal: its id, name, model and authorization time are public
 * fields with matching getters and setters, so callers may use either. TerminalAtivity keeps a
 * list of these and reads the id of the selected entry before deleting it.
 */
package com.telvozo.police.mine.setting.safe.bean;

public class Terminal {
    public String terminalId;// 终端唯一标识
    public String terminalName;// 终端名称
    public String terminalModel;// 终端型号
    public long authTime;// 终端授权时间


    public long getAuthTime() {
        return authTime;
    }

    public String getTerminalId() {
        return terminalId;
    }

    public String getTerminalModel() {
        return terminalModel;
    }

    public String getTerminalName() {
        return terminalName;
    }

    public void setAuthTime(long authTime) {
        this.authTime = authTime;
    }

    public void setTerminalId(String terminalId) {
        this.terminalId = terminalId;
    }

    public void setTerminalModel(String terminalModel) {
        this.terminalModel = terminalModel;
    }

    public void setTerminalName(String terminalName) {
        this.terminalName = terminalName;
    }
}
