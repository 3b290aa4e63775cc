/*
 * Forwards a tap on a saved-account row to the adapter's item-select listener. The listener is
 * looked up on each click rather than stored. The position passed is the row's current adapter
 * position.
 */
package app.account.adapter;

import android.view.View;

import com.chad.library.adapter.base.BaseViewHolder;

public class AccountDeleteClickListener implements View.OnClickListener {
    public final AccountListAdapter adapter;
    public final BaseViewHolder holder;

    public AccountDeleteClickListener(AccountListAdapter adapter, BaseViewHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        // Position is read at click time, so it follows row removals; it can be -1 while layout is
        // pending.
        AccountListAdapter.getOnItemSelectListener(adapter).onItemSelected(holder.getAdapterPosition());
    }
}
