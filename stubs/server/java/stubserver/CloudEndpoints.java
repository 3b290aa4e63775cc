package stubserver;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.Random;
import java.util.UUID;

import stubserver.StubServer.ApiError;

/**
 * The cloud server's endpoints: accounts and sessions, verification codes, terminals, versions
 * and push tokens.
 */
public class CloudEndpoints {
    /** The account does not exist. */
    public static final int ACCOUNT_UNKNOWN = 10010;
    /** Locked after too many wrong passwords; message {"time": seconds left}. */
    public static final int ACCOUNT_LOCKED = 10014;
    /** Wrong password; message {"num": attempts left}. */
    public static final int WRONG_PASSWORD = 10017;
    /** The old password given to modifyPassword is wrong. */
    public static final int WRONG_OLD_PASSWORD = 10018;
    /** The terminal has not been authorised for the account. */
    public static final int TERMINAL_UNAUTHORISED = 10020;
    /** The verification code is wrong. */
    public static final int CODE_WRONG = 10024;
    /** The verification code was used already or has expired. */
    public static final int CODE_SPENT = 10025;
    /** Too many codes asked for; message {"unit": "day"}. */
    public static final int CODE_LIMIT = 10026;
    /** Refresh answers: the refresh token expired, another login replaced it, or it is unknown. */
    public static final int REFRESH_EXPIRED = 10002;
    public static final int REFRESH_REPLACED = 10013;
    public static final int REFRESH_INVALID = 10019;

    public static final int MAX_PASSWORD_FAILURES = 5;
    public static final long LOCK_SECONDS = 30 * 60;
    public static final int CODES_PER_DAY = 5;
    public static final long CODE_LIFE_MS = 5 * 60 * 1000;
    /** SMS code types: 2 resets a password, 7 authorises a terminal. */
    public static final int CODE_RESET_PASSWORD = 2;
    public static final int CODE_AUTH_TERMINAL = 7;

    private static final Random RANDOM = new Random();

    public static void register(StubServer server) {
        ServerState state = server.state;

        server.open("/app/safe/user/login", call -> {
            JSONObject p = call.params();
            JSONObject account = knownAccount(state, p.getString("username"));
            long now = System.currentTimeMillis();
            long lockedUntil = account.getLongValue("lockedUntil");
            if (lockedUntil > now) {
                throw new ApiError(ACCOUNT_LOCKED, "{\"time\":" + (lockedUntil - now + 999) / 1000 + "}");
            }
            if (!account.getString("password").equals(p.getString("password"))) {
                int failures = account.getIntValue("failures") + 1;
                account.put("failures", failures);
                if (failures >= MAX_PASSWORD_FAILURES) {
                    account.put("failures", 0);
                    account.put("lockedUntil", now + LOCK_SECONDS * 1000);
                    throw new ApiError(ACCOUNT_LOCKED, "{\"time\":" + LOCK_SECONDS + "}");
                }
                throw new ApiError(WRONG_PASSWORD, "{\"num\":" + (MAX_PASSWORD_FAILURES - failures) + "}");
            }
            account.put("failures", 0);
            if (terminal(account, p.getString("terminalId")) == null) {
                throw new ApiError(TERMINAL_UNAUTHORISED, "terminal not authorised");
            }
            JSONObject user = state.newSession(account.getString("username"));
            user.put("accountId", account.getLongValue("accountId"));
            user.put("authorizedId", p.getString("terminalId"));
            user.put("loginMark", 1);
            user.put("appCode", state.cloud.getIntValue("appCode"));
            user.put("clientId", account.getString("clientId"));
            return user;
        });

        server.secured("/app/safe/user/getBindingSafeCloud", call -> state.cloud.getJSONArray("safeClouds"));

        server.open("/app/safe/security/refreshToken", call -> {
            String refresh = call.params().getString("refreshToken");
            String userName = state.refreshTokens.remove(refresh);
            if (userName == null) {
                if (state.replacedRefreshTokens.contains(refresh)) {
                    throw new ApiError(REFRESH_REPLACED, "logged in on another terminal");
                }
                if (state.expiredRefreshTokens.contains(refresh)) {
                    throw new ApiError(REFRESH_EXPIRED, "refresh token expired");
                }
                throw new ApiError(REFRESH_INVALID, "refresh token invalid");
            }
            state.accessTokens.remove(call.params().getString("accessToken"));
            return state.renewTokens(userName);
        });

        server.secured("/app/safe/user/logout", call -> {
            state.accessTokens.values().removeIf(call.userName::equals);
            state.refreshTokens.values().removeIf(call.userName::equals);
            return null;
        });

        server.open("/app/safe/security/getVerifyCode", call -> {
            JSONObject p = call.params();
            JSONObject account = knownAccount(state, p.getString("username"));
            long dayStart = System.currentTimeMillis() - 24L * 3600 * 1000;
            int sentToday = 0;
            for (Object item : state.codes()) {
                JSONObject code = (JSONObject) item;
                if (code.getString("username").equals(account.getString("username"))
                        && code.getLongValue("time") > dayStart) {
                    sentToday++;
                }
            }
            if (sentToday >= CODES_PER_DAY) {
                throw new ApiError(CODE_LIMIT, "{\"unit\":\"day\"}");
            }
            JSONObject code = new JSONObject();
            code.put("username", account.getString("username"));
            code.put("type", p.getIntValue("verifyCodeType"));
            code.put("code", String.format("%06d", RANDOM.nextInt(1000000)));
            code.put("sign", UUID.randomUUID().toString());
            code.put("time", System.currentTimeMillis());
            code.put("used", false);
            state.codes().add(code);
            // What the phone receives by SMS is read from the server's state (codes) or this log.
            System.out.println("[stub server] SMS to " + code.getString("username") + ": " + code.getString("code"));
            return code.getString("sign");
        });

        server.open("/app/safe/user/resetPassword", call -> {
            JSONObject p = call.params();
            JSONObject account = knownAccount(state, p.getString("username"));
            spendCode(state, p, CODE_RESET_PASSWORD);
            account.put("password", p.getString("newPwd"));
            account.put("failures", 0);
            account.put("lockedUntil", 0);
            return null;
        });

        server.open("/app/safe/security/authTerminal", call -> {
            JSONObject p = call.params();
            JSONObject account = knownAccount(state, p.getString("username"));
            spendCode(state, p, CODE_AUTH_TERMINAL);
            if (terminal(account, p.getString("terminalId")) == null) {
                JSONObject terminal = new JSONObject();
                terminal.put("terminalId", p.getString("terminalId"));
                terminal.put("terminalName", p.getString("terminalName"));
                terminal.put("terminalModel", p.getString("terminalModel"));
                terminal.put("authTime", System.currentTimeMillis());
                account.getJSONArray("terminals").add(terminal);
            }
            return null;
        });

        server.secured("/app/safe/user/modifyPassword", call -> {
            JSONObject account = state.account(call.userName);
            if (!account.getString("password").equals(call.params().getString("oldPwd"))) {
                throw new ApiError(WRONG_OLD_PASSWORD, "old password wrong");
            }
            account.put("password", call.params().getString("newPwd"));
            return null;
        });

        server.secured("/app/safe/security/getTerminalList",
                call -> state.account(call.userName).getJSONArray("terminals"));

        server.secured("/app/safe/security/cancelTerminal", call -> {
            JSONObject account = state.account(call.userName);
            JSONObject terminal = terminal(account, String.valueOf(call.rawParams()));
            if (terminal == null) {
                throw new ApiError(10000, "no such terminal");
            }
            account.getJSONArray("terminals").remove(terminal);
            return null;
        });

        server.secured("/app/safe/version/check", call -> {
            JSONObject latest = latestVersion(state);
            String version = call.params().getString("version");
            JSONObject reply = new JSONObject();
            boolean newer = compareVersions(latest.getString("version"), version) > 0;
            reply.put("existVersion", newer ? 1 : 0);
            reply.put("checkCode", 1);
            reply.put("forceUpdate", latest.getIntValue("forceUpdate"));
            reply.put("size", latest.getLongValue("size"));
            reply.put("url", latest.getString("downloadUrl"));
            reply.put("versionDesc", latest.getString("function"));
            reply.put("versionName", latest.getString("version"));
            reply.put("versionNo", latest.getIntValue("versionNo"));
            return reply;
        });

        server.secured("/app/safe/version/getHistoryVersionList", call -> state.cloud.getJSONArray("versions"));

        server.secured("/app/safe/version/downloadPageUrl", call -> state.cloud.getString("downloadPageUrl"));

        server.secured("/app/safe/user/savePushToken", call -> {
            state.account(call.userName).put("pushTokens", call.rawParams());
            return null;
        });
    }

    private static JSONObject knownAccount(ServerState state, String userName) throws ApiError {
        JSONObject account = userName == null ? null : state.account(userName);
        if (account == null) {
            throw new ApiError(ACCOUNT_UNKNOWN, "account does not exist");
        }
        return account;
    }

    private static JSONObject terminal(JSONObject account, String terminalId) {
        for (Object item : account.getJSONArray("terminals")) {
            if (((JSONObject) item).getString("terminalId").equals(terminalId)) {
                return (JSONObject) item;
            }
        }
        return null;
    }

    /** Checks the code sent with sign for that account and type, and marks it used. */
    private static void spendCode(ServerState state, JSONObject p, int type) throws ApiError {
        for (Object item : state.codes()) {
            JSONObject code = (JSONObject) item;
            if (code.getString("sign").equals(p.getString("verifyCodeSign"))
                    && code.getString("username").equals(p.getString("username"))
                    && code.getIntValue("type") == type) {
                if (code.getBooleanValue("used")
                        || code.getLongValue("time") + CODE_LIFE_MS < System.currentTimeMillis()) {
                    throw new ApiError(CODE_SPENT, "code used or expired");
                }
                if (!code.getString("code").equals(p.getString("verifyCode"))) {
                    throw new ApiError(CODE_WRONG, "code wrong");
                }
                code.put("used", true);
                return;
            }
        }
        throw new ApiError(CODE_WRONG, "no code was sent");
    }

    private static JSONObject latestVersion(ServerState state) {
        JSONObject latest = null;
        for (Object item : state.cloud.getJSONArray("versions")) {
            JSONObject version = (JSONObject) item;
            if (latest == null || compareVersions(version.getString("version"), latest.getString("version")) > 0) {
                latest = version;
            }
        }
        return latest;
    }

    /** Compares dotted version names part by part as numbers: "1.10.0" is newer than "1.9.2". */
    static int compareVersions(String a, String b) {
        String[] x = a.replaceAll("[^0-9.]", "").split("\\.");
        String[] y = (b == null ? "" : b).replaceAll("[^0-9.]", "").split("\\.");
        for (int i = 0; i < Math.max(x.length, y.length); i++) {
            int u = i < x.length && !x[i].isEmpty() ? Integer.parseInt(x[i]) : 0;
            int v = i < y.length && !y[i].isEmpty() ? Integer.parseInt(y[i]) : 0;
            if (u != v) {
                return Integer.compare(u, v);
            }
        }
        return 0;
    }
}
