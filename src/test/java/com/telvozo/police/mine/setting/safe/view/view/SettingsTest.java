/*
 * Builds SettingActivity without logging in and checks the title and the version line. The version
 * line is a string resource followed directly by 1.0.0 with no space between, unlike the about
 * screen. Then the account-safety and about rows must start SafeActivity and AboutusActivity, with
 * the main looper idled after each click so the start is recorded.
 */
package com.telvozo.police.mine.setting.safe.view.view;

import android.os.Looper;

import com.telvozo.police.mine.setting.about.view.view.AboutusActivity;

import com.telvozo.police.support.StubServerRule;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/**
 * The settings screen: title, version and the rows that open the account and about screens.
 */
@RunWith(RobolectricTestRunner.class)
public class SettingsTest {
    @Rule
    public StubServerRule stub = new StubServerRule();

    @Test
    public void showsTitleAndVersionAndOpensSafetyAndAbout() {
        SettingActivity setting = Robolectric.buildActivity(SettingActivity.class).setup().get();

        assertEquals(setting.getString(2131624226), setting.mTvTitle.getText().toString());
        assertEquals(setting.getString(2131623976) + "1.0.0", setting.mTvVersion.getText().toString());

        setting.mTvAccountSafe.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(SafeActivity.class.getName(), shadowOf(setting).getNextStartedActivity().getComponent().getClassName());

        setting.mLayoutAbout.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(AboutusActivity.class.getName(), shadowOf(setting).getNextStartedActivity().getComponent().getClassName());
    }
}
