/*
 * Connects the SwipeRefreshLayout pull gesture to the presenter; nothing here stops the spinner,
 * so it keeps turning until the layout is told to stop.
 */
package app.star.listener;

import android.support.v4.widget.SwipeRefreshLayout;

import com.telvozo.police.mine.star.view.view.StarActivity;

public class StarRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    public final StarActivity activity;

    public StarRefreshListener(StarActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRefresh() {
        //下拉刷新的时候重新加载最新收藏
        this.activity.presenter.loadLatestStars();
    }
}
