/*
 * Hostname check for TLS connections that logs each host name and accepts only three fixed names,
 * each compared exactly, so any other host fails verification.
 */
package app.net;

import app.util.LogUtils;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.SSLSession;

/**
 * 只信任指定的主机名
 */
public class TrustedHostVerifier implements HostnameVerifier {

    public final RetrofitClient manager;

    /**
     * Instantiates a new Trusted host verifier.
     *
     * @param retrofitClient the retrofit client
     */
    public TrustedHostVerifier(RetrofitClient retrofitClient) {
        this.manager = retrofitClient;
    }

    @Override
    public boolean verify(String hostname, SSLSession session) {
        LogUtils.info(RetrofitClient.getTag(manager), "hostname:" + hostname);
        // String.equals is exact, so a name that differs in case or has a trailing dot is
        // rejected.
        return hostname.equals("iot.vendor.example") || hostname.equals("test.iot.vendor.example") || hostname.equals("develop.iot.vendor.example");
    }
}
