/*
 * X509TrustManager that forwards every check to the platform's default trust manager, looked up
 * once in the constructor. If the lookup finds none, every check throws and no issuers are
 * reported.
 */
package app.util;

import java.security.KeyStore;
import java.security.cert.CertificateException;
import java.security.cert.X509Certificate;

import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

/**
 * 功能概要：证书校验, 交给系统默认的信任库
 */
public class SslTrustManager implements X509TrustManager {

    private final X509TrustManager delegate;

    public SslTrustManager() {
        X509TrustManager platform = null;
        try {
            TrustManagerFactory factory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
            // A null KeyStore makes the factory use the platform's default trusted certificates;
            // the first X509TrustManager it returns becomes the delegate.
            factory.init((KeyStore) null);
            for (TrustManager t : factory.getTrustManagers()) {
                if (t instanceof X509TrustManager) {
                    platform = (X509TrustManager) t;
                    break;
                }
            }
        } catch (Exception e) {
            // A failed lookup is only logged; delegate then stays null and the checks below throw
            // CertificateException.
            LogUtils.error(SslUtils.TAG, "SslTrustManager()" + e.toString());
        }
        this.delegate = platform;
    }

    @Override
    public void checkClientTrusted(X509Certificate[] chain, String authType) throws CertificateException {
        if (delegate == null) {
            throw new CertificateException("no default trust manager");
        }
        delegate.checkClientTrusted(chain, authType);
    }

    @Override
    public void checkServerTrusted(X509Certificate[] chain, String authType) throws CertificateException {
        if (delegate == null) {
            throw new CertificateException("no default trust manager");
        }
        delegate.checkServerTrusted(chain, authType);
    }

    @Override
    public X509Certificate[] getAcceptedIssuers() {
        // With no delegate, an empty array is returned rather than null.
        return delegate == null ? new X509Certificate[0] : delegate.getAcceptedIssuers();
    }
}
