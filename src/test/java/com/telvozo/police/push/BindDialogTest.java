/*
 * Covers pushes with cmd 1003 delivered through PushClient. Each push posts a RecordRefreshEvent.
 * An unbound push removes the cached favourites in the listed neighbourhoods at once. Both pushes
 * queue in PushQueue and open one ActivityDialog in a new task, which shows them one after the
 * other. Confirming the first hides the dialog until the next is shown; confirming the last opens
 * MainActivity and finishes the dialog.
 */
package com.telvozo.police.push;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.telvozo.police.R;
import com.telvozo.police.common.dialog.view.ActivityDialog;
import com.telvozo.police.db.bean.Star;
import com.telvozo.police.main.view.MainActivity;
import com.telvozo.police.support.StubServerRule;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import app.db.StarDao;
import app.push.client.sdk.PushClient;
import app.state.RecordRefreshEvent;
import core.bus.EventBus;
import io.reactivex.observers.TestObserver;
import push.queue.PushQueue;

import static com.telvozo.police.push.PushPayloads.enableClicks;
import static com.telvozo.police.push.PushPayloads.lackNeighs;
import static com.telvozo.police.push.PushPayloads.logInLocally;
import static com.telvozo.police.push.PushPayloads.push;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * cmd 1003, delivered through the third push client's stand-in: the bound/unbound dialog over
 * the app, one queued push after the other, and the clean-up on unbind.
 */
@RunWith(RobolectricTestRunner.class)
public class BindDialogTest {
    private Application app;

    @Before
    public void setUp() throws Exception {
        enableClicks();
        app = RuntimeEnvironment.getApplication();
        // The queue is a singleton, so leftover pushes from an earlier test are cleared before
        // this one starts.
        PushQueue.getInstance().queue.clear();
        logInLocally("13800000001");
        List<Star> stars = new ArrayList<>();
        // Caches three favourites, reIds 1100, 1200 and 1300, in neighbourhoods 11, 12 and 13.
        for (long neighNo : new long[]{11, 12, 13}) {
            Star star = new Star();
            star.setReId(neighNo * 100);
            star.setNeighNo(neighNo);
            stars.add(star);
        }
        StarDao.getInstance().saveStars(stars);
    }

    private static List<String> rows(ActivityDialog dialog) {
        shadowOf(Looper.getMainLooper()).idle();
        List<String> names = new ArrayList<>();
        RecyclerView list = dialog.mRvyBody;
        for (int i = 0; i < list.getChildCount(); i++) {
            names.add(((TextView) list.getChildAt(i).findViewById(R.id.tv_push_received_lack_neigh)).getText().toString());
        }
        return names;
    }

    @Test
    public void bindPushesQueueInOneDialogAndUnbindDropsThoseFavourites() {
        TestObserver<RecordRefreshEvent> refreshes = EventBus.getInstance().toObservable(RecordRefreshEvent.class).test();
        long now = System.currentTimeMillis();
        // The first push is the unbound message for neighbourhoods 11 and 12; the second, one
        // millisecond later, is the bound message for 14.
        PushClient.deliverMessage(app, push(now, "60", 1003, "Neighbourhoods changed",
                app.getString(R.string.message_ubbound), lackNeighs(11, "Elm Court", 12, "Oak Yard")));
        PushClient.deliverMessage(app, push(now + 1, "60", 1003, "Neighbourhoods changed",
                app.getString(R.string.message_bound), lackNeighs(14, "Ash Row")));
        shadowOf(Looper.getMainLooper()).idle();
        refreshes.dispose();

        // Two refresh events were posted, one per push.
        assertEquals(2, refreshes.valueCount());
        List<Star> left = StarDao.getInstance().findStars();
        // Only neighbourhood 13 is left: 11 and 12 are removed by the unbound push, and 14 matches
        // no cached favourite.
        assertEquals(1, left.size());
        assertEquals(13, left.get(0).getNeighNo());

        Intent open = shadowOf(app).getNextStartedActivity();
        assertEquals(ActivityDialog.class.getName(), open.getComponent().getClassName());
        // The dialog is started from the application context, which requires a new task.
        assertTrue((open.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);
        ActivityDialog dialog = Robolectric.buildActivity(ActivityDialog.class, open).setup().get();
        assertEquals("Neighbourhoods changed", dialog.mTvTitle.getText().toString());
        assertEquals(app.getString(R.string.message_ubbound), dialog.mTvMsg.getText().toString());
        // The dialog shows the first queued push and its neighbourhood names.
        assertEquals(List.of("Elm Court", "Oak Yard"), rows(dialog));

        dialog.findViewById(R.id.confirm).performClick();
        // Confirming hides the dialog body at once, and the next push's contents appear only
        // later, so that is awaited.
        assertEquals(View.GONE, dialog.mLayoutDialog.getVisibility());
        StubServerRule.await(() -> dialog.mLayoutDialog.getVisibility() == View.VISIBLE);
        assertEquals(app.getString(R.string.message_bound), dialog.mTvMsg.getText().toString());
        assertEquals(List.of("Ash Row"), rows(dialog));

        dialog.findViewById(R.id.confirm).performClick();
        // Confirming the last queued push opens MainActivity and finishes the dialog.
        assertEquals(MainActivity.class.getName(), shadowOf(dialog).getNextStartedActivity().getComponent().getClassName());
        assertTrue(dialog.isFinishing());
    }
}
