/*
 * Passes the adapter's load-more request, raised at the end of the home list, to the fragment's
 * presenter, which fetches more records.
 */
package app.home.view.listeners;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.telvozo.police.home.view.view.HomeFragment;

public class HomeFragmentLoadMoreListener implements BaseQuickAdapter.RequestLoadMoreListener {
    public final HomeFragment fragment;

    public HomeFragmentLoadMoreListener(HomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onLoadMoreRequested() {
        fragment.presenter.fetchRecords();
    }
}
