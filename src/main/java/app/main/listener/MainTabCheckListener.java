package app.main.listener;

import android.widget.RadioGroup;

import com.telvozo.core.base.BaseFragment;
import com.telvozo.police.R;
import com.telvozo.police.main.view.MainActivity;

/**
 * Tabs map to slots 0, 1 and 2 of the activity's fragment array; a new tab needs its own slot and
 * case.
 */
public class MainTabCheckListener implements RadioGroup.OnCheckedChangeListener {
    public final MainActivity activity;

    public MainTabCheckListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(RadioGroup radioGroup, int checkedId) {
        // The tab's fragment is attached the first time the tab is selected
        switch (checkedId) {
            case R.id.rb_main_tab_home:
                activity.currentTab = 0;
                // The slot stays null until the tab is first selected. Filling it after the attach
                // call means later selections skip the attach.
                if (activity.fragments[0] == null) {
                    activity.addFragment(R.id.fl_container, activity.homeFragment);
                    activity.fragments[0] = activity.homeFragment;
                }
                break;
            case R.id.rb_main_tab_archives:
                activity.currentTab = 1;
                if (activity.fragments[1] == null) {
                    activity.addFragment(R.id.fl_container, activity.archivesFragment);
                    activity.fragments[1] = activity.archivesFragment;
                }
                break;
            case R.id.rb_main_tab_mine:
                activity.currentTab = 2;
                if (activity.fragments[2] == null) {
                    activity.addFragment(R.id.fl_container, activity.mineFragment);
                    activity.fragments[2] = activity.mineFragment;
                }
                break;
        }
        // Every fragment attached so far is hidden on each tab change, then the selected one shown.
        for (BaseFragment fragment : activity.fragments) {
            if (fragment != null) {
                activity.hideFragment(fragment);
            }
        }
        // Relies on currentTab having been set above. An unmatched checkedId keeps the previous
        // index, so the previous tab is shown again.
        activity.showFragment(activity.fragments[activity.currentTab]);
    }
}
