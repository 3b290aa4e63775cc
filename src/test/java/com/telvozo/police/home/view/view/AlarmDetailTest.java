/*
 * Drives AlarmRecordDetailActivity under Robolectric against the stub server and checks what it
 * shows, how it fails and how it reacts to bus events. Each test logs in, builds the activity from
 * an intent made by DetailSupport, and waits with await until the detail reply has filled the
 * views. It then asserts on the activity's fields and on the request bodies the stub server
 * recorded. Every RecordChangeEvent posted during a test is captured in a list, so its count and
 * contents can be checked. Two tests swap RxJava's computation scheduler for a TestScheduler so
 * the delayed close only happens when the test advances the clock.
 */
package com.telvozo.police.home.view.view;

import android.app.Application;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.telvozo.police.R;
import com.telvozo.police.support.StubServerRule;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.text.SimpleDateFormat;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.TimeUnit;

import app.state.RecordChangeEvent;
import app.state.NewRecordClickEvent;
import cn.jpush.android.api.JPushInterface;
import core.bus.EventBus;
import io.reactivex.disposables.Disposable;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.TestScheduler;
import stubserver.StubServer;

import static com.telvozo.police.push.PushPayloads.push;
import static com.telvozo.police.push.PushPayloads.recordInfo;
import static com.telvozo.police.push.PushPayloads.tap;
import static com.telvozo.police.support.DetailSupport.fromList;
import static com.telvozo.police.support.DetailSupport.fromNotification;
import static com.telvozo.police.support.DetailSupport.imageRes;
import static com.telvozo.police.support.DetailSupport.logIn;
import static com.telvozo.police.support.StubServerRule.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The alarm detail: what it shows for a record opened from the home list or a notification, a
 * failed load, and a notification for another record while it is open.
 */
@RunWith(RobolectricTestRunner.class)
public class AlarmDetailTest {
    /**
     * Path of the detail request; lastCall on it gives the latest recorded body, or null when the
     * activity never asked for a detail.
     */
    private static final String DETAIL = "/app/safe/record/getRecordDetail";

    @Rule
    public StubServerRule stub = new StubServerRule();

    private ActivityController<AlarmRecordDetailActivity> controller;
    /**
     * Copy-on-write, so the bus subscriber can add while the test thread reads size and elements.
     */
    private final List<RecordChangeEvent> posted = new CopyOnWriteArrayList<>();
    /**
     * Kept so tearDown can dispose it; the bus is a shared instance, so an undisposed subscriber
     * would keep filling an old test's list.
     */
    private Disposable listening;

    @Before
    public void setUp() {
        logIn(stub, "13800000001");
        // Subscribes before any test opens the activity, so an event posted while the first detail
        // loads is not missed.
        listening = EventBus.getInstance().toObservable(RecordChangeEvent.class).subscribe(posted::add);
    }

    @After
    public void tearDown() {
        // Every test must call open, because tearDown destroys the controller it sets.
        listening.dispose();
        controller.destroy();
        // Undoes the TestScheduler handler two tests install, so later tests get real computation
        // timing.
        RxJavaPlugins.reset();
    }

    private AlarmRecordDetailActivity open(Intent intent) {
        // setup drives the activity through create, start and resume, so its first requests are
        // already under way on return.
        controller = Robolectric.buildActivity(AlarmRecordDetailActivity.class, intent).setup();
        return controller.get();
    }

    /**
     * Converts to String so assertEquals compares against String literals rather than a
     * CharSequence.
     */
    private static String text(TextView view) {
        return view.getText().toString();
    }

    @Test
    public void dealtAlarmFromTheListShowsItsDetailAndIsMarkedRead() {
        // Opened as from the home list: recordId 50006 and recordType 0 go to the server, and reId
        // 1006 is what comes back on the bus.
        AlarmRecordDetailActivity detail = open(fromList(AlarmRecordDetailActivity.class, 50006, 0, 1006));

        // The people line stays empty until the detail reply is bound, so a non-empty value means
        // the views are filled.
        await(() -> text(detail.mTvPeopleMsg).length() > 0);
        JSONObject asked = stub.server.lastCall(DETAIL).body.getJSONObject("params");
        assertEquals(50006, asked.getIntValue("recordId"));
        assertEquals(0, asked.getIntValue("recordType"));
        assertEquals("Alarm details", text(detail.mTvTitle));
        assertEquals("Zheng Kai/Female/41", text(detail.mTvPeopleMsg));
        assertEquals("110166196107071222", text(detail.mTvPeopleCertId));
        assertEquals("87%", text(detail.mTvSimilarity));
        assertEquals(87, detail.mPrbSimilarity.getProgress());
        assertEquals("A person matching a wanted notice was caught on camera.", text(detail.mTvRecordContent));
        assertEquals("Wanted", text(detail.mTvMemberSign));
        assertEquals("Maple Court north gate", text(detail.mTvRecordAddr));
        // Both sides format in the default time zone, so the check holds wherever it runs; the
        // record time shows seconds, the deal time below only minutes.
        assertEquals(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(1764624480000L), text(detail.mTvRecordTime));
        assertEquals("Maple Court car park entrance", text(detail.mTvRecordLastAddr));
        // Dealt: the deal input is gone and the deal rows tell how.
        assertEquals(View.GONE, detail.mLayoutDeal.getVisibility());
        assertEquals(View.VISIBLE, detail.mLayoutRecordDealResult.getVisibility());
        assertEquals("Dealt with", text(detail.mTvRecordDealStatus));
        assertEquals("Actual case", text(detail.mTvRecordDealResult));
        assertEquals(new SimpleDateFormat("yyyy-MM-dd HH:mm").format(1764631680000L), text(detail.mTvRecordDealTime));
        assertEquals("13800000001", text(detail.mTvRecordDealPeople));
        assertEquals("Case opened.", text(detail.mTvRecordDealContent));
        // The plain star: this record is not among the user's favourites.
        assertEquals(R.drawable.img_star_normal, imageRes(detail.mIvTitleRight));
        // The home list is told to mark the row (reId 1006) read.
        assertEquals(1, posted.size());
        assertEquals(1006, posted.get(0).getReId());
        // Opening reports the row as read only; the event carries dealStatus -1, not the record's
        // dealt state.
        assertEquals(-1, posted.get(0).getDealStatus());
    }

    @Test
    public void notificationOpensAnUndealtStarredAlarmByIdAndType() {
        // A notification carries only the record id and type, with no reId.
        AlarmRecordDetailActivity detail = open(fromNotification(AlarmRecordDetailActivity.class, 50041, 0));

        await(() -> text(detail.mTvPeopleMsg).length() > 0);
        assertEquals("Lu Lei/Male/21", text(detail.mTvPeopleMsg));
        assertEquals(R.drawable.img_star_collected, imageRes(detail.mIvTitleRight));
        assertEquals(View.VISIBLE, detail.mLayoutDeal.getVisibility());
        assertEquals(View.GONE, detail.mLayoutRecordDealStatus.getVisibility());
        assertEquals(View.GONE, detail.mLayoutRecordDealContent.getVisibility());
        assertEquals(View.VISIBLE, detail.mLayoutRecordLastTime.getVisibility());
        // Two deal choices are offered, and the result defaults to 1.
        assertEquals(2, detail.dealTypeAdapter.getData().size());
        assertEquals(1, detail.getDealResult());
    }

    @Test
    public void reportRuleOneHidesTheLastSeenRowsAndNamesTheStartAddress() {
        AlarmRecordDetailActivity detail = open(fromNotification(AlarmRecordDetailActivity.class, 50035, 0));

        await(() -> text(detail.mTvPeopleMsg).length() > 0);
        assertEquals(View.GONE, detail.mLayoutRecordLastTime.getVisibility());
        assertEquals(View.GONE, detail.mLayoutRecordLastAddr.getVisibility());
        assertEquals("Start address", text(detail.mTvTabAddr));
        assertEquals(View.VISIBLE, detail.mLayoutDeal.getVisibility());
    }

    @Test
    public void failedLoadToastsAndCloses() {
        TestScheduler clock = new TestScheduler();
        // Computation schedulers are taken from this handler from here on, so the one-second
        // finisher waits for advanceTimeBy.
        RxJavaPlugins.setComputationSchedulerHandler(scheduler -> clock);
        // Clears earlier toasts, so the latest toast read at the end is this test's own.
        ShadowToast.reset();
        // An id whose detail load fails in this test.
        AlarmRecordDetailActivity detail = open(fromNotification(AlarmRecordDetailActivity.class, 59999, 0));

        await(() -> stub.server.lastCall(DETAIL) != null);
        // The clock has not moved yet, so the finisher cannot have fired even though the reply is
        // in.
        assertTrue(!detail.isFinishing());
        // The finisher runs one second (of the test clock) after the failed reply.
        await(() -> {
            // Each poll moves the clock a further second, so the wait holds even if the reply
            // arrives after the first poll.
            clock.advanceTimeBy(1, TimeUnit.SECONDS);
            return detail.isFinishing();
        });
        assertEquals("Handled", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void refusedDealChoicesCloseTheScreenWithoutAskingForTheDetail() {
        TestScheduler clock = new TestScheduler();
        RxJavaPlugins.setComputationSchedulerHandler(scheduler -> clock);
        // The deal choices request is made to fail with an API error.
        stub.server.secured("/app/safe/record/getDetailType", call -> {
            throw new StubServer.ApiError(10000, "busy");
        });
        AlarmRecordDetailActivity detail = open(fromList(AlarmRecordDetailActivity.class, 50006, 0, 1006));

        await(() -> {
            clock.advanceTimeBy(1, TimeUnit.SECONDS);
            return detail.isFinishing();
        });
        // No detail request was recorded: the failed deal choices request ends the screen before
        // the detail is asked for.
        assertNull(stub.server.lastCall(DETAIL));
    }

    @Test
    public void openDetailFollowsANewRecordClickForAnotherRecord() {
        AlarmRecordDetailActivity detail = open(fromList(AlarmRecordDetailActivity.class, 50006, 0, 1006));
        await(() -> text(detail.mTvPeopleMsg).length() > 0);

        // The event names only the recordId and type, the same two values a notification carries.
        NewRecordClickEvent other = new NewRecordClickEvent();
        other.setRecordId(50041);
        other.setRecordType(0);
        EventBus.getInstance().post(other);

        await(() -> text(detail.mTvPeopleMsg).equals("Lu Lei/Male/21"));
        assertEquals(50041, detail.getRecordId());
        // 50006 was dealt, 50041 is not: the deal input is back and the deal rows are gone.
        assertEquals(View.VISIBLE, detail.mLayoutDeal.getVisibility());
        assertEquals(View.GONE, detail.mLayoutRecordDealStatus.getVisibility());
        assertEquals(50041, stub.server.lastCall(DETAIL).body.getJSONObject("params").getIntValue("recordId"));
        // The event held no reId, yet 1041 is posted, so the reId reported comes from the newly
        // loaded detail.
        assertEquals(1041, posted.get(posted.size() - 1).getReId());
    }

    @Test
    public void rentNotificationTappedOverTheAlarmDetailOpensTheRentDetailAndLeavesThisOne() {
        AlarmRecordDetailActivity detail = open(fromNotification(AlarmRecordDetailActivity.class, 50041, 0));
        await(() -> text(detail.mTvPeopleMsg).length() > 0);
        Application app = RuntimeEnvironment.getApplication();
        // A rental push for record 50003 arrives while the alarm detail is open.
        JPushInterface.deliverMessage(app, push(1004, "New rental", "Oak Yard 3", recordInfo(1, 50003)));
        // Runs the main looper, so the delivered message has been turned into a notification
        // before it is looked up.
        shadowOf(Looper.getMainLooper()).idle();
        NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);

        // Gives the intent that tapping the first notification would start.
        Intent started = tap(shadowOf(manager).getAllNotifications().get(0));

        assertEquals(RentRecordDetailActivity.class.getName(), started.getComponent().getClassName());
        // The record id travels as a long extra, read with -1 as the default.
        assertEquals(50003L, started.getLongExtra("BUNDLE_RECORD_ID", -1));
        assertEquals(50041, detail.getRecordId());
        assertEquals(0, detail.getRecordType());
        assertEquals("Lu Lei/Male/21", text(detail.mTvPeopleMsg));
        // The last detail request is still for 50041: the rental tap did not make this screen
        // reload.
        assertEquals(50041, stub.server.lastCall(DETAIL).body.getJSONObject("params").getIntValue("recordId"));
    }
}
