/*
 * Tests the archives tab of the main screen against the stub server. It checks that server
 * archives replace and refill the per-user cache, that a failed load keeps the cached rows and
 * shows a toast, and that an empty list shows the placeholder until pull-to-refresh loads the
 * archives. Each test logs in as USER first. Tests change the server's answer either through a
 * handler passed to secured or by editing the stub's per-account archive array in place.
 */
package com.telvozo.police.archives.view.view;

import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.ImageView;

import com.alibaba.fastjson.JSONArray;
import com.telvozo.police.R;
import com.telvozo.police.db.bean.Archive;
import com.telvozo.police.support.SessionSupport;
import com.telvozo.police.support.StubServerRule;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Collections;

import app.db.ArchiveDao;
import stubserver.StubServer;

import static com.telvozo.police.support.ArchivesSupport.openArchivesTab;
import static com.telvozo.police.support.ArchivesSupport.rowTexts;
import static com.telvozo.police.support.StubServerRule.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

/**
 * The archives tab of the main screen: cached archives, the server's, the empty placeholder and
 * pull to refresh.
 */
@RunWith(RobolectricTestRunner.class)
public class ArchivesTabTest {
    private static final String USER = "13800000001";
    /**
     * The list request path; tests use it to override the handler or to find the recorded call.
     */
    private static final String LIST = "/app/safe/record/getNeighArchivesList";

    @Rule
    public StubServerRule stub = new StubServerRule();

    @Before
    public void setUp() {
        SessionSupport.logIn(stub, USER);
    }

    /** The layout calls its listener once its spinner animation ends, which Robolectric doesn't play. */
    private static void pullToRefresh(SwipeRefreshLayout layout) throws Exception {
        Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        // mListener is private, so reflection is the only way to reach the listener the fragment
        // registered.
        listener.setAccessible(true);
        // Refreshing is set first, so that the final isRefreshing check shows the fragment itself
        // stopped the spinner.
        layout.setRefreshing(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(layout)).onRefresh();
    }

    @Test
    public void serversArchivesReplaceTheCachedOnesAndAreCached() {
        Archive cached = new Archive();
        cached.setNeighName("Old Court");
        // One cached archive is seeded so the test can see the server list replace it.
        ArchiveDao.getInstance().saveArchives(new ArrayList<>(Collections.singletonList(cached)), USER);

        ArchivesFragment tab = openArchivesTab();

        // Waits until the four server rows have replaced the single cached row.
        await(() -> rowTexts(tab.mRcyArchives, R.id.tv_archives_name).size() == 4);
        assertEquals("Maple Court", rowTexts(tab.mRcyArchives, R.id.tv_archives_name).get(0));
        assertEquals("12 Maple Road, North District", rowTexts(tab.mRcyArchives, R.id.tv_archives_address).get(0));
        assertEquals("NC-0101", rowTexts(tab.mRcyArchives, R.id.tv_archives_code).get(0));
        ImageView picture = tab.mRcyArchives.getChildAt(0).findViewById(R.id.iv_archives);
        // The row image is checked by its source drawable, ic_placeholder_default.
        assertEquals(R.drawable.ic_placeholder_default, shadowOf(picture.getDrawable()).getCreatedFromResId());
        assertEquals(View.GONE, tab.mLayoutNoCommunity.getVisibility());
        // The cache for USER now holds the four server archives.
        assertEquals(4, ArchiveDao.getInstance().findArchivesByUser(USER).size());
    }

    @Test
    public void failedLoadKeepsTheCachedArchivesAndToasts() {
        Archive cached = new Archive();
        cached.setNeighName("Old Court");
        ArchiveDao.getInstance().saveArchives(new ArrayList<>(Collections.singletonList(cached)), USER);
        stub.server.secured(LIST, call -> {
            // Any list request now fails with API error 10000.
            throw new StubServer.ApiError(10000, "busy");
        });

        ArchivesFragment tab = openArchivesTab();

        String failed = tab.getString(2131624046);
        await(() -> failed.equals(ShadowToast.getTextOfLatestToast()));
        // After the failure only the cached "Old Court" row remains.
        assertEquals(Collections.singletonList("Old Court"), rowTexts(tab.mRcyArchives, R.id.tv_archives_name));
    }

    @Test
    public void emptyListShowsThePlaceholderAndPullToRefreshReloads() throws Exception {
        // mine is the live array the stub serves for USER, so changing it changes what the next
        // list request returns.
        JSONArray mine = stub.server.state.community.getJSONObject("accounts").getJSONObject(USER).getJSONArray("archives");
        // A copy is taken before clearing, so the archives can be put back later.
        JSONArray seed = new JSONArray(new ArrayList<>(mine));
        mine.clear();
        // The cache is emptied too, otherwise cached rows would hide the empty placeholder.
        ArchiveDao.getInstance().deleteArchivesByUser(USER);

        ArchivesFragment tab = openArchivesTab();
        // Waiting on the recorded call as well ensures the placeholder is checked after the server
        // replied, not before.
        await(() -> stub.server.lastCall(LIST) != null && tab.mLayoutNoCommunity.getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, tab.mRcyArchives.getVisibility());

        // With the archives restored, the refresh should load all four.
        mine.addAll(seed);
        pullToRefresh(tab.mSrlArchives);
        await(() -> tab.mRcyArchives.getVisibility() == View.VISIBLE);
        assertEquals(4, rowTexts(tab.mRcyArchives, R.id.tv_archives_name).size());
        assertEquals(View.GONE, tab.mLayoutNoCommunity.getVisibility());
        assertFalse(tab.mSrlArchives.isRefreshing());
    }
}
