/*
 * Drives the terminal screen under Robolectric against the stub server. After logging in, the
 * activity loads the account's two terminals into its recycler. The first test checks the first
 * row's fields, opens the confirm dialog by a long press and presses OK. That must send the unbind
 * request and leave one terminal in the list, the server state and the presenter. The second test
 * presses Cancel instead: no request is sent and both rows stay. Every check that depends on a
 * server reply is polled through await, because the reply arrives asynchronously.
 */
package com.telvozo.police.mine.setting.safe.view.view;

import android.view.View;
import android.widget.TextView;

import com.alibaba.fastjson.JSONArray;
import com.telvozo.core.widget.ConfirmDialog;
import com.telvozo.police.R;
import com.telvozo.police.support.SessionSupport;
import com.telvozo.police.support.StubServerRule;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.text.SimpleDateFormat;
import java.util.Date;

import static com.telvozo.police.support.StubServerRule.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

/**
 * The account's authorised terminals, and unbinding one.
 */
@RunWith(RobolectricTestRunner.class)
public class TerminalsTest {
    @Rule
    public StubServerRule stub = new StubServerRule();

    /**
     * Reads the rendered text of one child of a row; the cast fails if the id is not a TextView.
     */
    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    @Test
    public void listsTheTerminalsAndLongPressUnbindsOne() {
        SessionSupport.logIn(stub, "13800000001");
        TerminalAtivity terminals = Robolectric.buildActivity(TerminalAtivity.class).setup().get();
        // The rows appear only after the stub server answers, so the child count is polled rather
        // than read at once.
        await(() -> terminals.mRcyTerminal.getChildCount() == 2);

        assertEquals(terminals.getString(2131624086), terminals.mTvTitle.getText().toString());
        View first = terminals.mRcyTerminal.getChildAt(0);
        assertEquals("Duty phone", text(first, R.id.tv_terminal_name));
        assertEquals("Pixel 4a", text(first, R.id.tv_terminal_model));
        // The expected text is built with the same pattern, in the default zone and locale the row
        // is formatted in, so the assertion does not depend on the machine's time zone.
        assertEquals(new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date(1765843200000L)),
                text(first, R.id.tv_terminal_authorization_time));

        first.performLongClick();
        ConfirmDialog confirm = (ConfirmDialog) ShadowDialog.getLatestDialog();
        assertEquals(terminals.getString(R.string.delete_confirm_msg), confirm.mTvMsg.getText().toString());
        confirm.mTvOk.performClick();

        // Removal happens only after the unbind reply, so the shrink to one row is awaited before
        // the dialog and request are checked.
        await(() -> terminals.mRcyTerminal.getChildCount() == 1);
        assertFalse(confirm.isShowing());
        // The request's params field must carry the first row's terminal identifier;
        // String.valueOf turns a missing field into "null", so that case fails the comparison
        // instead of throwing.
        assertEquals("ANDROID-5f1c0e7a9b3d4c2e8f6a7b1c2d3e4f50",
                String.valueOf(stub.server.lastCall("/app/safe/security/cancelTerminal").body.get("params")));
        // The server's own account state is checked as well as the screen, so a row removed only
        // locally would fail here.
        JSONArray left = stub.server.state.account("13800000001").getJSONArray("terminals");
        assertEquals(1, left.size());
        assertEquals(1, terminals.presenter.getTerminals().size());
    }

    @Test
    public void cancelClosesTheUnbindDialogAndSendsNothing() {
        SessionSupport.logIn(stub, "13800000001");
        TerminalAtivity terminals = Robolectric.buildActivity(TerminalAtivity.class).setup().get();
        await(() -> terminals.mRcyTerminal.getChildCount() == 2);

        terminals.mRcyTerminal.getChildAt(0).performLongClick();
        ConfirmDialog confirm = (ConfirmDialog) ShadowDialog.getLatestDialog();
        confirm.mTvCancel.performClick();

        assertFalse(confirm.isShowing());
        // A null last call means the unbind endpoint was never hit while the dialog was open.
        assertNull(stub.server.lastCall("/app/safe/security/cancelTerminal"));
        assertEquals(2, terminals.mRcyTerminal.getChildCount());
    }
}
