/*
 * Draws each Condition as a radio-style label. Selected conditions get the "on" background and
 * green text, and the others get the "off" background and gray text. ConditionGroupAdapter creates
 * one of these for each group, and ConditionItemClickListener flips the flags and refreshes it.
 */
package app.records.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.telvozo.police.R;
import com.telvozo.police.db.bean.Condition;

import java.util.List;

public class ConditionAdapter extends BaseQuickAdapter<Condition, BaseViewHolder> {

    public List<Condition> conditions;

    public ConditionAdapter(int layoutResId, @Nullable List<Condition> data) {
        super(layoutResId, data);
        conditions = data;
    }

    @Override
    public void convert(BaseViewHolder helper, Condition item) {
        helper.setText(R.id.tv_name, item.getConditionName());
        // Both branches set the background and the colour, because a recycled row may still show
        // the previous condition's state.
        if (item.getSelected()) {
            helper.setBackgroundRes(R.id.tv_name, R.drawable.ic_radio_button_on);
            helper.setTextColor(R.id.tv_name, mContext.getResources().getColor(R.color.icon_green));
        }
        else {
            helper.setBackgroundRes(R.id.tv_name, R.drawable.ic_radio_button_off);
            helper.setTextColor(R.id.tv_name, mContext.getResources().getColor(R.color.font_gray));
        }
    }

}
