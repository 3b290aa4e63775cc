/*
 * Exercises deleting favourites on the seed account's five-row list. In edit mode, the delete
 * button with no ticked rows or with an empty list must only toast. Ticked rows go through the
 * confirm dialog to the delete endpoint. A long press on a row deletes just that row. Each path is
 * checked against the request body, the rows shown, the local cache and the server's favourites,
 * which must all agree afterwards.
 */
package com.telvozo.police.mine.star.view.view;

import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.alibaba.fastjson.JSONArray;
import com.telvozo.core.widget.ConfirmDialog;
import com.telvozo.police.R;
import com.telvozo.police.support.StubServerRule;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.Collections;

import static com.telvozo.police.mine.star.view.view.StarScreen.DELETE;
import static com.telvozo.police.mine.star.view.view.StarScreen.cachedIds;
import static com.telvozo.police.mine.star.view.view.StarScreen.favourites;
import static com.telvozo.police.mine.star.view.view.StarScreen.row;
import static com.telvozo.police.mine.star.view.view.StarScreen.rows;
import static com.telvozo.police.support.StubServerRule.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Deleting favourites: the ticked rows through the bottom bar, one row by a long press; the
 * toasts when there is nothing to delete.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h2000dp")
public class StarDeleteTest {
    @Rule
    public StubServerRule stub = new StubServerRule();

    @Before
    public void setUp() {
        // Every test starts from the seed account, its five favourites and an empty local cache.
        StarScreen.logIn(stub);
    }

    private static StarActivity openLoaded() {
        StarActivity star = StarScreen.open();
        // Five rows means the server's first page has replaced the empty cache.
        await(() -> rows(star, R.id.tv_user_name).size() == 5);
        return star;
    }

    /** The confirm dialog shown, with its message; OK pressed. */
    private static void confirm(StarActivity star) {
        // The latest dialog must be a showing ConfirmDialog, so a toast-only path cannot pass this
        // helper by accident.
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof ConfirmDialog && dialog.isShowing());
        assertEquals(star.getString(2131624013), ((TextView) dialog.findViewById(R.id.tv_msg)).getText().toString());
        // Queued main-looper tasks run before OK is pressed, so anything the dialog posted while
        // showing has taken effect before the click.
        shadowOf(Looper.getMainLooper()).idle();
        dialog.findViewById(R.id.tv_ok).performClick();
        assertFalse(dialog.isShowing());
    }

    @Test
    public void deleteSendsTheTickedFavouritesAndRemovesThemFromListAndCache() {
        StarActivity star = openLoaded();
        // The title icon enters edit mode; the rows call that follows lets the list lay out again
        // before delete is pressed.
        star.mIvTitleRight.performClick();
        rows(star, R.id.tv_user_name);
        // With nothing ticked, delete must only toast, and the latest dialog must not be a confirm
        // dialog.
        star.findViewById(R.id.tv_delete).performClick();
        assertEquals(star.getString(2131624108), ShadowToast.getTextOfLatestToast());
        assertFalse(ShadowDialog.getLatestDialog() instanceof ConfirmDialog);

        // From the seed order 1041, 1023, 1014, 1012, 1003, positions 1 and 3 are 1023 and 1012,
        // matching the ids expected in the request.
        row(star, 1).findViewById(R.id.item_checkBox).performClick();
        row(star, 3).findViewById(R.id.item_checkBox).performClick();
        star.findViewById(R.id.tv_delete).performClick();
        confirm(star);

        await(() -> rows(star, R.id.tv_user_name).size() == 3);
        // The request body lists the ticked ids in the order they were ticked, and the list
        // shrinks from five rows to three.
        assertEquals(JSONArray.parseArray("[1023,1012]"), stub.server.lastCall(DELETE).rawParams());
        assertEquals(Arrays.asList("Lu Lei", "Tang Bo", "Sun Tao"), rows(star, R.id.tv_user_name));
        // The cache and the server both keep 1041, 1014 and 1003 in their original order.
        assertEquals(Arrays.asList(1041L, 1014L, 1003L), cachedIds());
        assertEquals(JSONArray.parseArray("[1041,1014,1003]"), favourites(stub));
        assertEquals(star.getString(R.string.message_save_success), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void deleteWithNoFavouritesToastsThatThereAreNone() {
        // Emptying the server's favourites before the screen opens makes the first page come back
        // empty.
        favourites(stub).clear();
        StarActivity star = StarScreen.open();
        // The list call and the placeholder are both awaited, so the delete press happens after
        // the empty reply has been applied.
        await(() -> stub.server.lastCall(StarScreen.LIST) != null && star.mLayoutNoStar.getVisibility() == View.VISIBLE);

        star.mIvTitleRight.performClick();
        rows(star, R.id.tv_user_name);
        star.findViewById(R.id.tv_delete).performClick();

        // This toast text differs from the one shown when rows exist but none is ticked.
        assertEquals(star.getString(2131624109), ShadowToast.getTextOfLatestToast());
        assertFalse(ShadowDialog.getLatestDialog() instanceof ConfirmDialog);
    }

    @Test
    public void longPressDeletesThatOneFavourite() {
        StarActivity star = openLoaded();

        // Position 2 is favourite 1014 in the seed order.
        row(star, 2).performLongClick();
        confirm(star);

        await(() -> rows(star, R.id.tv_user_name).size() == 4);
        assertEquals(JSONArray.parseArray("[1014]"), stub.server.lastCall(DELETE).rawParams());
        assertEquals(Arrays.asList("Lu Lei", "Chen Hong", "Gao Qiang", "Sun Tao"), rows(star, R.id.tv_user_name));
        assertEquals(Arrays.asList(1041L, 1023L, 1012L, 1003L), cachedIds());
        // A long press deletes without ticking, so the adapter's selection stays empty.
        assertEquals(Collections.emptyList(), star.starAdapter.getSelectedIds());
    }
}
