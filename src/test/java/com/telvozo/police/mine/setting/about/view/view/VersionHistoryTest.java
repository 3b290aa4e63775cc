/*
 * Builds the version history screen after editing the stub server's seeded versions. It waits
 * until the RecyclerView has laid out three rows, then reads the time, number and notes views of
 * the first and last rows. The first entry gets a fixed release text and the third loses its time,
 * so both cases appear: a present time is shown as sent and a missing one as a dash. Version
 * numbers are shown with a V in front.
 */
package com.telvozo.police.mine.setting.about.view.view;

import android.view.View;
import android.widget.TextView;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.telvozo.police.R;
import com.telvozo.police.support.SessionSupport;
import com.telvozo.police.support.StubServerRule;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static com.telvozo.police.support.StubServerRule.await;
import static org.junit.Assert.assertEquals;

/**
 * The version history opened from the about screen.
 */
@RunWith(RobolectricTestRunner.class)
public class VersionHistoryTest {
    @Rule
    public StubServerRule stub = new StubServerRule();

    /**
     * Reads the text of a view inside one row by its id; the cast fails if that view is not a
     * TextView.
     */
    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    @Test
    public void listsTheServersVersionsWithTimeOrDash() {
        JSONArray versions = stub.server.state.cloud.getJSONArray("versions");
        // The release date comes as text, shown as it is.
        versions.getJSONObject(0).put("passTime", "2025-09-05");
        versions.getJSONObject(2).remove("passTime");
        SessionSupport.logIn(stub, "13800000001");

        NewFunctionActivity history = Robolectric.buildActivity(NewFunctionActivity.class).setup().get();
        // getChildCount counts only rows already laid out, so three means every seeded version is
        // on screen.
        await(() -> history.mRcyVersion.getChildCount() == 3);

        View first = history.mRcyVersion.getChildAt(0);
        assertEquals("2025-09-05", text(first, R.id.tv_version_time));
        assertEquals("V0.9.0", text(first, R.id.tv_version_number));
        assertEquals("First release: records, archives and favourites.", text(first, R.id.tv_version_function));
        View last = history.mRcyVersion.getChildAt(2);
        assertEquals("V1.1.0", text(last, R.id.tv_version_number));
        // The entry whose passTime was removed shows "-" in place of a time.
        assertEquals("-", text(last, R.id.tv_version_time));
        assertEquals("Faster record list and a clearer alarm detail.", text(last, R.id.tv_version_function));
    }
}
