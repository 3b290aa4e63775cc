/*
 * Renders a list of account strings, one per row: convert puts each string into the row's text
 * view and attaches a click handler to the row's delete icon, built from this adapter and that
 * row's holder. The item-select listener is kept in a public field, set through
 * setOnItemSelectListener and read through the static getter, and stays null until it is set.
 */
package app.account.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.telvozo.police.R;

import java.util.List;

public class AccountListAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    public OnItemSelectListener onItemSelectListener;

    public interface OnItemSelectListener {
        void onItemSelected(int position);
    }

    public AccountListAdapter(int layoutResId, List data) {
        super(layoutResId, data);
    }

    public static OnItemSelectListener getOnItemSelectListener(AccountListAdapter accountListAdapter) {
        return accountListAdapter.onItemSelectListener;
    }

    public void setOnItemSelectListener(OnItemSelectListener onItemSelectListener) {
        this.onItemSelectListener = onItemSelectListener;
    }

    @Override
    public void convert(BaseViewHolder helper, String item) {
        helper.setText(R.id.tv_account_value, item);
        helper.setOnClickListener(R.id.img_account_delete, new AccountDeleteClickListener(this, helper));
    }
}
