/*
 * Holds the logged-in user for the process and keeps the RetrofitClient access token in step with
 * it. A holder class creates the single instance on the first getInstance call, and the
 * constructor restores the user saved by LoginUserDao. updateTokens, logout and setCurrentUser
 * change both the in-memory user and the client token; updateTokens and logout also write to the
 * database.
 */
package app.login.repository;

import android.text.TextUtils;

import com.telvozo.police.db.bean.LoginUser;

import app.db.LoginUserDao;
import app.net.RetrofitClient;
import app.util.LogUtils;

/**
 现在暂不考虑多线程问题
 此类维护当前的用户登录状态
 */
public class UserSession {
    public static final String TAG = "d";

    /**
     * The JVM initialises the holder class only on first use, so the instance and its database
     * read happen at the first getInstance call.
     */
    private static class InstanceHolder {
        public static final UserSession instance = new UserSession();

        public static UserSession getInstance() {
            return instance;
        }
    }

    public static UserSession getInstance() {
        return InstanceHolder.getInstance();
    }

    /**
     * Null means logged out; the three string getters then return an empty string.
     */
    public LoginUser currentUser;

    /**
     * Restores the persisted login user, and when one exists, calls RetrofitClient.setAccessToken with
     * that user's access token.
     */
    public UserSession() {
        currentUser = LoginUserDao.getInstance().findLoginUser();
        if (currentUser != null) {
            RetrofitClient.getInstance().setAccessToken(currentUser.getAccessToken());
        }
    }

    public String getAccessToken() {
        if (currentUser == null) {
            LogUtils.error(TAG, "curLoginUser == null");
            return "";
        }
        LogUtils.error(TAG, "getAccessToken");
        return currentUser.getAccessToken();
    }

    public String getRefreshToken() {
        if (currentUser == null) {
            return "";
        }
        return currentUser.getRefreshToken();
    }

    public String getUserName() {
        if (currentUser == null) {
            return "";
        }
        return currentUser.getUserName();
    }

    public boolean isLoggedIn() {
        return currentUser != null;
    }

    public void updateTokens(String accessToken, String refreshToken) {
        // Without a user the new tokens are dropped, including the client token.
        if (currentUser == null) {
            return;
        }
        // The client token is set before the user copy and the database are updated.
        RetrofitClient.getInstance().setAccessToken(accessToken);
        currentUser.setAccessToken(accessToken);
        currentUser.setRefreshToken(refreshToken);
        persistCurrentUser();
    }

    public void persistCurrentUser() {
        // A user with an empty name stays in memory but is not saved.
        if (currentUser != null && !TextUtils.isEmpty(getUserName())) {
            LoginUserDao.getInstance().saveOrUpdateLoginUser(currentUser);
        }
    }

    public void logout() {
        if (currentUser == null) {
            return;
        }
        // The row is deleted by user name before the user is cleared, since the name is read from
        // that user.
        LoginUserDao.getInstance().deleteLoginUser(currentUser.getUserName());
        // The client token is set to an empty string rather than keeping the old value.
        RetrofitClient.getInstance().setAccessToken("");
        currentUser = null;
    }

    /**
     * A null user clears the session without calling setAccessToken.
     */
    public void setCurrentUser(LoginUser user) {
        this.currentUser = user;
        if (this.currentUser != null) {
            RetrofitClient.getInstance().setAccessToken(this.currentUser.getAccessToken());
        }
    }
}
