package app.account.listener;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.telvozo.police.account.view.activity.LoginActivity;

/**
 * A tap on a history row puts that account into the account field and closes the list.
 */
public class AccountItemClickListener implements BaseQuickAdapter.OnItemClickListener {
    public final LoginActivity activity;

    public AccountItemClickListener(LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        activity.mEtAccount.setText((String) adapter.getItem(position));
        LoginActivity.getAccountPopup(activity).dismiss();
    }
}
