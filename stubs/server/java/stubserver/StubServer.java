package stubserver;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.serializer.SerializerFeature;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for the app's two servers, which can't be had here: the cloud server (accounts, codes,
 * terminals, versions, push tokens) and the community server (neighbourhoods, records, conditions,
 * archives, favourites). One HTTP server on 127.0.0.1 answers both sets of endpoints, with the
 * app's envelope: a POSTed {"version","seq","params"} gets {"result","message","seq","params"}
 * back, seq echoed. State starts from the seed files in stubs/server/seed and lives in memory.
 */
public class StubServer {

    /** Answers one call; returns the reply's params, or throws ApiError for a failure result. */
    public interface Endpoint {
        Object handle(Call call) throws ApiError;
    }

    /** A failure reply: a result code other than 1, with its message (for some codes, JSON). */
    public static class ApiError extends Exception {
        public final int result;

        public ApiError(int result, String message) {
            super(message);
            this.result = result;
        }
    }

    /** One request as the server received it. */
    public static class Call {
        public final String path;
        public final String authorization;
        public final JSONObject body;
        /** The account the Authorization token belongs to; null on endpoints open to all. */
        public String userName;

        Call(String path, String authorization, JSONObject body) {
            this.path = path;
            this.authorization = authorization;
            this.body = body;
        }

        public JSONObject params() {
            return body.getJSONObject("params");
        }

        public Object rawParams() {
            return body.get("params");
        }
    }

    public static final int RESULT_OK = 1;
    /** The access token is missing, expired or replaced: the app refreshes it and resends. */
    public static final int RESULT_TOKEN_INVALID = 10001;

    public final ServerState state = new ServerState();
    private final Map<String, Endpoint> endpoints = new HashMap<>();
    private final Map<String, Boolean> needsToken = new HashMap<>();
    private final Map<String, HttpHandler> plainHandlers = new HashMap<>();
    /** Every call received, oldest first. */
    public final List<Call> calls = Collections.synchronizedList(new ArrayList<Call>());
    private HttpServer server;

    public StubServer() {
        CloudEndpoints.register(this);
        CommunityEndpoints.register(this);
        DownloadEndpoints.register(this);
    }

    /** An endpoint reached only with a valid access token in the Authorization header. */
    public void secured(String path, Endpoint endpoint) {
        endpoints.put(path, endpoint);
        needsToken.put(path, true);
    }

    /** An endpoint reached without a token. */
    public void open(String path, Endpoint endpoint) {
        endpoints.put(path, endpoint);
        needsToken.put(path, false);
    }

    /** A path (and those below it) answered outside the JSON envelope, such as a file download. */
    public void plain(String path, HttpHandler handler) {
        plainHandlers.put(path, handler);
    }

    public StubServer start(int port) throws IOException {
        state.load();
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", this::serve);
        for (Map.Entry<String, HttpHandler> entry : plainHandlers.entrySet()) {
            server.createContext(entry.getKey(), entry.getValue());
        }
        server.start();
        return this;
    }

    public void stop() {
        if (server != null) {
            server.stop(0);
            server = null;
        }
    }

    /** Back to the seed: every change made through the endpoints is dropped. */
    public void reset() {
        state.load();
        calls.clear();
    }

    /** The last call received on a path, or null. */
    public Call lastCall(String path) {
        synchronized (calls) {
            for (int i = calls.size() - 1; i >= 0; i--) {
                if (calls.get(i).path.equals(path)) {
                    return calls.get(i);
                }
            }
        }
        return null;
    }

    private void serve(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        JSONObject reply = new JSONObject();
        try {
            JSONObject body = JSON.parseObject(read(exchange.getRequestBody()));
            if (body == null) {
                body = new JSONObject();
            }
            Call call = new Call(path, exchange.getRequestHeaders().getFirst("Authorization"), body);
            calls.add(call);
            reply.put("seq", body.getIntValue("seq"));
            Endpoint endpoint = "POST".equals(exchange.getRequestMethod()) ? endpoints.get(path) : null;
            if (endpoint == null) {
                send(exchange, 404, "{}");
                return;
            }
            synchronized (state) {
                if (needsToken.get(path)) {
                    call.userName = state.userOfAccessToken(call.authorization);
                    if (call.userName == null) {
                        throw new ApiError(RESULT_TOKEN_INVALID, "token invalid");
                    }
                }
                reply.put("params", endpoint.handle(call));
            }
            reply.put("result", RESULT_OK);
            reply.put("message", "success");
        } catch (ApiError e) {
            reply.put("result", e.result);
            reply.put("message", e.getMessage());
        } catch (RuntimeException e) {
            reply.put("result", 10000);
            reply.put("message", String.valueOf(e));
        }
        send(exchange, 200, JSON.toJSONString(reply, SerializerFeature.DisableCircularReferenceDetect));
    }

    private static String read(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[4096];
        for (int n; (n = in.read(buffer)) > 0; ) {
            out.write(buffer, 0, n);
        }
        return new String(out.toByteArray(), StandardCharsets.UTF_8);
    }

    private static void send(HttpExchange exchange, int status, String text) throws IOException {
        byte[] bytes = text.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json;charset=UTF-8");
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    /** Runs the server alone: StubServer [port], default 80. */
    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 80;
        new StubServer().start(port);
        System.out.println("Stand-in server on http://127.0.0.1:" + port);
    }
}
