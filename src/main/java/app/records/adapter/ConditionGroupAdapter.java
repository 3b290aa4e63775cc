/*
 * Binds each ConditionGroup to a row holding a title and an inner grid of its conditions. For
 * every bound row it builds a fresh ConditionAdapter over the group's condition list. It stores
 * that adapter on the group, attaches it to the row's RecyclerView and registers a
 * ConditionItemClickListener that toggles conditions in that same list.
 */
package app.records.adapter;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.telvozo.police.R;
import com.telvozo.police.home.bean.ConditionGroup;

import java.util.List;

public class ConditionGroupAdapter extends BaseQuickAdapter<ConditionGroup, BaseViewHolder> {

    public Context context;

    public ConditionGroupAdapter(Context context, int layoutResId, @Nullable List<ConditionGroup> data) {
        super(layoutResId, data);
        this.context = context;
    }

    @Override
    public void convert(BaseViewHolder helper, ConditionGroup item) {
        helper.setText(R.id.dialog_condition_inner_title, item.getConditionName());
        //用grid 现实多个选项
        RecyclerView recyclerView = helper.getView(R.id.condition_inner_recycleview);

        // Two columns, so the conditions are laid out in pairs.
        GridLayoutManager manager = new GridLayoutManager(context, 2);

        recyclerView.setLayoutManager(manager);
        //一个条件组对应一个Adapter， 获取这个条件组的条件列表
        ConditionAdapter adapter = new ConditionAdapter(R.layout.layout_condition_item, item.getList());
        // Because the adapter is stored on the group, it is replaced each time the row is rebound,
        // and the group refers to the adapter most recently bound for it.
        item.setConditionAdapter(adapter);

        // 条件储存在Adapter中，挂接到recyclerView一一转换view即可.
        adapter.bindToRecyclerView(recyclerView);
        // 做多选操作，注册每个条件的点击事件： ConditionItemClickListener
        adapter.setOnItemClickListener(new ConditionItemClickListener(this, item, adapter));
        item.getConditionAdapter().notifyDataSetChanged();
    }

}
