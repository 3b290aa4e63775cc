/*
 * Drives RentRecordDetailActivity under Robolectric against the stub server, opening it with
 * intents built by DetailSupport and checking the fields it binds once the record reply arrives.
 * setUp logs a user in and subscribes to the EventBus stream of RecordChangeEvent so tests can see
 * what the screen posts. tearDown disposes that subscription, destroys the activity and resets
 * RxJava hooks, because the bus and the Rx plugins are process-wide and would otherwise reach into
 * later tests. Loading is asynchronous, so each test waits for a bound field before asserting.
 */
package com.telvozo.police.home.view.view;

import android.content.Intent;
import android.widget.TextView;

import com.telvozo.police.R;
import com.telvozo.police.support.StubServerRule;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.text.SimpleDateFormat;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.TimeUnit;

import app.state.RecordChangeEvent;
import core.bus.EventBus;
import io.reactivex.disposables.Disposable;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.TestScheduler;

import static com.telvozo.police.support.DetailSupport.fromList;
import static com.telvozo.police.support.DetailSupport.fromNotification;
import static com.telvozo.police.support.DetailSupport.imageRes;
import static com.telvozo.police.support.DetailSupport.logIn;
import static com.telvozo.police.support.StubServerRule.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

/**
 * The rent record detail: what it shows for a rent or rent-over record, and a failed load.
 */
@RunWith(RobolectricTestRunner.class)
public class RentDetailTest {
    @Rule
    public StubServerRule stub = new StubServerRule();

    /**
     * Set by open or directly by the failure test; tearDown calls destroy on it, so every test
     * must build an activity or tearDown throws a NullPointerException.
     */
    private ActivityController<RentRecordDetailActivity> controller;
    /**
     * Collects every RecordChangeEvent posted during the test; a copy-on-write list lets the
     * subscriber append while the test thread reads it without a ConcurrentModificationException.
     */
    private final List<RecordChangeEvent> posted = new CopyOnWriteArrayList<>();
    private Disposable listening;

    @Before
    public void setUp() {
        logIn(stub, "13800000001");
        // Subscribed before any activity opens, so an event posted while the detail loads is not
        // missed.
        listening = EventBus.getInstance().toObservable(RecordChangeEvent.class).subscribe(posted::add);
    }

    @After
    public void tearDown() {
        listening.dispose();
        controller.destroy();
        RxJavaPlugins.reset();
    }

    /**
     * Builds the activity through create, start and resume, then blocks until the people line has
     * text, which marks the reply as bound; tests assert only after this returns.
     */
    private RentRecordDetailActivity open(Intent intent) {
        controller = Robolectric.buildActivity(RentRecordDetailActivity.class, intent).setup();
        RentRecordDetailActivity detail = controller.get();
        await(() -> text(detail.mTvPeopleMsg).length() > 0);
        return detail;
    }

    private static String text(TextView view) {
        return view.getText().toString();
    }

    @Test
    public void rentRecordFromTheListShowsItsDetail() {
        RentRecordDetailActivity detail = open(fromList(RentRecordDetailActivity.class, 50003, 1, 1003));

        assertEquals("Rental record", text(detail.mTvTitle));
        assertEquals("Sun Tao/Male/53", text(detail.mTvPeopleMsg));
        assertEquals("110133197304041111", text(detail.mTvPeopleCertId));
        assertEquals("Renting", text(detail.mTvPeopleLabel));
        assertEquals(R.drawable.draw_home_want_rent_label, shadowOf(detail.mTvPeopleLabel.getBackground()).getCreatedFromResId());
        assertEquals("Rent registration", text(detail.mTvRentChangeType));
        assertEquals("12 Maple Road, Block 4, Room 404", text(detail.mTvRentAddr));
        // The expected in-time is formatted from the same epoch millis in the default time zone,
        // so the check holds whatever zone the test machine uses.
        assertEquals(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(1764587340000L), text(detail.mTvRentInTime));
        assertEquals("Temporary resident", text(detail.mTvRentPeopleType));
        assertEquals("Tenant", text(detail.mTvRentPeopleSign));
        assertEquals("Lease for one year.", text(detail.mTvRentExplain));
        // 1003 is one of the user's favourites.
        assertEquals(R.drawable.ic_collect_full, imageRes(detail.mIvTitleRight));
        // The first event posted carries the reId 1003 given in the list intent.
        assertEquals(1003, posted.get(0).getReId());
    }

    @Test
    public void rentOverRecordFromANotificationShowsTheMovedOutLabels() {
        RentRecordDetailActivity detail = open(fromNotification(RentRecordDetailActivity.class, 50009, 2));

        assertEquals("Xu Fang/Male/29", text(detail.mTvPeopleMsg));
        assertEquals("Moved out", text(detail.mTvPeopleLabel));
        assertEquals("Rent ended", text(detail.mTvRentChangeType));
        assertEquals("Tenant", text(detail.mTvRentPeopleType));
        // No reId is passed in the notification intent, and the star shows empty for this record.
        assertEquals(R.drawable.ic_collect_empty, imageRes(detail.mIvTitleRight));
    }

    @Test
    public void failedLoadToastsAndCloses() {
        // The TestScheduler stands in for every computation scheduler, so any delay on it passes
        // only when the test advances it; tearDown's reset undoes the handler.
        TestScheduler clock = new TestScheduler();
        RxJavaPlugins.setComputationSchedulerHandler(scheduler -> clock);
        // Clears toasts from earlier tests so the final assertion sees only this screen's.
        ShadowToast.reset();
        controller = Robolectric.buildActivity(RentRecordDetailActivity.class,
                fromNotification(RentRecordDetailActivity.class, 59999, 1)).setup();
        RentRecordDetailActivity detail = controller.get();

        // Waits until the detail request reaches the stub; the screen must still be open then, so
        // the close comes after a delay rather than at once.
        await(() -> stub.server.lastCall("/app/safe/record/getRecordDetail") != null);
        assertFalse(detail.isFinishing());
        // Each poll moves virtual time forward one second and then checks, so time advances in
        // steps until the activity reports it is finishing.
        await(() -> {
            clock.advanceTimeBy(1, TimeUnit.SECONDS);
            return detail.isFinishing();
        });
        assertEquals("Handled", ShadowToast.getTextOfLatestToast());
    }
}
