/*
 * Covers the home tab's neighbourhood strip and record list. The tests cover the first open, the
 * empty state, the cache shown when the server is down, RecordDao's background sync, a community
 * server on another port, pull to refresh, loading more pages, and hiding the loading dialog from
 * another thread. Every test starts logged in. Most open the home through openHome and then read
 * adapter counts, row views and the stub server's recorded calls.
 */
package com.telvozo.police.home.view.view;

import android.app.Dialog;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.TextView;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.telvozo.police.R;
import com.telvozo.police.db.bean.Record;
import com.telvozo.police.support.StubServerRule;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.litepal.crud.ModelStore;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import app.config.AppPrefs;
import app.db.RecordDao;
import lib.common.core.widget.DialogUtils;
import com.telvozo.police.main.view.MainActivity;
import stubserver.StubServer;

import static com.telvozo.police.support.HomeSupport.NEIGHS;
import static com.telvozo.police.support.HomeSupport.RECORDS;
import static com.telvozo.police.support.HomeSupport.account;
import static com.telvozo.police.support.HomeSupport.calls;
import static com.telvozo.police.support.HomeSupport.lastParams;
import static com.telvozo.police.support.HomeSupport.openHome;
import static com.telvozo.police.support.HomeSupport.row;
import static com.telvozo.police.support.HomeSupport.shown;
import static com.telvozo.police.support.HomeSupport.text;
import static com.telvozo.police.support.SessionSupport.logIn;
import static com.telvozo.police.support.StubServerRule.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

/**
 * The home tab's neighbourhood strip and record list: open, cache, pull to refresh, load more.
 */
@RunWith(RobolectricTestRunner.class)
public class HomeRecordsTest {
    @Rule
    public StubServerRule stub = new StubServerRule();

    @Before
    public void setUp() {
        logIn(stub, "13800000001");
    }

    @Test
    public void openShowsAllAndTheNeighbourhoodsWithUnreadDotsAndTheNewestPage() {
        // Every record of Hillview Estate (103) is read: only its dot stays off.
        for (Object item : stub.server.state.community.getJSONArray("records")) {
            if (((JSONObject) item).getLongValue("neighNo") == 103) {
                account(stub, "13800000001").getJSONArray("read").add(((JSONObject) item).getLongValue("recordId"));
            }
        }
        HomeFragment home = openHome(stub, 20);

        String[] names = {"All", "Maple Court", "Riverside Gardens", "Hillview Estate"};
        // Dots follow unread records: neighbourhood 103 was read in full above, so only its dot is
        // off; the All entry alone starts selected.
        boolean[] dots = {true, true, true, false};
        assertEquals(4, home.communityAdapter.getItemCount());
        for (int i = 0; i < 4; i++) {
            View neigh = row(home.mRcyCommunity, i);
            assertEquals(names[i], text(neigh, R.id.tv_neigh_name));
            assertEquals(dots[i], shown(neigh, R.id.tv_unread_num));
            assertEquals(i == 0, shown(neigh, R.id.cb_style));
        }

        List<Record> records = home.presenter.getRecords();
        assertEquals(20, home.recordAdapter.getItemCount());
        for (int i = 0; i < 20; i++) {
            // Newest first: the first page holds reIds 1045 down to 1026.
            assertEquals(1045 - i, (long) records.get(i).getReId());
        }
        View alarm = row(home.mRcyRecord, 0);
        assertEquals("Key person alarm", text(alarm, R.id.tv_alarm_type));
        assertEquals(home.getResources().getColor(R.color.font_green), ((TextView) alarm.findViewById(R.id.tv_alarm_type)).getCurrentTextColor());
        assertEquals("Wang Ming", text(alarm, R.id.tv_user_name));
        assertEquals(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(1765116300000L)), text(alarm, R.id.tv_time));
        assertEquals("Maple Court north gate", text(alarm, R.id.tv_address));
        assertTrue(shown(alarm, R.id.tv_unread_num));
        assertEquals("Processing", text(alarm, R.id.tv_status));
        View rentEnded = row(home.mRcyRecord, 1);
        // The second row's type shows in red, and it has no status line.
        assertEquals(home.getResources().getColor(R.color.font_red), ((TextView) rentEnded.findViewById(R.id.tv_alarm_type)).getCurrentTextColor());
        assertFalse(shown(rentEnded, R.id.tv_status));
        assertEquals(View.GONE, home.mLayoutNoRecord.getVisibility());
    }

    @Test
    public void withNoRecordsTheEmptyViewShows() {
        // With no neighbourhoods the strip holds only All and the empty view replaces the list.
        account(stub, "13800000001").put("neighNos", new JSONArray());
        HomeFragment home = openHome(stub, 0);

        assertEquals(1, home.communityAdapter.getItemCount());
        assertEquals(View.VISIBLE, home.mLayoutNoRecord.getVisibility());
        assertEquals(View.GONE, home.mRcyRecord.getVisibility());
    }

    @Test
    public void neighbourhoodsAndTheFirstPageOfAllAreShownFromTheCacheOnTheNextOpen() {
        openHome(stub, 20);
        // The first page must be stored before the server stops, or there would be no cache to
        // show.
        await(() -> RecordDao.getInstance().isSyncFinished() && RecordDao.getInstance().findRecords().size() == 20);

        stub.server.stop();
        // A fresh main activity, whose requests now fail.
        HomeFragment home = Robolectric.buildActivity(MainActivity.class).setup().get().homeFragment;
        // The failure toast comes first; the checks below expect the cached strip and page to be
        // shown anyway.
        await(() -> ShadowToast.showedToast("Network request failed"));

        assertEquals(4, home.communityAdapter.getItemCount());
        assertEquals("Hillview Estate", text(row(home.mRcyCommunity, 3), R.id.tv_neigh_name));
        assertEquals(20, home.recordAdapter.getItemCount());
        assertEquals(1045L, (long) home.presenter.getRecords().get(0).getReId());
        assertEquals("Wang Ming", text(row(home.mRcyRecord, 0), R.id.tv_user_name));
    }

    @Test
    public void aSecondSyncBeforeTheFirstHasRunStartsNoSecondThreadAndStoresThePageOnce() {
        // Three bare records, enough for the stored count to reveal a second store of the same
        // page.
        List<Record> page = new ArrayList<>();
        for (long reId = 1; reId <= 3; reId++) {
            Record record = new Record();
            record.setReId(reId);
            page.add(record);
        }
        RecordDao dao = RecordDao.getInstance();
        // A sync left running by an earlier test would end between the two calls.
        await(dao::isSyncFinished);
        Thread first;
        // The store's lock holds the first sync at its delete, so it can't end between the calls.
        synchronized (ModelStore.class) {
            dao.startSync(page);
            first = dao.syncThread;
            dao.startSync(page);
        }

        // The second call found the first sync still running and kept its thread.
        assertSame(first, dao.syncThread);
        await(dao::isSyncFinished);
        // 3, not 6: the page was stored once.
        assertEquals(3, dao.findRecords().size());
    }

    @Test
    public void aCommunityServerOnAnotherPortIsAskedThere() throws Exception {
        // A second stub server on port 8081 with the first server's access tokens.
        StubServer community = new StubServer().start(8081);
        try {
            community.state.accessTokens.putAll(stub.server.state.accessTokens);
            // Only the community port changes; the next main activity should send its records
            // request there.
            AppPrefs.setSafeHttpHostPort("8081");

            Robolectric.buildActivity(MainActivity.class).setup();

            await(() -> community.lastCall(RECORDS) != null);
            // Nothing reached the default stub, so the port setting took effect.
            assertNull(stub.server.lastCall(RECORDS));
        } finally {
            community.stop();
        }
    }

    @Test
    public void pullToRefreshReloadsTheNeighbourhoodsAndTheFirstPage() throws Exception {
        HomeFragment home = openHome(stub, 20);
        // A copy of an existing record with new ids, so it becomes the newest.
        JSONObject fresh = (JSONObject) stub.server.state.community.getJSONArray("records").getJSONObject(44).clone();
        fresh.put("recordId", 50046);
        fresh.put("reId", 1046);
        fresh.put("name", "Qian Yu");
        stub.server.state.community.getJSONArray("records").add(fresh);
        int neighCalls = calls(stub, NEIGHS);

        // setRefreshing does not call the listener, so the listener is fetched by reflection and
        // called directly, as a user's pull would do.
        home.mSrlRecord.setRefreshing(true);
        Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(home.mSrlRecord)).onRefresh();
        // The refresh is done when the new reId 1046 heads the list.
        await(() -> home.presenter.getRecords().get(0).getReId() == 1046);

        assertEquals(neighCalls + 1, calls(stub, NEIGHS));
        // A refresh asks again from start 0 and replaces the list, still one page of 20.
        assertEquals(0, lastParams(stub, RECORDS).getLongValue("start"));
        assertEquals(20, home.recordAdapter.getItemCount());
        assertEquals("Qian Yu", text(row(home.mRcyRecord, 0), R.id.tv_user_name));
        // The spinner is turned off once the reload ends.
        assertFalse(home.mSrlRecord.isRefreshing());
    }

    @Test
    public void loadMoreAsksForThePageAfterTheOldestAndStopsAfterAShortPage() {
        HomeFragment home = openHome(stub, 20);
        int recordCalls = calls(stub, RECORDS);

        // Reaching the last row of the first page asks for the next page.
        row(home.mRcyRecord, 19);
        await(() -> home.recordAdapter.getItemCount() == 40);
        assertEquals(2, lastParams(stub, RECORDS).getIntValue("type"));
        // Type 2 with start 1026, the reId of the oldest row shown (1045 - 19).
        assertEquals(1026, lastParams(stub, RECORDS).getLongValue("start"));
        // The second page runs from 1025 down to 1006.
        assertEquals(1006L, (long) home.presenter.getRecords().get(39).getReId());

        row(home.mRcyRecord, 39);
        await(() -> home.recordAdapter.getItemCount() == 45);
        // The next start is 1006, the oldest so far; the page holds only 1005 to 1001, five rows.
        assertEquals(1006, lastParams(stub, RECORDS).getLongValue("start"));
        assertEquals(1001L, (long) home.presenter.getRecords().get(44).getReId());

        // The last page held 5 rows: reaching its end asks for nothing more.
        int lastRequest = home.presenter.loadMoreSeq;
        row(home.mRcyRecord, 44);
        await(() -> true);
        // The short page ended paging: the sequence is unchanged and exactly two load-more
        // requests were sent.
        assertEquals(lastRequest, home.presenter.loadMoreSeq);
        assertEquals(recordCalls + 2, calls(stub, RECORDS));
    }

    @Test
    public void aHideFromTheCacheWaitThreadClosesTheLoadingDialogOnlyOnTheMainThread() throws Exception {
        HomeFragment home = openHome(stub, 20);
        // Shows the loading dialog first, so the background hide has something to close.
        home.showLoading(R.string.loading);
        Dialog loading = DialogUtils.loadingDialog;

        // WaitSaveTimeoutPredicate hides the loading from the interval's thread.
        Thread waiter = new Thread(() -> home.presenter.view.hideLoading());
        waiter.start();
        // Joined, so the hide call has fully returned before the checks.
        waiter.join();
        // The hide did not act on the calling thread: the same dialog is still showing.
        assertSame(loading, DialogUtils.loadingDialog);
        assertTrue(loading.isShowing());

        // Running the main looper carries out the posted hide, which closes the dialog and clears
        // the field.
        ShadowLooper.idleMainLooper();
        assertNull(DialogUtils.loadingDialog);
        assertFalse(loading.isShowing());
    }
}
