/*
 * Builds a TLSv1.2 SSLContext from the static trustManagers array and returns its socket factory
 * together with the X509TrustManager picked from that same array. On any failure it logs the error
 * under TAG, and the returned config keeps null fields.
 */
package app.util;

import java.security.SecureRandom;

import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManager;
import javax.net.ssl.X509TrustManager;

/**
 * 功能概要：SslUtils
 */
public class SslUtils {
    public static final String TAG = "m";

    public static SslSocketConfig createSslSocketFactory() {
        SslSocketConfig ssl = new SslSocketConfig();
        try {
            SSLContext sc = SSLContext.getInstance("TLSv1.2");
            sc.init(null, trustManagers, new SecureRandom());
            ssl.socketFactory = sc.getSocketFactory();
            ssl.trustManager = getX509TrustManager(trustManagers);
        } catch (Exception e) {
            LogUtils.error(TAG, "getHttpsSslSocketFactory()" + e.toString());
        }
        return ssl;
    }

    /**
     * Although it is declared after createSslSocketFactory, it is set during class initialization,
     * before any static method runs.
     */
    public static final TrustManager[] trustManagers = new TrustManager[]{
            new SslTrustManager()
    };

    /**
     * Returns the first X509TrustManager in the array, or null when there is none.
     */
    public static X509TrustManager getX509TrustManager(final TrustManager[] trustManagers) {
        for (TrustManager t : trustManagers) {
            if (t instanceof X509TrustManager) {
                return (X509TrustManager) t;
            }
        }
        return null;
    }

    public static class SslSocketConfig {
        public SSLSocketFactory socketFactory;
        public X509TrustManager trustManager;
    }
}
