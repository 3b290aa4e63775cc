/*
 * Handles pull-to-refresh on the home screen by asking the fragment's presenter to reload the
 * neighbourhood list.
 */
package app.home.view.listeners;

import android.support.v4.widget.SwipeRefreshLayout;

import com.telvozo.police.home.view.view.HomeFragment;

public class HomeFragmentRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    public final HomeFragment fragment;

    public HomeFragmentRefreshListener(HomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onRefresh() {
        //下拉刷新的时候重新加载小区
        fragment.presenter.loadNeighList();
    }
}
