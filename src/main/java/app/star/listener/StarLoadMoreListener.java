/*
 * Bridges the adapter's load-more callback to the presenter's older-page request; the adapter
 * calls it when the list scrolls to its end.
 */
package app.star.listener;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.telvozo.police.mine.star.view.view.StarActivity;

public class StarLoadMoreListener implements BaseQuickAdapter.RequestLoadMoreListener {
    public final StarActivity activity;

    public StarLoadMoreListener(StarActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onLoadMoreRequested() {
        // 加载更早的收藏
        this.activity.presenter.loadOlderStars();
    }
}
