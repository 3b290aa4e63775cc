package app.log;

import okhttp3.internal.platform.Platform;

public final class PlatformLogSink implements HttpLogInterceptor.LogSink {
    @Override
    public void log(String message) {
        Platform.get().log(Platform.INFO, message, null);
    }
}
