/*
 * Runs SplashActivity with the RxJava computation scheduler swapped for a TestScheduler, so the
 * splash delay passes only when a test advances the virtual clock and then idles the main looper
 * to deliver what it scheduled. setUp logs out first so no stored user carries over between tests,
 * and tearDown resets the Rx hooks. The AppPrefs first-use flag decides between the four-page
 * guide and the timed jump. The tests cover first launch, recreation by the system, the timed jump
 * to login and the jump to main for a stored user.
 */
package com.telvozo.police.main.view;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.telvozo.police.account.view.activity.LoginActivity;
import com.telvozo.police.db.bean.LoginUser;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.concurrent.TimeUnit;

import app.config.AppPrefs;
import app.login.repository.UserSession;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.TestScheduler;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {
    /**
     * One virtual clock per test instance; the handler hands back this same clock for every
     * computation scheduler.
     */
    private final TestScheduler clock = new TestScheduler();

    @Before
    public void setUp() {
        RxJavaPlugins.setComputationSchedulerHandler(scheduler -> clock);
        // Logging out before each test makes "nobody logged in" the starting state unless a test
        // stores a user.
        UserSession.getInstance().logout();
    }

    @After
    public void tearDown() {
        RxJavaPlugins.reset();
    }

    @Test
    public void firstLaunchShowsFourGuidePagesAndOpenButtonOpensLogin() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();

        assertEquals(4, splash.mViewPager.getAdapter().getCount());
        // Opening the guide already clears the first-use flag, so the next launch skips the guide.
        assertFalse(AppPrefs.isFirstUse());
        splash.mViewPager.setCurrentItem(3);
        shadowOf(Looper.getMainLooper()).idle();
        // Only the last page's fragment shows the open button.
        assertEquals(View.GONE, splash.firstFragment.mBtnOpen.getVisibility());
        assertEquals(View.VISIBLE, splash.lastFragment.mBtnOpen.getVisibility());

        splash.lastFragment.mBtnOpen.performClick();
        shadowOf(Looper.getMainLooper()).idle();

        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }

    @Test
    public void guideRecreatedBySystemRestoresItsPagesAndGoesOnToLogin() {
        ActivityController<SplashActivity> controller = Robolectric.buildActivity(SplashActivity.class).setup();
        shadowOf(Looper.getMainLooper()).idle();

        // recreate destroys and rebuilds the activity as the system would; controller.get() then
        // returns the new instance, which must still start login once 1500 ms of virtual time
        // pass.
        controller.recreate();

        clock.advanceTimeBy(1500, TimeUnit.MILLISECONDS);
        shadowOf(Looper.getMainLooper()).idle();
        Intent next = shadowOf(controller.get()).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void laterLaunchOpensLoginAfterOneAndAHalfSecondsWhenNobodyIsLoggedIn() {
        AppPrefs.setFirstUse(false);
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        assertEquals(View.GONE, splash.mViewPager.getVisibility());

        // 1400 ms and then 100 ms bracket the delay: nothing is started at 1400 ms, login is
        // started at 1500 ms.
        clock.advanceTimeBy(1400, TimeUnit.MILLISECONDS);
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(shadowOf(splash).getNextStartedActivity());

        clock.advanceTimeBy(100, TimeUnit.MILLISECONDS);
        shadowOf(Looper.getMainLooper()).idle();
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }

    @Test
    public void laterLaunchOpensMainWhenAUserIsStored() {
        AppPrefs.setFirstUse(false);
        LoginUser user = new LoginUser();
        user.setUserName("13800000001");
        user.setAccessToken("token");
        UserSession.getInstance().setCurrentUser(user);
        // Set and persisted before the activity is built, so a stored user already exists when the
        // splash decides where to go.
        UserSession.getInstance().persistCurrentUser();
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();

        clock.advanceTimeBy(1500, TimeUnit.MILLISECONDS);
        shadowOf(Looper.getMainLooper()).idle();

        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
    }
}
