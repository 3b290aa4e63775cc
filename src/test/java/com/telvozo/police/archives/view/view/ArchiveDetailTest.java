/*
 * Logs in on the stub server, opens the archives tab and waits for its four rows. It then taps the
 * second row and checks the detail screen built from the intent that the tap starts. The Archive
 * travels as a Serializable extra, and every field shown on the detail screen must match that stub
 * archive.
 */
package com.telvozo.police.archives.view.view;

import android.content.Intent;
import android.graphics.drawable.Drawable;

import com.telvozo.police.R;
import com.telvozo.police.db.bean.Archive;
import com.telvozo.police.support.SessionSupport;
import com.telvozo.police.support.StubServerRule;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static com.telvozo.police.support.ArchivesSupport.openArchivesTab;
import static com.telvozo.police.support.ArchivesSupport.rowTexts;
import static com.telvozo.police.support.StubServerRule.await;
import static com.telvozo.police.support.StubServerRule.nextActivity;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/**
 * Tapping an archive in the archives tab opens its detail screen.
 */
@RunWith(RobolectricTestRunner.class)
public class ArchiveDetailTest {
    @Rule
    public StubServerRule stub = new StubServerRule();

    @Test
    public void tappedArchiveOpensWithAllItsFields() {
        // SessionSupport.logIn gives the tab a logged-in user, so it can load that user's archives
        // from the stub.
        SessionSupport.logIn(stub, "13800000001");
        ArchivesFragment tab = openArchivesTab();
        // Waits for all four stub archives to be bound, so that child 1 is the second archive.
        await(() -> rowTexts(tab.mRcyArchives, R.id.tv_archives_name).size() == 4);

        tab.mRcyArchives.getChildAt(1).performClick();

        // The tap starts an activity; nextActivity retrieves its intent, because Robolectric does
        // not launch it.
        Intent intent = nextActivity(tab.getActivity());
        assertEquals(ArchivesDetailActivity.class.getName(), intent.getComponent().getClassName());
        // The Archive object itself travels as the Serializable extra BUNDLE_ARCHIVES.
        assertEquals("Riverside Gardens", ((Archive) intent.getSerializableExtra("BUNDLE_ARCHIVES")).getNeighName());
        ArchivesDetailActivity detail = Robolectric.buildActivity(ArchivesDetailActivity.class, intent).setup().get();
        assertEquals(detail.getString(R.string.archive_activity_construction_detail_title), detail.mTvTitle.getText().toString());
        assertEquals("102", detail.mTvNeighNo.getText().toString());
        assertEquals("Riverside Gardens", detail.mTvNeighName.getText().toString());
        assertEquals("88 River Street, East District", detail.mTvAddr.getText().toString());
        assertEquals("NC-0102", detail.mTvNeighCode.getText().toString());
        assertEquals("Officer Liu Yang", detail.mTvPolice.getText().toString());
        assertEquals("East Grid 3", detail.mTvGridName.getText().toString());
        assertEquals("G-E03", detail.mTvGridCode.getText().toString());
        Drawable picture = detail.mImgPicture.getDrawable();
        // The picture is checked by the drawable resource it was created from, icon_community_big.
        assertEquals(R.drawable.icon_community_big, shadowOf(picture).getCreatedFromResId());
    }
}
