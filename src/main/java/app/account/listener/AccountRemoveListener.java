/*
 * Carries the row position fixed when the remove dialog was built. On OK it closes the dialog,
 * removes that account from the presenter's history and from the adapter, and closes the popup
 * once nothing is left.
 */
package app.account.listener;

import android.view.View;

import com.telvozo.police.account.view.activity.LoginActivity;

import app.account.adapter.AccountListAdapter;

/**
 * OK in the remove dialog: the account leaves the saved history and the list; an emptied list
 * closes the popup and hides its arrow.
 */
public class AccountRemoveListener implements View.OnClickListener {
    public final LoginActivity activity;
    public final int position;

    public AccountRemoveListener(LoginActivity activity, int position) {
        this.activity = activity;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        LoginActivity.getRemoveDialog(activity).dismiss();
        AccountListAdapter adapter = LoginActivity.getAccountAdapter(activity);
        // The item is read before adapter.remove runs. Afterwards the same position would point at
        // the next row or past the end.
        activity.presenter.removeHistoryAccount(adapter.getItem(position));
        // The adapter shares the presenter's history list, so this also updates that list.
        adapter.remove(position);
        if (adapter.getData().isEmpty()) {
            LoginActivity.getAccountPopup(activity).dismiss();
            activity.mImgAccountListArrow.setVisibility(View.GONE);
        }
    }
}
