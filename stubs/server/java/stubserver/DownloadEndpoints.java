package stubserver;

import com.alibaba.fastjson.JSONObject;
import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.io.OutputStream;
import java.net.URI;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * The update files behind the versions' downloadUrl (cloud.json "versions"), served by plain GET
 * with byte ranges, as the app's DownloadTask and its five DownloadBlockThreads fetch them. The
 * real packages can't be had: each file is a stand-in of the version's "size" in bytes, the same
 * bytes every time (see content). Each request is answered on its own thread, so the block
 * threads download side by side.
 */
public class DownloadEndpoints {
    private static final Pattern RANGE = Pattern.compile("bytes=(\\d*)-(\\d*)");

    private static final ExecutorService WORKERS = Executors.newCachedThreadPool(runnable -> {
        Thread thread = new Thread(runnable, "stub-download");
        thread.setDaemon(true);
        return thread;
    });

    public static void register(StubServer server) {
        server.plain("/app/download/", exchange -> WORKERS.execute(() -> {
            try {
                serve(server.state, exchange);
            } catch (IOException e) {
                // The client went away before the body was written.
            } finally {
                exchange.close();
            }
        }));
    }

    /** The stand-in file of a version of that size: byte i is a fixed function of i. */
    public static byte[] content(int size) {
        byte[] bytes = new byte[size];
        for (int i = 0; i < size; i++) {
            bytes[i] = byteAt(i);
        }
        return bytes;
    }

    private static byte byteAt(long i) {
        return (byte) (i * 31 + (i >>> 8) + 7);
    }

    private static void serve(ServerState state, HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        long size = -1;
        synchronized (state) {
            for (Object item : state.cloud.getJSONArray("versions")) {
                JSONObject version = (JSONObject) item;
                String url = version.getString("downloadUrl");
                if (url != null && path.equals(URI.create(url).getPath())) {
                    size = version.getLongValue("size");
                }
            }
        }
        if (!"GET".equals(exchange.getRequestMethod()) || size < 0) {
            exchange.sendResponseHeaders(size < 0 ? 404 : 405, -1);
            return;
        }

        long start = 0;
        long end = size - 1;
        int status = 200;
        String range = exchange.getRequestHeaders().getFirst("Range");
        Matcher matcher = range == null ? null : RANGE.matcher(range.trim());
        if (matcher != null && matcher.matches() && !(matcher.group(1).isEmpty() && matcher.group(2).isEmpty())) {
            if (matcher.group(1).isEmpty()) {
                // bytes=-n: the last n bytes
                start = Math.max(0, size - Long.parseLong(matcher.group(2)));
            } else {
                start = Long.parseLong(matcher.group(1));
                if (!matcher.group(2).isEmpty()) {
                    end = Math.min(end, Long.parseLong(matcher.group(2)));
                }
            }
            if (start >= size || start > end) {
                exchange.getResponseHeaders().set("Content-Range", "bytes */" + size);
                exchange.sendResponseHeaders(416, -1);
                return;
            }
            status = 206;
            exchange.getResponseHeaders().set("Content-Range", "bytes " + start + "-" + end + "/" + size);
        }

        exchange.getResponseHeaders().set("Content-Type", "application/vnd.android.package-archive");
        exchange.getResponseHeaders().set("Accept-Ranges", "bytes");
        long length = end - start + 1;
        // A length of 0 is sent as -1: no body (0 would mean a chunked body of any length).
        exchange.sendResponseHeaders(status, length > 0 ? length : -1);
        if (length <= 0) {
            return;
        }
        try (OutputStream out = exchange.getResponseBody()) {
            byte[] buffer = new byte[8192];
            for (long pos = start; pos <= end; ) {
                int n = (int) Math.min(buffer.length, end - pos + 1);
                for (int i = 0; i < n; i++) {
                    buffer[i] = byteAt(pos + i);
                }
                out.write(buffer, 0, n);
                pos += n;
            }
        }
    }
}
