/*
 * Test helpers for the home tab. openHome builds MainActivity and waits for the first page of
 * records. That means a new getRecordList call on the StubServer, no loading dialog, and the
 * presenter holding the expected count. The path constants are used with calls and lastParams to
 * count and inspect the app's requests. row, text and shown read one laid-out list row.
 */
package com.telvozo.police.support;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.telvozo.police.home.view.view.HomeFragment;
import com.telvozo.police.main.view.MainActivity;

import org.robolectric.Robolectric;

import lib.common.core.widget.DialogUtils;

/**
 * Home tab helpers: the main screen opened with its home list loaded, the server's calls and
 * data, and the rows a list shows.
 */
public class HomeSupport {
    /**
     * These are request paths as the StubServer records them. calls and lastParams match them
     * exactly.
     */
    public static final String NEIGHS = "/app/safe/record/getNeighList";
    public static final String RECORDS = "/app/safe/record/getRecordList";
    public static final String CONDITIONS = "/app/safe/record/getConditionList";

    /**
     * Opens the main screen (the home tab shows at open) and waits until the server's first page,
     * of the given number of records, is shown.
     */
    public static HomeFragment openHome(StubServerRule stub, int records) {
        // Calls made before the screen opens are counted first, so the wait needs a call made by
        // this opening.
        int before = calls(stub, RECORDS);
        HomeFragment home = Robolectric.buildActivity(MainActivity.class).setup().get().homeFragment;
        // All three conditions must hold in the same round. For example, with records = 10, the
        // wait goes on until the dialog is gone and the presenter has 10 records.
        StubServerRule.await(() -> calls(stub, RECORDS) > before && DialogUtils.loadingDialog == null
                && home.presenter.getRecords().size() == records);
        return home;
    }

    public static int calls(StubServerRule stub, String path) {
        // Counts every call recorded so far whose path is exactly equal to the given one.
        return (int) stub.server.calls.stream().filter(c -> c.path.equals(path)).count();
    }

    /** The params of the last call on the path. */
    public static JSONObject lastParams(StubServerRule stub, String path) {
        return stub.server.lastCall(path).params();
    }

    /** The account's data on the community server (neighNos, read, ...). */
    public static JSONObject account(StubServerRule stub, String user) {
        return stub.server.state.community.getJSONObject("accounts").getJSONObject(user);
    }

    /** The row a list shows at the position, scrolled to and laid out. */
    public static View row(RecyclerView list, int position) {
        // Scrolling first and then laying out at 1080 by 1200 px makes a view holder exist for
        // that position, so findViewHolderForAdapterPosition can return it.
        list.scrollToPosition(position);
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1200, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1200);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    public static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    public static boolean shown(View row, int id) {
        // Only VISIBLE counts as shown. Both INVISIBLE and GONE give false.
        return row.findViewById(id).getVisibility() == View.VISIBLE;
    }
}
