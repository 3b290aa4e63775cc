/*
 * Checks the star in the alarm detail's title bar: a tap adds the record to the user's favourites
 * on the stub server, a second tap removes it, and a refusal from the server puts the icon back.
 * setUp logs in, opens from the list an alarm the user has not starred, and waits for the detail
 * before clearing toasts. Each test then sees only its own toasts. The activity hands the star
 * state back to its caller in its result intent under BUNDLE_STAR, which star() reads.
 */
package com.telvozo.police.home.view.view;

import com.telvozo.police.R;
import com.telvozo.police.db.bean.Star;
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

import java.util.Collections;

import app.db.StarDao;

import static com.telvozo.police.support.DetailSupport.favourites;
import static com.telvozo.police.support.DetailSupport.fromList;
import static com.telvozo.police.support.DetailSupport.imageRes;
import static com.telvozo.police.support.DetailSupport.logIn;
import static com.telvozo.police.support.StubServerRule.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Starring and unstarring an alarm from the star in its detail's title bar.
 */
@RunWith(RobolectricTestRunner.class)
public class AlarmStarTest {
    /**
     * The account used both to log in and to look up favourites on the stub server.
     */
    private static final String USER = "13800000001";

    @Rule
    public StubServerRule stub = new StubServerRule();

    private ActivityController<AlarmRecordDetailActivity> controller;
    private AlarmRecordDetailActivity detail;

    @Before
    public void setUp() {
        logIn(stub, USER);
        // An alarm the user has not starred (reId 1027).
        controller = Robolectric.buildActivity(AlarmRecordDetailActivity.class,
                fromList(AlarmRecordDetailActivity.class, 50027, 0, 1027)).setup();
        detail = controller.get();
        // The first tap comes only after the detail has loaded.
        await(() -> detail.mTvPeopleMsg.getText().length() > 0);
        // Cleared after loading, so a toast from opening cannot satisfy a later toast wait.
        ShadowToast.reset();
    }

    @After
    public void tearDown() {
        controller.destroy();
    }

    /**
     * Gives -1 when the result intent has no BUNDLE_STAR extra.
     */
    private int star() {
        return shadowOf(detail).getResultIntent().getIntExtra("BUNDLE_STAR", -1);
    }

    @Test
    public void starStarsOnTheServerAndStarAgainUnstars() {
        detail.mIvTitleRight.performClick();

        // The toast is the signal that the star reply came back; the server and icon checks follow
        // it.
        await(() -> "Added to favourites".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(favourites(stub, USER).contains(1027L));
        assertEquals(R.drawable.img_star_collected, imageRes(detail.mIvTitleRight));
        // Starring sets result code 2000 with BUNDLE_STAR 1.
        assertEquals(2000, shadowOf(detail).getResultCode());
        assertEquals(1, star());

        Star local = new Star();
        local.setReId(1027L);
        // Saves a local star row, so the unstar path has a stored copy it must delete.
        StarDao.getInstance().saveStars(Collections.singletonList(local));
        detail.mIvTitleRight.performClick();

        await(() -> "Operation successful".equals(ShadowToast.getTextOfLatestToast()));
        // The removal request sends the reIds as a JSON array string, here one entry.
        assertEquals("[1027]", stub.server.lastCall("/app/safe/record/delCollections").body.getString("params"));
        assertFalse(favourites(stub, USER).contains(1027L));
        // Unstarring removed the local star row as well as the server entry.
        assertTrue(StarDao.getInstance().findStars().isEmpty());
        assertEquals(R.drawable.img_star_normal, imageRes(detail.mIvTitleRight));
        // After unstarring, the result reports 0.
        assertEquals(0, star());
    }

    /**
     * In the setup the (Object) cast makes remove drop the value 101; with an int argument
     * List.remove would take an index.
     */
    @Test
    public void refusedStarPutsTheIconBack() {
        // The user no longer sees the record's neighbourhood (101): the server refuses.
        stub.server.state.community.getJSONObject("accounts").getJSONObject(USER).getJSONArray("neighNos").remove((Object) 101);

        detail.mIvTitleRight.performClick();

        // Both conditions are needed: the icon is already plain before the tap, so waiting on the
        // icon alone would pass before the request was made.
        await(() -> stub.server.lastCall("/app/safe/record/collectRecord") != null
                && imageRes(detail.mIvTitleRight) == R.drawable.img_star_normal);
        // The refusal leaves the result at 0 and adds nothing to the favourites.
        assertEquals(0, star());
        assertFalse(favourites(stub, USER).contains(1027L));
    }
}
