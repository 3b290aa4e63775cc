/*
 * Each test starts logged out with exactly three saved accounts and a fresh LoginActivity.
 * openList taps the arrow, waits for the popup and lays out its RecyclerView so that rows exist to
 * click. The tests then check the prefill, a row pick and a confirmed removal against the field,
 * the adapter and AppPrefs.
 */
package com.telvozo.police.account.view.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.telvozo.core.widget.ConfirmDialog;
import com.telvozo.police.R;
import com.telvozo.police.support.StubServerRule;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.Arrays;

import app.config.AppPrefs;
import app.login.repository.UserSession;

import static com.telvozo.police.support.StubServerRule.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * The account field's history: prefill, drop-down list, pick a row, remove a row.
 */
@RunWith(RobolectricTestRunner.class)
public class AccountHistoryTest {
    @Rule
    public StubServerRule stub = new StubServerRule();
    private LoginActivity login;

    @Before
    public void setUp() {
        UserSession.getInstance().logout();
        // Clears every saved account so the list holds only the three added below; a null list
        // counts as empty.
        String[] old = AppPrefs.getLoginAccountList();
        for (String account : old == null ? new String[0] : old) {
            AppPrefs.removeLoginAccount(account);
        }
        // Added from last to first, so with the newest first the list reads in the order the tests
        // expect, and the account added last is the one prefilled.
        AppPrefs.addLoginAccount("13800000003");
        AppPrefs.addLoginAccount("13800000002");
        AppPrefs.addLoginAccount("13800000001");
        login = Robolectric.buildActivity(LoginActivity.class).setup().get();
    }

    private RecyclerView openList() {
        login.mImgAccountListArrow.performClick();
        await(() -> login.accountPopup.isShowing());
        RecyclerView list = login.accountPopup.recyclerView;
        // A height spec of 0 is UNSPECIFIED. The 600 by 600 layout is what makes the RecyclerView
        // create its row views; without it the child count stays 0.
        list.measure(View.MeasureSpec.makeMeasureSpec(600, View.MeasureSpec.EXACTLY), 0);
        list.layout(0, 0, 600, 600);
        return list;
    }

    @Test
    public void lastAccountIsFilledInAndARowTapPutsThatAccountInTheField() {
        assertEquals("13800000001", login.mEtAccount.getText().toString());

        RecyclerView list = openList();
        assertEquals(3, list.getChildCount());
        // Row index 1 is the middle row, the second account.
        assertEquals("13800000002", ((TextView) list.getChildAt(1).findViewById(R.id.tv_account_value)).getText());

        list.getChildAt(1).performClick();
        await(() -> !login.accountPopup.isShowing());
        assertEquals("13800000002", login.mEtAccount.getText().toString());
    }

    @Test
    public void deleteIconAsksAndOkRemovesTheAccountEverywhere() {
        RecyclerView list = openList();
        list.getChildAt(1).findViewById(R.id.img_account_delete).performClick();
        await(() -> ShadowDialog.getLatestDialog() instanceof ConfirmDialog && ShadowDialog.getLatestDialog().isShowing());
        ConfirmDialog dialog = (ConfirmDialog) ShadowDialog.getLatestDialog();
        assertEquals("Remove 13800000002 from the saved accounts?", dialog.mTvMsg.getText().toString());

        dialog.mTvOk.performClick();
        await(() -> !dialog.isShowing());
        // Deleting the middle row leaves the other two in their old order, in both the adapter and
        // AppPrefs.
        assertEquals(Arrays.asList("13800000001", "13800000003"), login.accountAdapter.getData());
        assertEquals(Arrays.asList("13800000001", "13800000003"), Arrays.asList(AppPrefs.getLoginAccountList()));
        assertTrue(login.accountPopup.isShowing());
    }
}
