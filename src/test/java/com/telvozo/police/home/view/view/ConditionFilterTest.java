/*
 * Exercises ConditionActivity as launched from the home tab's filter icon, and the home list's
 * response to the result it returns. openFilter taps the icon, takes the started-for-result intent
 * from MainActivity, builds the filter from that intent, and waits for the conditions reply. The
 * intent is kept in request so a test can later hand a result back with receiveResult. A condition
 * is found by group and position through the nested RecyclerViews. Choices travel both ways as a
 * comma-separated id string under BUNDLE_CONDITIONS.
 */
package com.telvozo.police.home.view.view;

import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.telvozo.police.R;
import com.telvozo.police.db.bean.Condition;
import com.telvozo.police.db.bean.Record;
import com.telvozo.police.home.bean.ConditionGroup;
import com.telvozo.police.main.view.MainActivity;
import com.telvozo.police.support.StubServerRule;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import java.util.HashSet;
import java.util.Set;

import app.db.ConditionDao;
import lib.common.core.widget.DialogUtils;

import static com.telvozo.police.support.HomeSupport.CONDITIONS;
import static com.telvozo.police.support.HomeSupport.RECORDS;
import static com.telvozo.police.support.HomeSupport.calls;
import static com.telvozo.police.support.HomeSupport.lastParams;
import static com.telvozo.police.support.HomeSupport.openHome;
import static com.telvozo.police.support.HomeSupport.row;
import static com.telvozo.police.support.HomeSupport.text;
import static com.telvozo.police.support.SessionSupport.logIn;
import static com.telvozo.police.support.StubServerRule.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The condition filter: opened from the home tab's filter icon, its result filters the home list.
 */
@RunWith(RobolectricTestRunner.class)
public class ConditionFilterTest {
    @Rule
    public StubServerRule stub = new StubServerRule();

    private HomeFragment home;
    private MainActivity main;
    /**
     * Set by each openFilter; its intent holds the extra the home passed and is the key
     * receiveResult matches.
     */
    private ShadowActivity.IntentForResult request;

    @Before
    public void setUp() {
        logIn(stub, "13800000001");
        home = openHome(stub, 20);
        main = (MainActivity) home.getActivity();
    }

    /** Taps the filter icon and opens the screen it asks for, with the server's conditions shown. */
    private ConditionActivity openFilter() {
        home.mIvTitleRight.performClick();
        // Runs the click handler, so the start for result has been recorded.
        shadowOf(Looper.getMainLooper()).idle();
        request = shadowOf(main).getNextStartedActivityForResult();
        // The count before opening, so the wait sees this open's own conditions request and not an
        // earlier one.
        int before = calls(stub, CONDITIONS);
        ConditionActivity filter = Robolectric.buildActivity(ConditionActivity.class, request.intent).setup().get();
        // The dialog check makes sure loading is over and the groups are bound before any row is
        // read.
        await(() -> calls(stub, CONDITIONS) > before && DialogUtils.loadingDialog == null
                && filter.presenter.getGroups().size() == 3);
        return filter;
    }

    private static View condition(ConditionActivity filter, int group, int item) {
        // The outer row is the group; its inner grid holds the conditions.
        return row((RecyclerView) row(filter.mRcyConditionGroup, group).findViewById(R.id.condition_inner_recycleview), item);
    }

    private static void tap(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Whether the condition shows as chosen: the filled radio icon and green text. */
    private static boolean marked(View condition) {
        TextView name = condition.findViewById(R.id.tv_name);
        boolean on = shadowOf(name.getBackground()).getCreatedFromResId() == R.drawable.ic_radio_button_on;
        // Fails the test if icon and colour disagree: green goes with the filled icon, gray with
        // the empty one.
        assertEquals(name.getResources().getColor(on ? R.color.icon_green : R.color.font_gray), name.getCurrentTextColor());
        return on;
    }

    @Test
    public void filterIconOpensTheConditionsGroupedByTypeInTwoColumnsAndCachesThem() {
        ConditionActivity filter = openFilter();

        assertEquals(View.VISIBLE, main.mShadow.getVisibility());
        // A start from a fragment keeps the fragment's own request code in the low 16 bits, so the
        // mask recovers 1001.
        assertEquals(1001, request.requestCode & 0xffff);
        // Nothing is chosen yet, so the extra is an empty string.
        assertEquals("", request.intent.getStringExtra("BUNDLE_CONDITIONS"));
        String[] titles = {"Key person alarm", "New tenant", "Tenant moved out"};
        // 3 + 2 + 1 conditions, the 6 that are cached below.
        int[] sizes = {3, 2, 1};
        for (int g = 0; g < 3; g++) {
            View group = row(filter.mRcyConditionGroup, g);
            assertEquals(titles[g], text(group, R.id.dialog_condition_inner_title));
            RecyclerView grid = group.findViewById(R.id.condition_inner_recycleview);
            assertEquals(2, ((GridLayoutManager) grid.getLayoutManager()).getSpanCount());
            assertEquals(sizes[g], grid.getAdapter().getItemCount());
        }
        assertEquals("Sublet registration", text(condition(filter, 1, 1), R.id.tv_name));
        assertFalse(marked(condition(filter, 1, 1)));
        assertEquals(6, ConditionDao.getInstance().findConditions().size());

        // Offline, the cached conditions show, with the current ones marked.
        stub.server.stop();
        // With ids numbered in group order (1 to 3, 4 and 5, then 6), "2,5" marks the second
        // condition of the first two groups.
        Intent again = new Intent(request.intent).putExtra("BUNDLE_CONDITIONS", "2,5");
        ConditionActivity cached = Robolectric.buildActivity(ConditionActivity.class, again).setup().get();
        // The server is stopped, so these three groups come from the cache.
        assertEquals(3, cached.presenter.getGroups().size());
        assertTrue(marked(condition(cached, 0, 1)));
        assertTrue(marked(condition(cached, 1, 1)));
        assertFalse(marked(condition(cached, 0, 0)));
    }

    @Test
    public void tappingAConditionTogglesItAndSeveralMayBeChosen() {
        ConditionActivity filter = openFilter();

        tap(condition(filter, 0, 1));
        tap(condition(filter, 1, 1));
        assertTrue(marked(condition(filter, 0, 1)));
        assertTrue(marked(condition(filter, 1, 1)));

        // A second tap on the same condition clears it and leaves the other choice alone.
        tap(condition(filter, 0, 1));
        assertFalse(marked(condition(filter, 0, 1)));
        assertTrue(marked(condition(filter, 1, 1)));
    }

    @Test
    public void okReturnsTheChosenIdsAndTheHomeListShowsOnlyRecordsMeetingThem() {
        ConditionActivity filter = openFilter();
        tap(condition(filter, 0, 0));
        tap(condition(filter, 1, 0));

        // OK finishes at once with result code 1002.
        tap(filter.findViewById(R.id.layout_btn_ok));
        assertTrue(filter.isFinishing());
        assertEquals(1002, shadowOf(filter).getResultCode());
        Intent data = shadowOf(filter).getResultIntent();
        // The first condition of groups 0 and 1 are ids 1 and 4.
        assertEquals("1,4", data.getStringExtra("BUNDLE_CONDITIONS"));

        // Collects the reIds of every stub record whose conditionId is 1 or 4, the only ones the
        // filtered list may show.
        Set<Long> meeting = new HashSet<>();
        for (Object item : stub.server.state.community.getJSONArray("records")) {
            long conditionId = ((JSONObject) item).getLongValue("conditionId");
            if (conditionId == 1 || conditionId == 4) {
                meeting.add(((JSONObject) item).getLongValue("reId"));
            }
        }
        // Hands the result to the home as if the filter had returned.
        shadowOf(main).receiveResult(request.intent, 1002, data);
        // The dialog check keeps the size from being read before the filtered load has finished.
        await(() -> home.presenter.getRecords().size() == meeting.size() && DialogUtils.loadingDialog == null);
        for (Record record : home.presenter.getRecords()) {
            assertTrue(meeting.contains(record.getReId()));
        }
        assertEquals("1,4", lastParams(stub, RECORDS).getString("conditions"));
        // The filter icon switches to its checked drawable while conditions are set.
        assertEquals(R.drawable.icon_home_title_filter_checked, shadowOf(home.mIvTitleRight.getDrawable()).getCreatedFromResId());
        assertEquals(View.GONE, main.mShadow.getVisibility());

        // The next time the filter opens with them marked.
        ConditionActivity again = openFilter();
        // The home now passes the chosen ids back to the filter.
        assertEquals("1,4", request.intent.getStringExtra("BUNDLE_CONDITIONS"));
        assertTrue(marked(condition(again, 0, 0)));
        assertTrue(marked(condition(again, 1, 0)));
        assertFalse(marked(condition(again, 2, 0)));
    }

    @Test
    public void resetClearsAllMarksAndTheScreenStaysOpen() {
        ConditionActivity filter = openFilter();
        tap(condition(filter, 0, 2));
        tap(condition(filter, 2, 0));

        tap(filter.findViewById(R.id.layout_btn_reset));
        // Reset keeps the screen open; only the marks are cleared, both in the data and in the
        // views.
        assertFalse(filter.isFinishing());
        for (ConditionGroup group : filter.presenter.getGroups()) {
            for (Condition condition : group.getList()) {
                assertFalse(condition.getSelected());
            }
        }
        assertFalse(marked(condition(filter, 0, 2)));
        assertFalse(marked(condition(filter, 2, 0)));
    }

    @Test
    public void tappingTheShadowClosesWithTheFilterUnchangedAndTheHomeShadowGoes() {
        ConditionActivity filter = openFilter();
        tap(condition(filter, 0, 0));
        // Requests so far, to show that closing through the shadow starts no reload.
        int recordCalls = calls(stub, RECORDS);

        tap(filter.mShadow);
        assertTrue(filter.isFinishing());
        assertEquals(1002, shadowOf(filter).getResultCode());
        // The same result code as OK but with no data.
        assertNull(shadowOf(filter).getResultIntent());

        shadowOf(main).receiveResult(request.intent, 1002, null);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.GONE, main.mShadow.getVisibility());
        // With no data the home's conditions stay empty, the icon stays unchecked and the records
        // request count is unchanged.
        assertEquals("", home.conditions);
        assertEquals(R.drawable.icon_home_title_filter, shadowOf(home.mIvTitleRight.getDrawable()).getCreatedFromResId());
        assertEquals(recordCalls, calls(stub, RECORDS));
    }
}
