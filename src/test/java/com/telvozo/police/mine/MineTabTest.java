/*
 * Checks the mine tab fragment on its own. It is attached to a plain FragmentActivity with
 * commitNow, so its views exist synchronously, and then the account label and the start intents of
 * the favourites and settings rows are read. Each click is followed by idling the main looper, so
 * the posted start is recorded before getNextStartedActivity takes it.
 */
package com.telvozo.police.mine;

import android.os.Looper;
import android.support.v4.app.FragmentActivity;

import com.telvozo.police.mine.setting.safe.view.view.SettingActivity;
import com.telvozo.police.mine.star.view.view.StarActivity;
import com.telvozo.police.support.SessionSupport;
import com.telvozo.police.support.StubServerRule;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/**
 * The mine tab: the logged-in account, favourites and settings.
 */
@RunWith(RobolectricTestRunner.class)
public class MineTabTest {
    @Rule
    public StubServerRule stub = new StubServerRule();

    @Test
    public void showsTheAccountAndOpensFavouritesAndSettings() {
        SessionSupport.logIn(stub, "13800000001");
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        MineFragment mine = new MineFragment();
        // commitNow attaches the fragment before returning, so mTvAccount is already filled for
        // the next assert.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, mine).commitNow();

        // The account shown is the user name the session was logged in with above.
        assertEquals("13800000001", mine.mTvAccount.getText().toString());

        mine.mTvStar.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(StarActivity.class.getName(), shadowOf(host).getNextStartedActivity().getComponent().getClassName());

        mine.mTvSetting.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(SettingActivity.class.getName(), shadowOf(host).getNextStartedActivity().getComponent().getClassName());
    }
}
