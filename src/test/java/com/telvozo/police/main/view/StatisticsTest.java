/*
 * Checks the debug page, StatisticsActivity: that five taps on the About title, or on the login
 * title with an account text entered, open it, and that its toggles write AppPrefs, switch
 * LogUtils output and update their icons. LogUtils keeps its logging flags in static fields, so
 * setUp saves them and tearDown restores them for later tests. Every tap idles the main looper so
 * work posted by a click handler runs before the checks.
 */
package com.telvozo.police.main.view;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;

import com.telvozo.police.R;
import com.telvozo.police.account.view.activity.LoginActivity;
import com.telvozo.police.mine.setting.about.view.view.AboutusActivity;
import com.telvozo.police.support.StubServerRule;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowSystemClock;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import app.config.AppPrefs;
import app.config.ServerUrl;
import app.login.repository.UserSession;
import app.util.LogUtils;

import static com.telvozo.police.support.StubServerRule.nextActivity;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The hidden debug page: how it is reached and what its toggles do.
 */
@RunWith(RobolectricTestRunner.class)
public class StatisticsTest {
    @Rule
    public StubServerRule stub = new StubServerRule();

    /**
     * Saved copies of the static LogUtils flags, restored in tearDown.
     */
    private boolean logcat;
    private boolean fileLog;

    @Before
    public void setUp() {
        logcat = LogUtils.logcatEnabled;
        fileLog = LogUtils.fileLogEnabled;
        // A phone has been up a while when the taps come.
        ShadowSystemClock.advanceBy(Duration.ofMinutes(5));
    }

    @After
    public void tearDown() {
        LogUtils.setLogcatEnabled(logcat);
        LogUtils.setFileLogEnabled(fileLog);
    }

    private static void tap(View view, int times) {
        for (int i = 0; i < times; i++) {
            view.performClick();
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    private static int icon(ImageView toggle) {
        // Reads the drawable resource the toggle's image was created from, so toggle state is
        // checked by its icon.
        return shadowOf(toggle.getDrawable()).getCreatedFromResId();
    }

    @Test
    public void fiveQuickTapsOnTheAboutOrLoginTitleOpenIt() {
        AboutusActivity about = Robolectric.buildActivity(AboutusActivity.class).setup().get();
        // Four taps open nothing; the fifth is what starts the page.
        tap(about.mTvTitle, 4);
        assertNull(shadowOf(about).getNextStartedActivity());
        tap(about.mTvTitle, 1);
        assertEquals(StatisticsActivity.class.getName(), shadowOf(about).getNextStartedActivity().getComponent().getClassName());

        UserSession.getInstance().logout();
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        // The account text is filled in before the taps, as the login-title path is tested with it
        // in place.
        login.mEtAccount.setText("868686");
        tap(login.mTvLoginTitle, 5);
        Intent next = nextActivity(login);
        assertEquals(StatisticsActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void togglesWritePrefsSwitchLoggingAndShowTheirState() {
        // Prefs get known values before the page is built, so the starting icons follow from them:
        // HTTPS on, host 0 shown as the release toggle on, log files off.
        AppPrefs.setSaveLogFiles(false);
        AppPrefs.setPrintLog(false);
        AppPrefs.setOpsUseHttps(true);
        AppPrefs.setOpsHttpHost(0);
        StatisticsActivity page = Robolectric.buildActivity(StatisticsActivity.class).setup().get();
        assertEquals(page.getString(R.string.statistics_page_title), page.mTvTitle.getText().toString());
        assertEquals(R.drawable.ic_toggle_on, icon(page.mToggleUseHttps));
        assertEquals(R.drawable.ic_toggle_on, icon(page.mToggleHttpRelease));
        assertEquals(R.drawable.ic_toggle_off, icon(page.mToggleLog));

        tap(page.mToggleLog, 1);
        tap(page.mTogglePrintLog, 1);
        assertTrue(AppPrefs.isSaveLogFiles() && LogUtils.fileLogEnabled);
        assertTrue(AppPrefs.isPrintLog() && LogUtils.logcatEnabled);
        assertEquals(R.drawable.ic_toggle_on, icon(page.mToggleLog));
        assertEquals(R.drawable.ic_toggle_on, icon(page.mTogglePrintLog));

        tap(page.mToggleUseHttps, 1);
        tap(page.mToggleHttpDevelop, 1);
        assertFalse(AppPrefs.isOpsUseHttps());
        // Choosing develop stores host index 2 and turns the release toggle off, so only one host
        // toggle shows on at a time.
        assertEquals(2, AppPrefs.getOpsHttpHost());
        assertEquals(R.drawable.ic_toggle_off, icon(page.mToggleUseHttps));
        assertEquals(R.drawable.ic_toggle_off, icon(page.mToggleHttpRelease));
        assertEquals(R.drawable.ic_toggle_on, icon(page.mToggleHttpDevelop));
        assertEquals(page.getString(R.string.auth_login_change_env_success_toast_text), ShadowToast.getTextOfLatestToast());
        // The next SafeRepository built reads the choice (here without the stand-in's setting).
        String setting = System.clearProperty(ServerUrl.SERVER_URL_SETTING);
        // The property is put back in finally, so even a failed assertion leaves it set for later
        // tests.
        try {
            assertEquals("http://develop.iot.server.example:8888", ServerUrl.getServerUrl());
        } finally {
            System.setProperty(ServerUrl.SERVER_URL_SETTING, setting);
        }

        // The back button finishes the page.
        tap(page.findViewById(R.id.btn_back), 1);
        assertTrue(page.isFinishing());
    }
}
