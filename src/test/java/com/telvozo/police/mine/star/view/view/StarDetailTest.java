/*
 * Checks what tapping a favourite row does. The row opens the alarm or rent detail activity for
 * result, passing its Star and list position. The test then feeds fake results back into the
 * activity. A dealt alarm result rewrites the row's status, updates the cached Star and posts one
 * RecordChangeEvent on the shared EventBus. An unstar result removes the row from the list and the
 * cache without posting an event.
 */
package com.telvozo.police.mine.star.view.view;

import android.content.Intent;
import android.widget.TextView;

import com.telvozo.police.R;
import com.telvozo.police.db.bean.Star;
import com.telvozo.police.home.view.view.AlarmRecordDetailActivity;
import com.telvozo.police.home.view.view.RentRecordDetailActivity;
import com.telvozo.police.support.StubServerRule;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import app.db.StarDao;
import app.state.RecordChangeEvent;
import core.bus.EventBus;
import io.reactivex.disposables.Disposable;

import static com.telvozo.police.mine.star.view.view.StarScreen.cachedIds;
import static com.telvozo.police.mine.star.view.view.StarScreen.row;
import static com.telvozo.police.mine.star.view.view.StarScreen.rows;
import static com.telvozo.police.support.StubServerRule.await;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/**
 * A tapped row opens its alarm or rent detail for result; what the detail hands back is applied
 * to the row, the cache and (for a dealt alarm) the home list.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h2000dp")
public class StarDetailTest {
    @Rule
    public StubServerRule stub = new StubServerRule();

    @Before
    public void setUp() {
        StarScreen.logIn(stub);
    }

    /**
     * Clicks a row, takes the activity started for result and checks the target class, request
     * code 2000, the reId of the Star extra and the position extra; the default of -1 makes a
     * missing position fail the check.
     */
    private static ShadowActivity.IntentForResult tap(StarActivity star, int position, Class<?> detail, long reId) {
        row(star, position).performClick();
        ShadowActivity.IntentForResult started = shadowOf(star).getNextStartedActivityForResult();
        assertEquals(detail.getName(), started.intent.getComponent().getClassName());
        assertEquals(2000, started.requestCode);
        assertEquals(reId, (long) ((Star) started.intent.getSerializableExtra("BUNDLE_ARCHIVES")).getReId());
        assertEquals(position, started.intent.getIntExtra("BUNDLE_POSITION", -1));
        return started;
    }

    @Test
    public void aRowOpensItsDetailAndTheResultMarksItDealtOrUnstarsIt() {
        List<RecordChangeEvent> homeEvents = new ArrayList<>();
        // The subscription is made before the screen opens, so every event the screen posts is
        // collected.
        Disposable home = EventBus.getInstance().toObservable(RecordChangeEvent.class).subscribe(homeEvents::add);
        StarActivity star = StarScreen.open();
        await(() -> rows(star, R.id.tv_user_name).size() == 5);

        // Lu Lei's alarm (1041) dealt as an actual case; the favourite stays.
        ShadowActivity.IntentForResult alarm = tap(star, 0, AlarmRecordDetailActivity.class, 1041);
        // A result with BUNDLE_STAR 1, BUNDLE_DEALED 1 and BUNDLE_DEAL_RESULT 2 keeps the
        // favourite but marks it dealt with result 2.
        shadowOf(star).receiveResult(alarm.intent, 2000, new Intent().putExtra("BUNDLE_POSITION", 0)
                .putExtra("BUNDLE_STAR", 1).putExtra("BUNDLE_DEALED", 1).putExtra("BUNDLE_DEAL_RESULT", 2));
        assertEquals(star.getString(R.string.actual),
                ((TextView) row(star, 0).findViewById(R.id.tv_status)).getText().toString());
        // Index 0 of the cache is 1041, because the cache follows the server page's order.
        Star cached = StarDao.getInstance().findStars().get(0);
        assertEquals(1, cached.getDealStatus());
        assertEquals(2, cached.getDealResult());
        assertEquals(1, homeEvents.size());
        assertEquals(1041L, homeEvents.get(0).getReId());
        assertEquals(1, homeEvents.get(0).getDealStatus());
        assertEquals(2, homeEvents.get(0).getDealResult());

        // Chen Hong's rent record (1023) unstarred in its detail.
        ShadowActivity.IntentForResult rent = tap(star, 1, RentRecordDetailActivity.class, 1023);
        // BUNDLE_STAR 0 for position 1 removes 1023 from both the list and the cache.
        shadowOf(star).receiveResult(rent.intent, 2000, new Intent().putExtra("BUNDLE_POSITION", 1)
                .putExtra("BUNDLE_STAR", 0));
        assertEquals(Arrays.asList("Lu Lei", "Tang Bo", "Gao Qiang", "Sun Tao"), rows(star, R.id.tv_user_name));
        assertEquals(Arrays.asList(1041L, 1014L, 1012L, 1003L), cachedIds());
        // The count is still one, so an unstar result posts no home event.
        assertEquals(1, homeEvents.size());
        // EventBus is a singleton, so the subscription is disposed to keep it from collecting
        // events in later tests.
        home.dispose();
    }
}
