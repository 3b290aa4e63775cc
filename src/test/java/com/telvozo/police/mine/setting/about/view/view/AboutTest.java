/*
 * Builds the about screen twice, once with the AppPrefs new-version flag off and once with it on.
 * This shows that the badge follows the flag as it stands when the screen is set up: off hides it
 * and on shows it. The version line is the app name, a space, and the app's version 1.0.0.
 */
package com.telvozo.police.mine.setting.about.view.view;

import android.view.View;

import com.telvozo.police.R;
import com.telvozo.police.support.StubServerRule;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.config.AppPrefs;

import static org.junit.Assert.assertEquals;

/**
 * The about screen's header: app name, version and the new-version badge.
 */
@RunWith(RobolectricTestRunner.class)
public class AboutTest {
    @Rule
    public StubServerRule stub = new StubServerRule();

    @Test
    public void showsNameAndVersionAndTheBadgeOnlyWhenANewerVersionWasFound() {
        AppPrefs.setFindNewVersion(false);
        AboutusActivity about = Robolectric.buildActivity(AboutusActivity.class).setup().get();

        assertEquals(about.getString(R.string.about_us), about.mTvTitle.getText().toString());
        assertEquals(about.getString(R.string.app_name) + " 1.0.0", about.mTvVersion.getText().toString());
        assertEquals(View.GONE, about.mImgDiscoverNewVersion.getVisibility());

        // A fresh activity is built after the flag changes, so its visibility comes from setup
        // with the flag on.
        AppPrefs.setFindNewVersion(true);
        about = Robolectric.buildActivity(AboutusActivity.class).setup().get();
        assertEquals(View.VISIBLE, about.mImgDiscoverNewVersion.getVisibility());
    }
}
