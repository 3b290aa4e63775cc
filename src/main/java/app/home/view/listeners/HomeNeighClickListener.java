/*
 * Handles a tap on a neighbourhood in the home list: it highlights the item, stores its number as
 * the fragment's selection, refreshes the records and saves the choice in preferences.
 */
package app.home.view.listeners;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.telvozo.police.home.view.view.HomeFragment;

import app.config.AppPrefs;

public class HomeNeighClickListener implements BaseQuickAdapter.OnItemClickListener {
    public final HomeFragment fragment;

    public HomeNeighClickListener(HomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        fragment.communityAdapter.selectNeigh(position);
        // The tapped position indexes the presenter's neighbourhood list directly, so the adapter
        // and that list must stay in the same order; the new id is in place before the refresh
        // below runs.
        fragment.selectedNeighId = fragment.presenter.getNeighs().get(position).getNeighNo();
        fragment.presenter.refreshRecords();
        AppPrefs.setNeighId(fragment.selectedNeighId);
    }
}
