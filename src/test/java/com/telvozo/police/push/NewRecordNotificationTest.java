/*
 * Checks that a cmd 1004 push, delivered through JPushInterface.deliverMessage, gives one
 * notification per record on the new-record channel, one RecordChangeEvent and one
 * RecordRefreshEvent each, and that tapping a notification opens the detail screen chosen by
 * recordType and posts a NewRecordClickEvent. The test subscribes to the EventBus first, delivers
 * the pushes, and runs the main looper so that the receivers and posted work run. Only then does
 * it read the notifications from the shadow NotificationManager and tap them through
 * PushPayloads.tap.
 */
package com.telvozo.police.push;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import com.telvozo.police.home.view.view.AlarmRecordDetailActivity;
import com.telvozo.police.home.view.view.RentRecordDetailActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

import app.state.RecordRefreshEvent;
import app.state.RecordChangeEvent;
import app.state.NewRecordClickEvent;
import cn.jpush.android.api.JPushInterface;
import core.bus.EventBus;
import io.reactivex.observers.TestObserver;

import static com.telvozo.police.push.PushPayloads.logInLocally;
import static com.telvozo.police.push.PushPayloads.push;
import static com.telvozo.police.push.PushPayloads.recordInfo;
import static com.telvozo.police.push.PushPayloads.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * cmd 1004, delivered through the JPush stand-in: a notification on the new-record channel, the
 * home list asked to refresh, and a tap that opens the record's detail.
 */
@RunWith(RobolectricTestRunner.class)
public class NewRecordNotificationTest {
    private Application app;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        // Pushes are handled only for a logged-in user (see PushReceiveTest), so a session is set
        // up before each test.
        logInLocally("13800000001");
    }

    @Test
    public void newRecordIsNotifiedRefreshesHomeAndTapOpensItsDetail() {
        // The three observers subscribe before any push is delivered, so that every event the
        // pushes and taps raise is recorded.
        TestObserver<RecordChangeEvent> states = EventBus.getInstance().toObservable(RecordChangeEvent.class).test();
        TestObserver<RecordRefreshEvent> refreshes = EventBus.getInstance().toObservable(RecordRefreshEvent.class).test();
        TestObserver<NewRecordClickEvent> syncs = EventBus.getInstance().toObservable(NewRecordClickEvent.class).test();
        long now = System.currentTimeMillis();
        JPushInterface.deliverMessage(app, push(now, "60", 1004, "New alarm", "Elm Court, gate 2", recordInfo(0, 7001)));
        // The second pid is one millisecond later than the first. A push whose pid is not newer
        // than the last handled one is dropped, so sending both with the same time would leave
        // only one notification.
        JPushInterface.deliverMessage(app, push(now + 1, "60", 1004, "New rental", "Oak Yard 3", recordInfo(1, 7002)));
        // Runs the broadcast receivers and anything they posted, so that the events and
        // notifications below exist.
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(2, states.valueCount());
        // Only the first event is checked for being a new record.
        assertTrue(states.values().get(0).isNewRecord());
        assertEquals(2, refreshes.valueCount());
        NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        List<Notification> shown = shadowOf(manager).getAllNotifications();
        assertEquals(2, shown.size());
        // The order in which the manager lists the notifications is not relied on, so the alarm is
        // picked by its title and the rental is whichever one remains.
        Notification alarm = shown.get(0).extras.getString(Notification.EXTRA_TITLE).equals("New alarm") ? shown.get(0) : shown.get(1);
        Notification rent = alarm == shown.get(0) ? shown.get(1) : shown.get(0);
        assertEquals("THEME_CHANNEL_NEW_RECORD", alarm.getChannelId());
        assertEquals("Elm Court, gate 2", alarm.extras.getString(Notification.EXTRA_TEXT));

        // The tap sends the notification's saved broadcast and returns the activity it starts.
        // recordType 0 gives AlarmRecordDetailActivity, with the id and type as extras.
        Intent detail = tap(alarm);
        assertEquals(AlarmRecordDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals(7001L, detail.getLongExtra("BUNDLE_RECORD_ID", -1));
        assertEquals(0, detail.getIntExtra("BUNDLE_RECORD_TYPE", -1));
        // Each tap posts a NewRecordClickEvent, so index 0 belongs to this first tap and index 1
        // to the second.
        assertEquals(7001L, syncs.values().get(0).getRecordId());

        detail = tap(rent);
        assertEquals(RentRecordDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals(7002L, detail.getLongExtra("BUNDLE_RECORD_ID", -1));
        assertEquals(1, syncs.values().get(1).getRecordType());
        // The observers are disposed so that they do not keep listening on the shared EventBus in
        // later tests.
        states.dispose();
        refreshes.dispose();
        syncs.dispose();
    }
}
