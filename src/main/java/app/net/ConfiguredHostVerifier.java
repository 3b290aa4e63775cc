package app.net;

import app.di.AppServices;
import app.util.LogUtils;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.SSLSession;

/**
 * 只信任当前配置的服务器主机名
 */
public class ConfiguredHostVerifier implements HostnameVerifier {

    public final RetrofitClient manager;

    /**
     * Instantiates a new Configured host verifier.
     *
     * @param manager the retrofit client
     */
    public ConfiguredHostVerifier(RetrofitClient manager) {
        this.manager = manager;
    }

    /**
     * Exact comparison with getHost(); the connection is accepted only when the whole string
     * equals the host name, so a value carrying a scheme or port never matches.
     */
    @Override
    public boolean verify(String hostname, SSLSession session) {
        LogUtils.info(RetrofitClient.getTag(manager), "hostname:" + hostname);
        if (hostname.equals(AppServices.getInstance().getService().getHost())) {
            return true;
        }
        return false;
    }
}
