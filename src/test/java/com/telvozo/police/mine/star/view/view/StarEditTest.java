/*
 * Covers edit mode on the favourites list. The title icon toggles the per-row check boxes and the
 * bottom bar on and off. Ticking a box adds that row's id to the adapter's selection and switches
 * its picture. The select-all button first ticks every row, then a second press clears them,
 * changing its label each time.
 */
package com.telvozo.police.mine.star.view.view;

import android.view.View;

import com.telvozo.police.R;
import com.telvozo.police.support.StubServerRule;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.Arrays;
import java.util.Collections;

import static com.telvozo.police.mine.star.view.view.StarScreen.row;
import static com.telvozo.police.mine.star.view.view.StarScreen.rows;
import static com.telvozo.police.support.StubServerRule.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.robolectric.Shadows.shadowOf;

/**
 * Edit mode: the title icon shows the row boxes and the bottom bar; a box ticks its row; select
 * all ticks every row, then clears them.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h2000dp")
public class StarEditTest {
    @Rule
    public StubServerRule stub = new StubServerRule();

    @Before
    public void setUp() {
        StarScreen.logIn(stub);
    }

    /**
     * The box is looked up in the currently attached child at that position.
     */
    private static View box(StarActivity star, int position) {
        return row(star, position).findViewById(R.id.item_checkBox);
    }

    /**
     * Returns the drawable resource the box background was inflated from, read through the
     * Robolectric shadow, so it can be compared with cb_selected and cb_unselected.
     */
    private static int boxPicture(StarActivity star, int position) {
        return shadowOf(row(star, position).findViewById(R.id.cb_style).getBackground()).getCreatedFromResId();
    }

    @Test
    public void titleIconShowsTheBoxesAndTheBarABoxTicksItsRowAndSelectAllTicksThenClears() {
        StarActivity star = StarScreen.open();
        await(() -> rows(star, R.id.tv_user_name).size() == 5);
        // Outside edit mode the box may be hidden or gone, so only "not visible" is asserted.
        assertNotEquals(View.VISIBLE, box(star, 0).getVisibility());

        star.mIvTitleRight.performClick();
        assertEquals(View.VISIBLE, box(star, 0).getVisibility());
        assertEquals(View.VISIBLE, star.mLayoutSelectBottomBar.getVisibility());

        box(star, 1).performClick();
        // Position 1 is 1023 in the seed order, so it is the only id selected.
        assertEquals(Collections.singletonList(1023L), star.starAdapter.getSelectedIds());
        assertEquals(R.drawable.cb_selected, boxPicture(star, 1));
        assertEquals(R.drawable.cb_unselected, boxPicture(star, 0));

        star.mRbSelectAll.performClick();
        // Rows are rebound before checking, so the selection and the pictures reflect the
        // select-all press.
        rows(star, R.id.tv_user_name);
        assertEquals(Arrays.asList(1041L, 1023L, 1014L, 1012L, 1003L), star.starAdapter.getSelectedIds());
        // The label changes once every row is ticked; the second press below must switch it again.
        assertEquals(star.getString(2131624000), star.mRbSelectAll.getText().toString());

        star.mRbSelectAll.performClick();
        rows(star, R.id.tv_user_name);
        assertEquals(0, star.starAdapter.getSelectedIds().size());
        assertEquals(star.getString(2131624194), star.mRbSelectAll.getText().toString());
        assertEquals(R.drawable.cb_unselected, boxPicture(star, 1));

        // A second tap on the title icon leaves edit mode and hides the bar entirely (GONE).
        star.mIvTitleRight.performClick();
        assertNotEquals(View.VISIBLE, box(star, 0).getVisibility());
        assertEquals(View.GONE, star.mLayoutSelectBottomBar.getVisibility());
    }
}
