/*
 * Adapter that shows only the name of each LackNeigh in its row and keeps its own reference to the
 * list it was created with.
 */
package push.adapter;

import android.support.annotation.Nullable;

import com.telvozo.police.R;
import com.telvozo.police.push.bean.LackNeigh;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class LackNeighAdapter extends BaseQuickAdapter<LackNeigh, BaseViewHolder> {

    /**
     * This is null when the adapter was built without data.
     */
    public List<LackNeigh> lackNeighs;

    public LackNeighAdapter(int layoutResId, @Nullable List<LackNeigh> data) {
        super(layoutResId, data);
        lackNeighs = data;
    }

    @Override
    public void convert(BaseViewHolder helper, LackNeigh item) {
        helper.setText(R.id.tv_push_received_lack_neigh, item.getNeighName());
    }
}
