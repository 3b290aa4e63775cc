/*
 * Checks that tapping a neighbourhood on the home strip selects it, reloads the list with only its
 * records, and stores the choice in AppPrefs so the next home opens on it. onlyRecordsOf is the
 * await condition: it is true only when loading is over, the list has the expected count, and
 * every record belongs to the neighbourhood.
 */
package com.telvozo.police.home.view.view;

import android.os.Looper;

import com.telvozo.police.R;
import com.telvozo.police.db.bean.Record;
import com.telvozo.police.support.StubServerRule;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.config.AppPrefs;
import lib.common.core.widget.DialogUtils;

import static com.telvozo.police.support.HomeSupport.RECORDS;
import static com.telvozo.police.support.HomeSupport.lastParams;
import static com.telvozo.police.support.HomeSupport.openHome;
import static com.telvozo.police.support.HomeSupport.row;
import static com.telvozo.police.support.HomeSupport.shown;
import static com.telvozo.police.support.SessionSupport.logIn;
import static com.telvozo.police.support.StubServerRule.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Choosing a neighbourhood on the home tab's strip.
 */
@RunWith(RobolectricTestRunner.class)
public class HomeNeighbourhoodTest {
    @Rule
    public StubServerRule stub = new StubServerRule();

    private static boolean onlyRecordsOf(HomeFragment home, long neighNo, int count) {
        // A count read while the loading dialog is up could still come from the previous list, so
        // that case counts as not yet.
        if (home.presenter.getRecords().size() != count || DialogUtils.loadingDialog != null) {
            return false;
        }
        for (Record record : home.presenter.getRecords()) {
            if (record.getNeighNo() != neighNo) {
                return false;
            }
        }
        return true;
    }

    @Test
    public void tappedNeighbourhoodIsSelectedFiltersTheListAndIsKeptForTheNextOpen() {
        logIn(stub, "13800000001");
        HomeFragment home = openHome(stub, 20);

        // Row 2 of the strip is neighbourhood 102, which has 15 records.
        row(home.mRcyCommunity, 2).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        await(() -> onlyRecordsOf(home, 102, 15));

        assertTrue(shown(row(home.mRcyCommunity, 2), R.id.cb_style));
        assertFalse(shown(row(home.mRcyCommunity, 0), R.id.cb_style));
        // The records request names the neighbourhood, so the filtering is done by the server.
        assertEquals(102, lastParams(stub, RECORDS).getLongValue("neighNo"));
        assertEquals(102, AppPrefs.getNeighId());

        // A second home opens on the stored neighbourhood without any tap.
        HomeFragment again = openHome(stub, 15);
        await(() -> onlyRecordsOf(again, 102, 15));
        assertEquals(102, again.getNeighNo());
        assertTrue(shown(row(again.mRcyCommunity, 2), R.id.cb_style));
        assertFalse(shown(row(again.mRcyCommunity, 0), R.id.cb_style));
        assertEquals(102, lastParams(stub, RECORDS).getLongValue("neighNo"));
    }
}
