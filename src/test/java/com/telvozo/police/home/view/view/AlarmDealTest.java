/*
 * Tests the alarm detail screen's deal flow against the stub server. setUp logs in and subscribes
 * to RecordChangeEvent on the shared EventBus before building the screen for record 50027. It then
 * waits for the detail to load and clears toasts, so each test sees only its own. A deal sends the
 * chosen disposition and remark, the screen reloads in its dealt form, and the caller gets result
 * 2000 and the home list gets an event. A refused deal leaves the screen as it was, and the remark
 * warns at 100 characters. tearDown disposes the subscription and destroys the activity.
 */
package com.telvozo.police.home.view.view;

import android.content.Intent;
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
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import app.state.RecordChangeEvent;
import core.bus.EventBus;
import io.reactivex.disposables.Disposable;

import static com.telvozo.police.support.DetailSupport.fromList;
import static com.telvozo.police.support.DetailSupport.layOut;
import static com.telvozo.police.support.DetailSupport.logIn;
import static com.telvozo.police.support.DetailSupport.record;
import static com.telvozo.police.support.StubServerRule.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/**
 * Dealing with an alarm on its detail screen: the chosen disposition and the remark go to the
 * server, and the screen, its result and the home list show the alarm dealt.
 */
@RunWith(RobolectricTestRunner.class)
public class AlarmDealTest {
    private static final String DEAL = "/app/safe/record/dealAlarm";

    @Rule
    public StubServerRule stub = new StubServerRule();

    private ActivityController<AlarmRecordDetailActivity> controller;
    private AlarmRecordDetailActivity detail;
    /**
     * Events may be posted off the test thread, so a copy-on-write list lets them be added while
     * the test reads.
     */
    private final List<RecordChangeEvent> posted = new CopyOnWriteArrayList<>();
    private Disposable listening;

    @Before
    public void setUp() {
        logIn(stub, "13800000001");
        // Subscribing before the screen is built catches every event it posts.
        listening = EventBus.getInstance().toObservable(RecordChangeEvent.class).subscribe(posted::add);
        // An undealt alarm with report rule 0 (reId 1027).
        controller = Robolectric.buildActivity(AlarmRecordDetailActivity.class,
                fromList(AlarmRecordDetailActivity.class, 50027, 0, 1027)).setup();
        detail = controller.get();
        // Filled people text means the record detail has loaded from the stub.
        await(() -> detail.mTvPeopleMsg.getText().length() > 0);
        // Clears toasts from the load so later assertions see only toasts from the test's own
        // actions.
        ShadowToast.reset();
    }

    @After
    public void tearDown() {
        listening.dispose();
        // Destroying the activity and disposing the subscription stop this test's screen and
        // listener from reaching later tests.
        controller.destroy();
    }

    private static String text(TextView view) {
        return view.getText().toString();
    }

    @Test
    public void chosenDispositionAndRemarkAreSentAndTheAlarmShowsDealt() {
        // Tap the second disposition's check mark.
        layOut(detail.mRcyDealType).getChildAt(1).findViewById(R.id.img_combobox_check).performClick();
        // Selection updates the adapter data asynchronously, so the test waits for it.
        await(() -> detail.dealTypeAdapter.getData().get(1).getSelected());
        // Selection is single: choosing the second item leaves the first unselected.
        assertFalse(detail.dealTypeAdapter.getData().get(0).getSelected());
        detail.mEdtContent.setText("Case passed to the station.");
        detail.findViewById(R.id.btn_deal).performClick();

        await(() -> detail.mLayoutRecordDealStatus.getVisibility() == View.VISIBLE);
        JSONObject sent = stub.server.lastCall(DEAL).body.getJSONObject("params");
        assertEquals(50027, sent.getIntValue("recordId"));
        // The second disposition is sent as dealResult 2.
        assertEquals(2, sent.getIntValue("dealResult"));
        assertEquals("Case passed to the station.", sent.getString("dealRemark"));
        // The stub's own record now has dealStatus 1.
        assertEquals(1, record(stub, 50027).getIntValue("dealStatus"));
        // The detail is reloaded in its dealt form.
        assertEquals(View.GONE, detail.mLayoutDeal.getVisibility());
        assertEquals(View.VISIBLE, detail.mLayoutRecordDealContent.getVisibility());
        assertEquals("Dealt with", text(detail.mTvRecordDealStatus));
        assertEquals("Actual case", text(detail.mTvRecordDealResult));
        assertEquals("13800000001", text(detail.mTvRecordDealPeople));
        assertEquals("Case passed to the station.", text(detail.mTvRecordDealContent));
        // The caller learns of it, and so does the home list (reId 1027 dealt with result 2).
        Intent result = shadowOf(detail).getResultIntent();
        // The screen returns result code 2000, with its deal status and result as extras.
        assertEquals(2000, shadowOf(detail).getResultCode());
        assertEquals(1, result.getIntExtra("BUNDLE_DEALED", 0));
        assertEquals(2, result.getIntExtra("BUNDLE_DEAL_RESULT", 0));
        // Takes the first event with deal status 1, skipping any other events posted earlier.
        RecordChangeEvent dealt = posted.stream().filter(s -> s.getDealStatus() == 1).findFirst().get();
        assertEquals(1027, dealt.getReId());
        assertEquals(2, dealt.getDealResult());
    }

    @Test
    public void refusedDealIsReportedThroughTheErrorCodes() {
        // Someone else dealt with it meanwhile: the server refuses with 10000.
        record(stub, 50027).put("dealStatus", 1);

        // The stub refuses the deal with code 10000, because the record is already dealt.
        detail.findViewById(R.id.btn_deal).performClick();

        await(() -> ShadowToast.getLatestToast() != null);
        assertEquals(detail.getString(2131624075), ShadowToast.getTextOfLatestToast());
        // After the refusal the deal form stays visible and no result is set.
        assertEquals(View.VISIBLE, detail.mLayoutDeal.getVisibility());
        assertNull(shadowOf(detail).getResultIntent());
    }

    @Test
    public void remarkWarnsAtOneHundredCharacters() {
        // 99 characters, built by replacing the NUL characters of a 99-element char array, stay
        // under the limit and give no toast.
        detail.mEdtContent.setText(new String(new char[99]).replace('\0', 'a'));
        assertNull(ShadowToast.getLatestToast());

        // The hundredth character triggers the warning.
        detail.mEdtContent.append("a");

        assertEquals("At most 100 characters", ShadowToast.getTextOfLatestToast());
    }
}
