/*
 * Turns an item selection from the account list adapter into a call to the login activity's
 * openRemoveDialog for the same position.
 */
package app.account.listener;

import app.account.adapter.AccountListAdapter;

import com.telvozo.police.account.view.activity.LoginActivity;

public class LoginAccountSelectListener implements AccountListAdapter.OnItemSelectListener {
    public final LoginActivity activity;

    public LoginAccountSelectListener(LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemSelected(int position) {
        LoginActivity.openRemoveDialog(activity, position);
    }
}
