/*
 * Holds an IP address and a port, both as strings that are null until set.
 */
package com.telvozo.police.common.bean;

public class SafeCloudIp {
    public String paIp;
    public String paPort;

    public String getPaIp() {
        return paIp;
    }

    public String getPaPort() {
        return paPort;
    }

    public void setPaIp(String paIp) {
        this.paIp = paIp;
    }

    public void setPaPort(String paPort) {
        this.paPort = paPort;
    }
}
