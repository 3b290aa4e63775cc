/*
 * Sends each HTTP logging interceptor message to OkHttp's platform logger at INFO level, with no
 * throwable.
 */
package app.log;

import okhttp3.internal.platform.Platform;
import okhttp3.logging.HttpLoggingInterceptor;

public final class PlatformLogSink implements HttpLoggingInterceptor.Logger {
    @Override
    public void log(String message) {
        Platform.get().log(Platform.INFO, message, null);
    }
}
