/*
 * Logs in against the stub server, opens MainActivity and clicks each tab's radio button in turn,
 * idling the main looper after each click so the fragment transaction runs before anything is
 * checked. assertShown compares the three fragment fields with the one expected to be visible and
 * with fragments[currentTab]. The final count proves that going back to a tab reuses its fragment
 * instead of adding another.
 */
package com.telvozo.police.main.view;

import android.os.Looper;
import android.support.v4.app.Fragment;

import com.telvozo.police.R;
import com.telvozo.police.support.SessionSupport;
import com.telvozo.police.support.StubServerRule;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The main screen's three tabs: each tab's fragment is put once into the one container, then
 * shown while the others are hidden.
 */
@RunWith(RobolectricTestRunner.class)
public class MainTabsTest {
    @Rule
    public StubServerRule stub = new StubServerRule();

    @Test
    public void homeShowsAtOpenAndEachTabShowsItsOwnFragmentInTheOneContainer() {
        SessionSupport.logIn(stub, "13800000001");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Idling runs posted work, so the transaction that adds the home fragment has run before
        // it is checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertShown(main, main.homeFragment);

        tab(main, R.id.rb_main_tab_archives);
        assertShown(main, main.archivesFragment);

        tab(main, R.id.rb_main_tab_mine);
        assertShown(main, main.mineFragment);

        // Home and archives are revisited so already-added fragments must be shown again, not
        // added a second time.
        tab(main, R.id.rb_main_tab_home);
        assertShown(main, main.homeFragment);
        tab(main, R.id.rb_main_tab_archives);
        assertShown(main, main.archivesFragment);

        // After five clicks exactly three fragments exist, each one added once, all placed in the
        // same container id.
        List<Fragment> placed = main.getSupportFragmentManager().getFragments();
        assertEquals(3, placed.size());
        for (Fragment fragment : placed) {
            assertEquals(R.id.fl_container, fragment.getId());
        }
    }

    private static void tab(MainActivity main, int id) {
        main.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void assertShown(MainActivity main, Fragment shown) {
        for (Fragment fragment : new Fragment[]{main.homeFragment, main.archivesFragment, main.mineFragment}) {
            if (fragment == shown) {
                assertTrue(fragment.isAdded());
                assertFalse(fragment.isHidden());
                assertTrue(fragment.getView().isShown());
            } else {
                // A tab not yet opened may not be added at all; once added, it must be hidden.
                assertTrue(!fragment.isAdded() || fragment.isHidden());
            }
        }
        // The fragments array indexed by currentTab must point at the very fragment on screen.
        assertSame(shown, main.fragments[main.currentTab]);
    }
}
