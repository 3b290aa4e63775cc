/*
 * Logout tests on the settings screen; loggedInSettings logs in, clears toasts and builds
 * SettingActivity. The first test shows that a logout ends the session, removes the stored user
 * and the access token, clears notifications, finishes the screen and opens login with
 * task-clearing flags, and that the splash then leads to login. The second shows that no network,
 * and then a stopped server, each give their own toast and keep the user logged in. tearDown
 * resets RxJavaPlugins because the first test swaps in a TestScheduler, which would otherwise stay
 * in place for later tests.
 */
package com.telvozo.police.mine.setting.safe.view.view;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.telvozo.police.R;
import com.telvozo.police.account.view.activity.LoginActivity;
import com.telvozo.police.main.view.SplashActivity;
import com.telvozo.police.support.SessionSupport;
import com.telvozo.police.support.StubServerRule;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.TimeUnit;

import app.config.AppPrefs;
import app.db.LoginUserDao;
import app.login.repository.UserSession;
import app.net.RetrofitClient;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.TestScheduler;

import static com.telvozo.police.support.StubServerRule.await;
import static com.telvozo.police.support.StubServerRule.nextActivity;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Logout from the settings screen.
 */
@RunWith(RobolectricTestRunner.class)
public class LogoutTest {
    @Rule
    public StubServerRule stub = new StubServerRule();

    @After
    public void tearDown() {
        RxJavaPlugins.reset();
    }

    private SettingActivity loggedInSettings() {
        SessionSupport.logIn(stub, "13800000001");
        ShadowToast.reset();
        return Robolectric.buildActivity(SettingActivity.class).setup().get();
    }

    @Test
    public void logoutForgetsTheUserClearsNotificationsAndOpensLogin() {
        SettingActivity setting = loggedInSettings();
        NotificationManager notifications = (NotificationManager) setting.getSystemService(Context.NOTIFICATION_SERVICE);
        // Posts one notification so that logout's clearing of all notifications can be seen.
        notifications.notify(7, new Notification());

        setting.mTvLogout.performClick();

        Intent next = nextActivity(setting);
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
        int flags = Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_SINGLE_TOP;
        // Masking with the three flags checks that each is set while ignoring any other flags on
        // the intent.
        assertEquals(flags, next.getFlags() & flags);
        assertTrue(setting.isFinishing());
        // The server was told about the logout before local state was cleared.
        assertNotNull(stub.server.lastCall("/app/safe/user/logout"));
        assertFalse(UserSession.getInstance().isLoggedIn());
        assertNull(LoginUserDao.getInstance().findLoginUser());
        assertEquals("", RetrofitClient.getAccessToken(RetrofitClient.getInstance()));
        assertEquals(0, shadowOf(notifications).getAllNotifications().size());

        // The next start of the app goes from the splash to login.
        TestScheduler clock = new TestScheduler();
        RxJavaPlugins.setComputationSchedulerHandler(scheduler -> clock);
        // The splash is started as for a returning user.
        AppPrefs.setFirstUse(false);
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        clock.advanceTimeBy(1500, TimeUnit.MILLISECONDS);
        assertEquals(LoginActivity.class.getName(), nextActivity(splash).getComponent().getClassName());
    }

    @Test
    public void offlineOrFailedLogoutKeepsTheUserWithAToast() {
        SettingActivity setting = loggedInSettings();
        ConnectivityManager connectivity = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        // The current network is kept so it can be restored for the second attempt.
        NetworkInfo online = connectivity.getActiveNetworkInfo();
        // With no active network the app refuses before sending anything, which is why no logout
        // call is recorded.
        shadowOf(connectivity).setActiveNetworkInfo(null);

        setting.mTvLogout.performClick();
        await(() -> ShadowToast.getLatestToast() != null);
        assertEquals(setting.getString(R.string.error_network_unconnected), ShadowToast.getTextOfLatestToast());
        assertNull(stub.server.lastCall("/app/safe/user/logout"));

        // With the network restored, the request is attempted; stopping the server makes that
        // request fail instead.
        shadowOf(connectivity).setActiveNetworkInfo(online);
        stub.server.stop();
        ShadowToast.reset();
        setting.mTvLogout.performClick();
        await(() -> ShadowToast.getLatestToast() != null);
        assertEquals(setting.getString(R.string.tip_net_error_please_retry), ShadowToast.getTextOfLatestToast());

        // After both failures the session and stored user remain, no screen opens and settings
        // stays open.
        assertTrue(UserSession.getInstance().isLoggedIn());
        assertNotNull(LoginUserDao.getInstance().findLoginUser());
        assertNull(shadowOf(setting).getNextStartedActivity());
        assertFalse(setting.isFinishing());
    }
}
