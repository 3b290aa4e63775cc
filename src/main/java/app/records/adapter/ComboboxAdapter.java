/*
 * Shows a list of Combobox items, each with a text and a check icon, and keeps the selection in
 * each item's own selected flag. selectItem writes the flags and getSelectedValue reads them back.
 */
package app.records.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.telvozo.police.R;
import com.telvozo.police.home.bean.Combobox;

import java.util.List;

public class ComboboxAdapter extends BaseQuickAdapter<Combobox, BaseViewHolder> {

    public List<Combobox> items;

    public ComboboxAdapter(int layoutResId, @Nullable List<Combobox> data) {
        super(layoutResId, data);
        this.items = data;
    }

    /**
     * Clears every flag before setting the one at index, so only that item stays selected. It does
     * not notify the adapter, so the list is redrawn only when something else refreshes it. An
     * index outside the list throws.
     */
    public void selectItem(int index) {
        for (Combobox combobox : items) {
            combobox.setSelected(false);
        }
        items.get(index).setSelected(true);
    }

    /**
     * Returns the value of the first selected item in list order, or -1 when nothing is selected
     * or the list is empty.
     */
    public long getSelectedValue() {
        for (Combobox combobox : items) {
            if (combobox.getSelected()) {
                return combobox.getValue();
            }
        }
        return -1;
    }

    @Override
    public void convert(BaseViewHolder helper, Combobox item) {
        helper.setText(R.id.tv_combobox_text, item.getText());
        helper.setBackgroundRes(R.id.img_combobox_check, item.getSelected() ? R.drawable.ic_combobox_checked : R.drawable.ic_combobox_unchecked);
        // Registering the check icon as a child click lets the adapter's item-child click listener
        // receive taps on it.
        helper.addOnClickListener(R.id.img_combobox_check);
    }

}
