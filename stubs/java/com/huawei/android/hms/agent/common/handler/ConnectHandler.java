// Stand-in for Huawei's HMS Agent kit (not served by Maven Central; a plain stand-in): callback of
// HMSAgent.connect.
package com.huawei.android.hms.agent.common.handler;

/**
 * Receives the result of a connection attempt to HMS.
 */
public interface ConnectHandler {

    /**
     * @param rst 0 when connected, otherwise an error code of HMSAgent
     */
    void onConnect(int rst);
}
