/*
 * Checks that events posted on the bus by other screens reach an open home fragment. A
 * RecordChangeEvent marks a row read or dealt, both in the list and in RecordDao's stored records.
 * A RecordRefreshEvent reloads the neighbourhood strip from the server. post() runs the main
 * looper after posting, so handlers delivered there are done before anything is checked.
 */
package com.telvozo.police.home.view.view;

import android.os.Looper;

import com.alibaba.fastjson.JSONObject;
import com.telvozo.police.R;
import com.telvozo.police.db.bean.Record;
import com.telvozo.police.support.StubServerRule;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.db.RecordDao;
import app.state.RecordRefreshEvent;
import app.state.RecordChangeEvent;
import core.bus.EventBus;

import static com.telvozo.police.support.HomeSupport.account;
import static com.telvozo.police.support.HomeSupport.openHome;
import static com.telvozo.police.support.HomeSupport.row;
import static com.telvozo.police.support.HomeSupport.shown;
import static com.telvozo.police.support.HomeSupport.text;
import static com.telvozo.police.support.SessionSupport.logIn;
import static com.telvozo.police.support.StubServerRule.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Events from other screens on the one event bus update the home list.
 */
@RunWith(RobolectricTestRunner.class)
public class HomeLiveUpdatesTest {
    @Rule
    public StubServerRule stub = new StubServerRule();

    /**
     * Reads back through RecordDao, so the checks cover what was stored and not only the view; a
     * missing record fails naming its reId.
     */
    private static Record stored(long reId) {
        for (Record record : RecordDao.getInstance().findRecords()) {
            if (record.getReId() == reId) {
                return record;
            }
        }
        throw new AssertionError("no stored record " + reId);
    }

    private static void post(Object event) {
        EventBus.getDefault().post(event);
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void recordChangeEventMarksReadOrDealtAndRefreshEventReloadsTheNeighbourhoods() {
        logIn(stub, "13800000001");
        HomeFragment home = openHome(stub, 20);
        // Waits until the sync has stored all 20 records, so stored() can find the ones the events
        // change.
        await(() -> RecordDao.getInstance().isSyncFinished() && RecordDao.getInstance().findRecords().size() == 20);
        // Index 1 is the first neighbourhood; index 0 is the All entry.
        int mapleUnread = home.presenter.getNeighs().get(1).getUnReadingNum();
        assertTrue(shown(row(home.mRcyRecord, 0), R.id.tv_unread_num));

        // Record 1045 of Maple Court was opened: read, once only.
        RecordChangeEvent read = new RecordChangeEvent();
        read.setReId(1045);
        post(read);
        // The same event twice: the unread count must still drop by exactly one.
        post(read);
        assertFalse(shown(row(home.mRcyRecord, 0), R.id.tv_unread_num));
        assertEquals(mapleUnread - 1, home.presenter.getNeighs().get(1).getUnReadingNum());
        assertEquals(1, stored(1045).getIsRead());

        // Alarm 1042 was dealt with result 2.
        RecordChangeEvent dealt = new RecordChangeEvent();
        dealt.setReId(1042);
        dealt.setDealStatus(1);
        dealt.setDealResult(2);
        post(dealt);
        // The list is newest first with reIds 1045 - i, so 1042 is row 3; status 1 with result 2
        // shows as confirmed.
        assertEquals("Confirmed", text(row(home.mRcyRecord, 3), R.id.tv_status));
        assertEquals(1, stored(1042).getDealStatus());
        assertEquals(2, stored(1042).getDealResult());
        // A dealt event also marks the record read.
        assertEquals(1, stored(1042).getIsRead());

        // Every record is read on the server now: the reload shows no unread counts.
        for (Object item : stub.server.state.community.getJSONArray("records")) {
            // Marks every stub record as read for this account, so the reload should find no
            // unread ones.
            account(stub, "13800000001").getJSONArray("read").add(((JSONObject) item).getLongValue("recordId"));
        }
        post(new RecordRefreshEvent());
        // The size check ensures the strip has been rebuilt before its unread count is read.
        await(() -> home.presenter.getNeighs().size() == 4 && home.presenter.getNeighs().get(1).getUnReadingNum() == 0);
        assertFalse(shown(row(home.mRcyCommunity, 0), R.id.tv_unread_num));
    }
}
