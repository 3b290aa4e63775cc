/*
 * Robolectric tests of the version check that the main screen runs when it opens. Each test edits
 * the stub server's seeded version list, logs in through SessionSupport, builds MainActivity, and
 * then polls with await until the background check has left a dialog or a recorded call. The first
 * test follows a newer, forced version through the offer dialog, the download into the update
 * folder, the progress notification, the install intent and the exit on cancel. The second removes
 * the newest entry, so the check finds nothing to offer. setUp must run before any activity is
 * built, so the file provider resolves files under the root StoragePaths already holds.
 */
package com.telvozo.police.main.view;

import android.app.Dialog;
import android.app.NotificationManager;
import android.content.Intent;
import android.os.Looper;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.telvozo.core.widget.ConfirmDialog;
import com.telvozo.police.R;
import com.telvozo.police.support.SessionSupport;
import com.telvozo.police.support.StubServerRule;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Paths;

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
 * The version check when the main screen opens, and the update download it offers.
 */
@RunWith(RobolectricTestRunner.class)
public class VersionUpdateTest {
    /**
     * Byte count the server reports for the new version; the downloaded file must equal
     * DownloadEndpoints.content of exactly this many bytes.
     */
    private static final int SIZE = 100_003;

    @Rule
    public StubServerRule stub = new StubServerRule();

    @Before
    public void setUp() {
        // StoragePaths took the storage root once, when a test of this run first loaded it; the
        // file provider's external root is kept on the same folder, as it is in one app process.
        ShadowEnvironment.setExternalStorageDirectory(Paths.get(StoragePaths.externalStorageRoot));
    }

    @Test
    public void newerVersionIsOfferedDownloadedInRangesAndHandedToTheInstaller() throws Exception {
        // The record the check answers with; forceUpdate 1 is what makes cancelling the install
        // prompt close the app at the end of the test.
        JSONObject version = new JSONObject();
        version.put("version", "1.1.0");
        version.put("versionNo", 3);
        version.put("forceUpdate", 1);
        version.put("size", SIZE);
        version.put("function", "Faster record list.");
        version.put("downloadUrl", "http://127.0.0.1/app/download/police-1.1.0.apk");
        // The seed's newest version, forced and of a known size here.
        JSONArray versions = stub.server.state.cloud.getJSONArray("versions");
        versions.set(versions.size() - 1, version);
        SessionSupport.logIn(stub, "13800000001");

        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The check runs off the main thread, so the test waits until the activity holds its offer
        // dialog rather than asserting at once.
        await(() -> main.updateDialog != null);
        // The app sends its own version, 1.0.0, as the version parameter of the check call.
        assertEquals("1.0.0", stub.server.lastCall("/app/safe/version/check").params().getString("version"));
        ConfirmDialog offer = main.updateDialog;
        assertTrue(offer.isShowing());
        assertEquals(main.getString(R.string.version_dialog_title), offer.mTvTitle.getText().toString());
        assertEquals("Faster record list.", offer.mTvMsg.getText().toString());

        offer.mTvOk.performClick();
        // Accepting the offer starts the download, and the download dialog is created only once it
        // is under way, so this waits for it.
        await(() -> main.downloadDialog != null);
        assertFalse(offer.isShowing());
        assertTrue(main.downloadDialog.isShowing());
        // The path is updateDir with the file name appended directly, so updateDir has to end with
        // a separator for this to point inside the folder.
        File file = new File(StoragePaths.updateDir + "aa.apk");
        assertArrayEquals(DownloadEndpoints.content(SIZE), Files.readAllBytes(file.toPath()));
        NotificationManager notifications = NotificationHelper.getInstance().notificationManager;
        // The running download is shown as a notification under the fixed id from NotificationIds.
        assertNotNull(shadowOf(notifications).getNotification(NotificationIds.getFixedId()));
        // Waiting for the static downloading flag to drop keeps the install step from racing the
        // end of the download.
        await(() -> !DownloadTask.downloading);

        // Nothing may start before the prompt's OK button is pressed.
        assertNull("the installer waits for the prompt", shadowOf(main).getNextStartedActivity());
        main.downloadDialog.mTvOk.performClick();
        // Idling the main looper runs any work the click posted, so the started intent is recorded
        // before it is read.
        shadowOf(Looper.getMainLooper()).idle();
        Intent install = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        // The package is handed over as a URI from the update file provider, so its authority and
        // the package MIME type are checked.
        assertEquals("com.telvozo.police.update.fileprovider", install.getData().getAuthority());
        assertEquals("application/vnd.android.package-archive", install.getType());

        // A forced update: cancelling the install closes the dialog and the app.
        main.downloadDialog.mTvCancel.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(main.downloadDialog.isShowing());
        assertTrue(main.isFinishing());
    }

    @Test
    public void noNewerVersionShowsNoDialog() {
        // Removing the newest seeded entry leaves no version newer than the app's 1.0.0.
        JSONArray versions = stub.server.state.cloud.getJSONArray("versions");
        versions.remove(versions.size() - 1);
        SessionSupport.logIn(stub, "13800000001");

        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Waiting for the check call first means the missing dialog is not just the check not
        // having run yet.
        await(() -> stub.server.lastCall("/app/safe/version/check") != null);
        // Then polls until no dialog is showing, since one may close after it opens.
        await(() -> {
            Dialog latest = ShadowDialog.getLatestDialog();
            return latest == null || !latest.isShowing();
        });

        assertNull(main.updateDialog);
    }
}
