/*
 * Handles taps on child views inside star list rows: it changes the selection of the star at that
 * position in the presenter's list and redraws the list.
 */
package app.star.listener;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.telvozo.police.R;
import com.telvozo.police.mine.star.view.view.StarActivity;

public class StarItemChildClickListener implements BaseQuickAdapter.OnItemChildClickListener {
    public final StarActivity activity;

    public StarItemChildClickListener(StarActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        // Only the row's checkbox is registered as a child view; a tap ticks or unticks that star.
        if (view.getId() == R.id.item_checkBox) {
            // position indexes the presenter's list directly, so the adapter must show that list
            // in the same order.
            this.activity.presenter.getStars().get(position).changeSelected();
            this.activity.starAdapter.notifyDataSetChanged();
        }
    }
}
