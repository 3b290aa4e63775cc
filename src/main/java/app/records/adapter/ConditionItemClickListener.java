/*
 * Handles a tap on a condition inside a group's grid by toggling that condition's selected flag
 * and redrawing the group's inner adapter. Other conditions are left alone, so several can be
 * selected at once.
 */
package app.records.adapter;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.telvozo.police.db.bean.Condition;
import com.telvozo.police.home.bean.ConditionGroup;

public class ConditionItemClickListener implements BaseQuickAdapter.OnItemClickListener {

    public final ConditionAdapter adapter;
    public final ConditionGroup group;
    public final ConditionGroupAdapter parent;

    public ConditionItemClickListener(ConditionGroupAdapter parent, ConditionGroup group, ConditionAdapter adapter) {
        this.parent = parent;
        this.group = group;
        this.adapter = adapter;
    }

    //做多选操作
    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // position indexes the group's list directly, and that is the same list handed to the
        // inner ConditionAdapter.
        Condition condition = group.getList().get(position);
        condition.changeSelected();
        // Uses the stored field, not the adapter parameter passed to this method.
        this.adapter.notifyDataSetChanged();
    }

}
