/*
 * Forwards each HTTP logging interceptor message to LogUtils.info, tagged with TAG.
 */
package app.log;

import app.util.LogUtils;

import okhttp3.logging.HttpLoggingInterceptor;

public class AppLogSink implements HttpLoggingInterceptor.Logger {
    public static final String TAG = "a";

    @Override
    public void log(String message) {
        LogUtils.info(TAG, message);
    }


}
