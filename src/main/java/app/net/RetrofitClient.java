/*
 * Holds the process-wide Retrofit setup for two servers. Each init method builds an OkHttp client
 * with body-level logging, timeouts in seconds and no proxy. For https base URLs it also sets an
 * SSL socket factory and a host verifier, then adds a header interceptor and stores the resulting
 * Retrofit. Interceptors and verifiers receive this instance and reach its token and tag through
 * the static getters. Calling an init method again replaces that Retrofit, while APIs created
 * earlier keep the old one.
 */
package app.net;

import app.log.AppLogSink;
import app.util.LogUtils;
import app.util.SslUtils;

import java.io.InputStream;
import java.net.Proxy;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Process-wide holder of two Retrofit instances: one built by initSafeServerRetrofit and one by
 * initCloudRetrofit. Each must be built before its matching create method is used.
 */
public class RetrofitClient {

    /**
     * Log tag, also handed out through getTag(RetrofitClient).
     */
    private final String tag = RetrofitClient.class.getSimpleName();
    private Retrofit retrofit;
    private Retrofit cloudRetrofit;

    /**
     * Stays null until setAccessToken is called.
     */
    private String accessToken;

    private RetrofitClient() {
    }

    public static RetrofitClient getInstance() {
        return SingleTon.getInstance();
    }

    /**
     * Builds the client behind createApi, with ConfiguredHostVerifier and TokenInterceptor.
     */
    public void initSafeServerRetrofit(String baseUrl, int connectTimeout, int ioTimeout) {
        buildClient(baseUrl, connectTimeout, ioTimeout, null, null);
    }

    /**
     * Builds the client behind createCloudApi.
     */
    public void initCloudRetrofit(String baseUrl, int connectTimeout, int ioTimeout) {
        buildCloudClient(baseUrl, connectTimeout, ioTimeout, null, null);
    }


    private void buildClient(String baseUrl, int connectTimeout, int ioTimeout,
                             InputStream p12, String p12Pwd) {
        LogUtils.warn(tag, "initRetrofit()");
        final Retrofit.Builder builder = new Retrofit.Builder();
        builder.addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .addConverterFactory(GsonConverterFactory.create());

        // Retrofit requires a valid http or https URL here, and one whose path ends with "/";
        // otherwise this call throws IllegalArgumentException.
        builder.baseUrl(baseUrl);
        //日志拦截器
        final HttpLoggingInterceptor logging = new HttpLoggingInterceptor(new AppLogSink());
        // BODY logs headers and full request and response bodies through AppLogSink. This
        // interceptor is added before the token interceptor, so OkHttp runs it first and the log
        // shows each request before that interceptor changes it.
        logging.setLevel(HttpLoggingInterceptor.Level.BODY);
        //手动创建
        final OkHttpClient.Builder httpClient = new OkHttpClient.Builder();
        // Both timeouts are in seconds, and OkHttp treats 0 as no timeout.
        httpClient.connectTimeout(connectTimeout, TimeUnit.SECONDS);
        //添加日志拦截器
        httpClient.addInterceptor(logging);
        httpClient.readTimeout(ioTimeout, TimeUnit.SECONDS);
        // NO_PROXY ignores any system proxy and connects directly.
        httpClient.proxy(Proxy.NO_PROXY);

        // This is a case-sensitive prefix test; an http URL keeps OkHttp's default TLS setup and
        // hostname verifier.
        if (baseUrl.startsWith("https")) {
            //配置SSL
            final SslUtils.SslSocketConfig sslSocketConfig = SslUtils
                    .createSslSocketFactory();
            httpClient.sslSocketFactory(sslSocketConfig.socketFactory,
                    sslSocketConfig.trustManager);
            // Hostname checks go to ConfiguredHostVerifier instead of OkHttp's default.
            httpClient.hostnameVerifier(new ConfiguredHostVerifier(this));
        }

        //添加header
        httpClient.addInterceptor(new TokenInterceptor(this));

        // createApi reads this field, so it throws NullPointerException until initSafeServerRetrofit has
        // run.
        retrofit = builder.client(httpClient.build()).build();
    }

    /**
     * Same steps as buildClient, but with TrustedHostVerifier and AuthHeaderInterceptor, and the
     * result goes to cloudRetrofit.
     */
    private void buildCloudClient(String baseUrl, int connectTimeout, int ioTimeout,
                                  InputStream p12, String p12Pwd) {
        // Unlike buildClient, this log line includes the base URL.
        LogUtils.warn(tag, "initRetrofit() : " + baseUrl);
        final Retrofit.Builder builder = new Retrofit.Builder();
        builder.addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .addConverterFactory(GsonConverterFactory.create());

        builder.baseUrl(baseUrl);
        //日志拦截器
        final HttpLoggingInterceptor logging = new HttpLoggingInterceptor(new AppLogSink());
        logging.setLevel(HttpLoggingInterceptor.Level.BODY);
        //手动创建
        final OkHttpClient.Builder httpClient = new OkHttpClient.Builder();
        httpClient.connectTimeout(connectTimeout, TimeUnit.SECONDS);
        //添加日志拦截器
        httpClient.addInterceptor(logging);
        httpClient.readTimeout(ioTimeout, TimeUnit.SECONDS);
        httpClient.proxy(Proxy.NO_PROXY);

        if (baseUrl.startsWith("https")) {
            //配置SSL
            final SslUtils.SslSocketConfig sslSocketConfig = SslUtils.createSslSocketFactory();
            httpClient.sslSocketFactory(sslSocketConfig.socketFactory,
                    sslSocketConfig.trustManager);
            // For the cloud client, TrustedHostVerifier takes over hostname checks.
            httpClient.hostnameVerifier(new TrustedHostVerifier(this));
        }

        //添加header
        httpClient.addInterceptor(new AuthHeaderInterceptor(this));

        // Replaces any earlier cloudRetrofit and leaves the safe-server retrofit untouched.
        cloudRetrofit = builder.client(httpClient.build()).build();
    }


    /**
     * Each call returns a new proxy bound to whatever retrofit is current at that moment.
     */
    public <T> T createApi(Class<T> clazz) {
        return retrofit.create(clazz);
    }

    /**
     * Throws NullPointerException until initCloudRetrofit has run.
     */
    public <T> T createCloudApi(Class<T> clazz) {
        return cloudRetrofit.create(clazz);
    }

    /**
     * Overwrites the single stored token, and getAccessToken(RetrofitClient) then returns this
     * latest value.
     */
    public void setAccessToken(String accessToken) {
        this.accessToken = accessToken;
    }

    //供拦截器读取请求头的值
    public static String getAccessToken(RetrofitClient client) {
        // Because this is a static method taking the instance, other classes can read the private
        // field without a public instance getter.
        return client.accessToken;
    }

    //供主机名校验使用的日志标签
    public static String getTag(RetrofitClient client) {
        return client.tag;
    }

    /**
     * The holder idiom gives lazy creation that is thread-safe through class initialization.
     */
    private static class SingleTon {
        private static final RetrofitClient INSTANCE = new RetrofitClient();

        private SingleTon() {
        }

        private static RetrofitClient getInstance() {
            return INSTANCE;
        }
    }
}
