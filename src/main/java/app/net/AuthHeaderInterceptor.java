package app.net;

import android.text.TextUtils;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

import java.io.IOException;

public class AuthHeaderInterceptor implements Interceptor {

    public final RetrofitClient retrofitClient;

    /**
     * Instantiates a new Auth header interceptor.
     *
     * @param retrofitClient the http client manager
     */
    public AuthHeaderInterceptor(RetrofitClient retrofitClient) {
        this.retrofitClient = retrofitClient;
    }

    /**
     * The header value comes from RetrofitClient.getAccessToken; when that is empty or null the
     * request goes on unchanged. A new builder is needed because OkHttp requests are immutable.
     */
    @Override
    public Response intercept(Interceptor.Chain chain) throws IOException {
        Request.Builder builder = chain.request().newBuilder();
        if (!TextUtils.isEmpty(RetrofitClient.getAccessToken(retrofitClient))) {
            builder.header("Authorization", RetrofitClient.getAccessToken(retrofitClient));
        }

        return chain.proceed(builder.build());
    }
}
