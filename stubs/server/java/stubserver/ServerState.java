package stubserver;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

/**
 * The stand-in server's data: the seed files' content, changed by the calls, plus the sessions
 * (tokens) and the verification codes sent.
 */
public class ServerState {
    /** Where the seed files lie; the system property police.stub.seed points elsewhere. */
    public static final String SEED_DIR = System.getProperty("police.stub.seed", "stubs/server/seed");

    /** cloud.json: accounts, versions, the download page, the community server's address. */
    public JSONObject cloud;
    /** community.json: neighbourhoods, records, conditions, disposition types, archives, favourites. */
    public JSONObject community;

    /** Live access and refresh tokens, each to its account. */
    public final Map<String, String> accessTokens = new HashMap<>();
    public final Map<String, String> refreshTokens = new HashMap<>();
    /** Refresh tokens of sessions ended by a login elsewhere (refresh answers 10013). */
    public final Set<String> replacedRefreshTokens = new HashSet<>();
    /** Refresh tokens past their life (refresh answers 10002). */
    public final Set<String> expiredRefreshTokens = new HashSet<>();

    public void load() {
        cloud = read("cloud.json");
        community = read("community.json");
        accessTokens.clear();
        refreshTokens.clear();
        replacedRefreshTokens.clear();
        expiredRefreshTokens.clear();
        ensureCodeStore();
    }

    private static JSONObject read(String name) {
        Path path = Paths.get(SEED_DIR, name);
        try {
            return JSON.parseObject(new String(Files.readAllBytes(path), StandardCharsets.UTF_8));
        } catch (IOException e) {
            throw new UncheckedIOException("seed file " + path.toAbsolutePath(), e);
        }
    }

    private void ensureCodeStore() {
        if (cloud.getJSONArray("codes") == null) {
            cloud.put("codes", new JSONArray());
        }
    }

    public JSONObject account(String userName) {
        for (Object item : cloud.getJSONArray("accounts")) {
            JSONObject account = (JSONObject) item;
            if (account.getString("username").equals(userName)) {
                return account;
            }
        }
        return null;
    }

    public String userOfAccessToken(String token) {
        return token == null ? null : accessTokens.get(token);
    }

    /**
     * Starts a session for the account: earlier sessions of the same account end (a login on
     * another terminal replaces them).
     */
    public JSONObject newSession(String userName) {
        accessTokens.values().removeIf(userName::equals);
        refreshTokens.entrySet().removeIf(entry -> {
            if (entry.getValue().equals(userName)) {
                replacedRefreshTokens.add(entry.getKey());
                return true;
            }
            return false;
        });
        return renewTokens(userName);
    }

    public JSONObject renewTokens(String userName) {
        String access = "at-" + UUID.randomUUID();
        String refresh = "rt-" + UUID.randomUUID();
        accessTokens.put(access, userName);
        refreshTokens.put(refresh, userName);
        JSONObject tokens = new JSONObject();
        tokens.put("accessToken", access);
        tokens.put("refreshToken", refresh);
        return tokens;
    }

    /** Ends the life of every access token, as time does: the next secured call answers 10001. */
    public void expireAccessTokens() {
        accessTokens.clear();
    }

    public void expireRefreshTokens() {
        expiredRefreshTokens.addAll(refreshTokens.keySet());
        refreshTokens.clear();
    }

    /** The verification codes sent, newest last: {username, type, code, sign, used}. */
    public JSONArray codes() {
        return cloud.getJSONArray("codes");
    }
}
