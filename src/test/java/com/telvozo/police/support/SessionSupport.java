/*
 * Sets up a logged-in session without showing LoginActivity. It calls AccountRepository.login
 * against the StubServer, blocking the test thread on the reply, and stores the user in
 * LoginUserDao, UserSession and the AppPrefs account list. A second blocking call, getSafeCloudIp,
 * supplies the community server address. Only its first entry is stored in AppPrefs, and
 * DetailSupport.logIn reads the address from there.
 */
package com.telvozo.police.support;

import com.alibaba.fastjson.JSON;
import com.telvozo.police.common.bean.SafeCloudIp;
import com.telvozo.police.common.http.bean.BaseResponse;
import com.telvozo.police.db.bean.LoginUser;


import java.util.List;

import app.config.AppPrefs;
import app.db.LoginUserDao;
import app.login.repository.AccountRepository;
import app.login.repository.UserSession;
import app.util.EncryptUtils;

/**
 * A logged-in session without the login screen: the account logs in through the app's own
 * AccountRepository against the stand-in server, and what LoginPresenterImpl keeps of the replies
 * is kept the same way (stored user, session, account list, community server address).
 */
public class SessionSupport {
    /** The password of every seed account (stubs/server/seed/cloud.json). */
    public static final String SEED_PASSWORD = "police123";

    /**
     * Authorises this terminal for the seed account, logs it in and stores the community address
     * that getBindingSafeCloud hands out. Returns the logged-in user.
     */
    public static LoginUser logIn(StubServerRule stub, String user) {
        // Without this, the server would refuse a login from this device.
        LoginSupport.authoriseThisTerminal(stub, user);

        AccountRepository repository = new AccountRepository();
        // blockingFirst waits on the test thread while the request runs on the repository's own
        // threads. The password is encrypted with EncryptUtils before it is sent.
        BaseResponse<LoginUser> login = repository.login(user, EncryptUtils.encrypt(SEED_PASSWORD)).blockingFirst();
        if (!login.isOk()) {
            // A refused login fails the test at once, showing the server's result.
            throw new AssertionError("login of " + user + " answered " + login.getResult());
        }
        LoginUser loginUser = login.getParams();
        // The name is set on the reply's user, so the stored and session user always carry the
        // account name that logged in.
        loginUser.setUserName(user);
        LoginUserDao.getInstance().saveOrUpdateLoginUser(loginUser);
        UserSession.getInstance().setCurrentUser(loginUser);
        AppPrefs.addLoginAccount(user);

        BaseResponse clouds = repository.getSafeCloudIp().blockingFirst();
        // The params are written back to JSON and parsed as a list of SafeCloudIp to get typed
        // entries out of the untyped response.
        List<SafeCloudIp> list = JSON.parseArray(JSON.toJSONString(clouds.getParams()), SafeCloudIp.class);
        // Only the first address is used. An empty list fails here with an
        // IndexOutOfBoundsException.
        AppPrefs.setSafeHttpHostIp(list.get(0).getPaIp());
        AppPrefs.setSafeHttpHostPort(list.get(0).getPaPort());
        return loginUser;
    }
}
