package app.log;

import app.util.LogUtils;

public class AppLogSink implements HttpLogInterceptor.LogSink {
    public static final String TAG = "a";

    @Override
    public void log(String message) {
        LogUtils.info(TAG, message);
    }


}
