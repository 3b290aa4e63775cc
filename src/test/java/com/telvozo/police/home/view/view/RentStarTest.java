/*
 * Opens the detail of a starred rent record before every test, then clicks the title-bar star and
 * checks that three places agree: the stub server's favourites for the user, the star icon, and
 * the result intent the activity sets for its caller. The first test unstars and then stars again,
 * waiting on each toast before checking; the second stops the server so the unstar request fails
 * and the icon must return to full.
 */
package com.telvozo.police.home.view.view;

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
 * Unstarring and starring a rent record from the star in its detail's title bar.
 */
@RunWith(RobolectricTestRunner.class)
public class RentStarTest {
    /**
     * The same account logs in and is used to read favourites back from the stub server's state.
     */
    private static final String USER = "13800000001";

    @Rule
    public StubServerRule stub = new StubServerRule();

    private ActivityController<RentRecordDetailActivity> controller;
    private RentRecordDetailActivity detail;

    @Before
    public void setUp() {
        logIn(stub, USER);
        // A rent record the user has starred (reId 1003).
        controller = Robolectric.buildActivity(RentRecordDetailActivity.class,
                fromList(RentRecordDetailActivity.class, 50003, 1, 1003)).setup();
        detail = controller.get();
        await(() -> detail.mTvPeopleMsg.getText().length() > 0);
        // Reset after the load so a toast from opening the screen cannot satisfy a later wait.
        ShadowToast.reset();
    }

    @After
    public void tearDown() {
        controller.destroy();
    }

    private int star() {
        // Reads BUNDLE_STAR from the intent passed to setResult; -1 means the extra is absent,
        // which fails the equality checks.
        return shadowOf(detail).getResultIntent().getIntExtra("BUNDLE_STAR", -1);
    }

    @Test
    public void starUnstarsOnTheServerAndStarAgainStars() {
        detail.mIvTitleRight.performClick();

        await(() -> "Operation successful".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(favourites(stub, USER).contains(1003L));
        assertEquals(R.drawable.ic_collect_empty, imageRes(detail.mIvTitleRight));
        assertEquals(2000, shadowOf(detail).getResultCode());
        assertEquals(0, star());

        detail.mIvTitleRight.performClick();

        await(() -> "Added to favourites".equals(ShadowToast.getTextOfLatestToast()));
        // The collect request's JSON body carries the record id as its params value.
        assertEquals(1003, stub.server.lastCall("/app/safe/record/collectRecord").body.getIntValue("params"));
        assertTrue(favourites(stub, USER).contains(1003L));
        assertEquals(R.drawable.ic_collect_full, imageRes(detail.mIvTitleRight));
        assertEquals(1, star());
    }

    @Test
    public void refusedUnstarPutsTheIconBack() {
        // The server is gone: the request fails.
        stub.server.stop();

        detail.mIvTitleRight.performClick();

        // Waits until both the icon and the collected flag read as starred after the failed
        // request; the result extra must still say starred (1).
        await(() -> imageRes(detail.mIvTitleRight) == R.drawable.ic_collect_full && detail.collected);
        assertEquals(1, star());
    }
}
