/*
 * Tests of the manual update check on the about screen. setUp logs in, clears the new-version flag
 * and any toasts, and builds the activity; each test then presses the check row through
 * checkForUpdate. One test replaces the newest seeded version and follows it through the badge,
 * the offer dialog, the notification, the downloaded file and the install intent. The other shows
 * the up-to-date toast, and shows that a running download makes the check refuse without calling
 * the server. tearDown clears the static DownloadTask.downloading flag, which outlives the test
 * and would make a later check be refused.
 */
package com.telvozo.police.mine.setting.about.view.view;

import android.app.NotificationManager;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.telvozo.police.R;
import com.telvozo.police.support.SessionSupport;
import com.telvozo.police.support.StubServerRule;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Paths;

import app.config.AppPrefs;
import app.notification.NotificationHelper;
import app.notification.NotificationIds;
import app.storage.StoragePaths;
import app.update.download.DownloadTask;
import stubserver.DownloadEndpoints;

import static com.telvozo.police.support.StubServerRule.await;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The update check on the about screen, and the download it offers.
 */
@RunWith(RobolectricTestRunner.class)
public class CheckUpdateTest {
    /**
     * Byte count of the served package; the downloaded file must equal DownloadEndpoints.content
     * of this many bytes.
     */
    private static final int SIZE = 65_537;

    @Rule
    public StubServerRule stub = new StubServerRule();

    /**
     * Rebuilt in setUp for every test, after login.
     */
    private AboutusActivity about;

    @Before
    public void setUp() {
        // The file provider's external root is kept on the folder StoragePaths took at its load.
        ShadowEnvironment.setExternalStorageDirectory(Paths.get(StoragePaths.externalStorageRoot));
        // Login and the cleared flag come before the activity is built, so it starts logged in
        // with no badge.
        SessionSupport.logIn(stub, "13800000001");
        AppPrefs.setFindNewVersion(false);
        ShadowToast.reset();
        about = Robolectric.buildActivity(AboutusActivity.class).setup().get();
    }

    @After
    public void tearDown() {
        DownloadTask.downloading = false;
    }

    private void checkForUpdate() {
        // Presses the check row found by its id, as a user would.
        about.findViewById(R.id.tv_check_update).performClick();
    }

    @Test
    public void newerVersionShowsTheBadgeAndItsDownloadEndsInOneInstallPrompt() throws Exception {
        // The record carries the version, size, notes and download link that the check answers
        // with.
        JSONObject version = new JSONObject();
        version.put("version", "1.1.0");
        version.put("size", SIZE);
        version.put("function", "Faster record list.");
        version.put("downloadUrl", "http://127.0.0.1/app/download/police-1.1.0.apk");
        // The seed's newest version, forced and of a known size here.
        JSONArray versions = stub.server.state.cloud.getJSONArray("versions");
        versions.set(versions.size() - 1, version);

        checkForUpdate();
        await(() -> about.updateDialog != null);
        // The app reports its own version, 1.0.0, in the check call.
        assertEquals("1.0.0", stub.server.lastCall("/app/safe/version/check").params().getString("version"));
        assertEquals(View.VISIBLE, about.mImgDiscoverNewVersion.getVisibility());
        // A found version is also saved in AppPrefs, the flag whose effect on the badge AboutTest
        // checks.
        assertTrue(AppPrefs.isFindNewVersion());
        assertEquals(about.getString(R.string.check_version_title_new_version_founded), about.updateDialog.mTvTitle.getText().toString());
        assertEquals("Faster record list.", about.updateDialog.mTvMsg.getText().toString());

        // Here the offer is closed and the notification exists straight after the click, with no
        // wait in between.
        about.updateDialog.mTvOk.performClick();
        assertFalse(about.updateDialog.isShowing());
        NotificationManager notifications = NotificationHelper.getInstance().notificationManager;
        assertNotNull(shadowOf(notifications).getNotification(NotificationIds.getFixedId()));
        // Waits for both the download dialog and the end of the download, so the file is complete
        // before it is read.
        await(() -> about.downloadDialog != null && !DownloadTask.downloading);
        // The file name here is StoragePaths.appName plus ".apk", appended directly to updateDir.
        File file = new File(StoragePaths.updateDir + StoragePaths.appName + ".apk");
        assertArrayEquals(DownloadEndpoints.content(SIZE), Files.readAllBytes(file.toPath()));
        assertTrue(about.downloadDialog.isShowing());
        assertEquals(about.getString(R.string.version_dialog_downloading_title), about.downloadDialog.mTvTitle.getText().toString());

        // Nothing may start before the prompt's OK button is pressed.
        assertNull("the installer waits for the prompt", shadowOf(about).getNextStartedActivity());
        about.downloadDialog.mTvOk.performClick();
        // Runs work the click posted to the main looper before the started intent is read.
        shadowOf(Looper.getMainLooper()).idle();
        Intent install = shadowOf(about).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        assertEquals("com.telvozo.police.update.fileprovider", install.getData().getAuthority());
    }

    @Test
    public void upToDateOrDownloadingAppGetsItsToast() {
        JSONArray versions = stub.server.state.cloud.getJSONArray("versions");
        // Removing the newest entry leaves the app's 1.0.0 as the latest version.
        versions.remove(versions.size() - 1);
        checkForUpdate();
        // The answer arrives asynchronously, so the test waits for the toast.
        await(() -> ShadowToast.getLatestToast() != null);
        assertEquals(about.getString(R.string.check_version_toast_version_up_to_date), ShadowToast.getTextOfLatestToast());
        assertNull(about.updateDialog);
        assertFalse(AppPrefs.isFindNewVersion());

        // Clears the recorded calls so that the null check at the end sees only what the second
        // press sent.
        stub.server.calls.clear();
        ShadowToast.reset();
        // The static flag makes the app behave as if a download were running.
        DownloadTask.downloading = true;
        // Drains main-looper work left from the first check before the second press.
        shadowOf(Looper.getMainLooper()).idle();
        checkForUpdate();
        assertEquals(about.getString(R.string.exit_notice_downloading), ShadowToast.getTextOfLatestToast());
        // While a download runs, the check is refused before any request is made.
        assertNull(stub.server.lastCall("/app/safe/version/check"));
    }
}
