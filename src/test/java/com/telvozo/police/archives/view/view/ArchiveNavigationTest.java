/*
 * Tests the detail screen's navigate button. An empty address gives only a toast. Otherwise the
 * button opens a sheet whose rows appear only for map apps the package manager reports as
 * installed, and each row starts an ACTION_VIEW intent for its own app's URI. The open helper
 * builds the detail screen directly from an Archive, without the server list. install registers
 * packages with Robolectric's package manager. tapNavigate returns whatever dialog the tap
 * produced, which may be none.
 */
package com.telvozo.police.archives.view.view;

import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.os.Looper;
import android.view.View;

import com.telvozo.police.R;
import com.telvozo.police.db.bean.Archive;
import com.telvozo.police.support.StubServerRule;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/**
 * The archive detail's navigate button: map apps offered by what is installed, each row opening
 * its own app on the archive's address.
 */
@RunWith(RobolectricTestRunner.class)
public class ArchiveNavigationTest {
    @Rule
    public StubServerRule stub = new StubServerRule();

    /**
     * Only the name and address are set, since the navigation flow needs no other fields.
     */
    private ArchivesDetailActivity open(String address) {
        Archive archive = new Archive();
        archive.setNeighName("Maple Court");
        archive.setAddress(address);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ArchivesDetailActivity.class);
        intent.putExtra("BUNDLE_ARCHIVES", archive);
        return Robolectric.buildActivity(ArchivesDetailActivity.class, intent).setup().get();
    }

    private static void install(String packageName) {
        PackageInfo info = new PackageInfo();
        info.packageName = packageName;
        // The shadow package manager now lists this package as installed, which is what the sheet
        // checks to decide which rows to show.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(info);
    }

    private static Dialog tapNavigate(ArchivesDetailActivity detail) {
        detail.findViewById(R.id.img_navigate_button).performClick();
        // Idling the main looper runs any work the click posted before the test looks for a
        // dialog.
        shadowOf(Looper.getMainLooper()).idle();
        // Returns null when the tap made no dialog, as with an empty address.
        return ShadowDialog.getLatestDialog();
    }

    @Test
    public void emptyAddressOnlyToasts() {
        ArchivesDetailActivity detail = open("");

        // An empty address produces no sheet at all, only the toast.
        assertNull(tapNavigate(detail));
        assertEquals(detail.getString(R.string.toast_address_empty), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void sheetListsInstalledMapsAndEachRowOpensItsOwnApp() {
        // Two of the three map packages are installed, so the first row stays hidden.
        install("com.autonavi.minimap");
        install("com.tencent.map");
        ArchivesDetailActivity detail = open("12 Maple Road");

        Dialog sheet = tapNavigate(detail);
        assertEquals(View.GONE, sheet.findViewById(R.id.layout_baidu).getVisibility());
        assertEquals(View.VISIBLE, sheet.findViewById(R.id.layout_gaode).getVisibility());
        assertEquals(View.VISIBLE, sheet.findViewById(R.id.layout_tengxun).getVisibility());
        sheet.findViewById(R.id.layout_gaode).performClick();
        // Choosing a row also dismisses the sheet.
        assertFalse(sheet.isShowing());
        Intent gaode = shadowOf(detail).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, gaode.getAction());
        // The address is percent-encoded in the URI, with each space written as %20.
        assertEquals("androidamap://poi?sourceApplication=softname&keywords=12%20Maple%20Road&dev=0", gaode.getDataString());

        // The sheet was dismissed, so navigate is tapped again to reach the second row.
        tapNavigate(detail).findViewById(R.id.layout_tengxun).performClick();
        // getNextStartedActivity removes each intent as it returns it, so this one is the intent
        // the second row started.
        Intent tencent = shadowOf(detail).getNextStartedActivity();
        assertEquals("qqmap://map/search?keyword=12%20Maple%20Road&center=CurrentLocation&referer=YOUR_TENCENT_MAP_KEY", tencent.getDataString());
    }
}
