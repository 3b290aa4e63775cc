/*
 * Envelope for a push message: sender details, the command, an alert, a sound type, the message id
 * and a validity time, plus an arg payload whose type is the generic T. Nothing here checks T
 * against cmd, so the code that parses a message must choose a T that fits the command.
 */
package com.telvozo.police.push.bean;

/**
 * 推送Bean，aps
 */
public class PushBeanAps<T> {

    /**
     * Shared key string with the value "aps", not tied to any instance.
     */
    public static String APS = "aps";

    public String pid;
    public String sender;
    /** 发送方类型。 */
    public String source;
    /** 命令。 */
    public int cmd;
    /** 推送通知。 */
    public PushBeanAlert alert;
    /** 声音类型。触发客户端不同提示音。 */
    public long sound;
    /** 消息ID。 */
    public long messageId;
    /** 有效时间。 */
    public String validTime;
    /** 报文内容，内容由cmd确定。 */
    public T arg;

    public PushBeanAlert getAlert() {
        return alert;
    }

    public T getArg() {
        return arg;
    }

    public int getCmd() {
        return cmd;
    }

    public long getMessageId() {
        return messageId;
    }

    public String getPid() {
        return pid;
    }

    public String getSender() {
        return sender;
    }

    public long getSound() {
        return sound;
    }

    public String getSource() {
        return source;
    }

    public String getValidTime() {
        return validTime;
    }

    public void setAlert(PushBeanAlert alert) {
        this.alert = alert;
    }

    /**
     * No check ties the value to cmd; any value of the instance's declared T is accepted.
     */
    public void setArg(T arg) {
        this.arg = arg;
    }

    public void setCmd(int cmd) {
        this.cmd = cmd;
    }

    public void setMessageId(long messageId) {
        this.messageId = messageId;
    }

    public void setPid(String pid) {
        this.pid = pid;
    }

    public void setSender(String sender) {
        this.sender = sender;
    }

    public void setSound(long sound) {
        this.sound = sound;
    }

    public void setSource(String source) {
        this.source = source;
    }

    public void setValidTime(String validTime) {
        this.validTime = validTime;
    }
}
