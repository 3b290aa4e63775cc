package app.net;

import android.text.TextUtils;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

import java.io.IOException;

/**
 * Same header rule as AuthHeaderInterceptor: the value comes from RetrofitClient.getAccessToken and is
 * skipped when empty or null.
 */
public class TokenInterceptor implements Interceptor {
    public final RetrofitClient manager;

    /**
     * Instantiates a new Token interceptor.
     *
     * @param manager the http client manager
     */
    public TokenInterceptor(RetrofitClient manager) {
        this.manager = manager;
    }

    @Override
    public Response intercept(Interceptor.Chain chain) throws IOException {
        //建造者模式
        Request.Builder builder = chain.request().newBuilder();
        //1.先判断是否为空, 不为空才添加请求头
        if (!android.text.TextUtils.isEmpty(RetrofitClient.getAccessToken(manager))) {
            builder.header("Authorization", RetrofitClient.getAccessToken(manager));
        }
        // Proceeds with the rebuilt request; the original is immutable and stays unchanged.
        return chain.proceed(builder.build());
    }
}
