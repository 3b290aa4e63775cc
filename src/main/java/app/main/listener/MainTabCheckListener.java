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
                MainActivity.setCurrentTab(activity, 0);
                // The slot stays null until the tab is first selected. Filling it after the attach
                // call means later selections skip the attach.
                if (MainActivity.getFragments(activity)[0] == null) {
                    MainActivity.addFragmentAt(activity,R.id.fl_main_content, MainActivity.getHomeFragment(activity));
                    MainActivity.getFragments(activity)[0] = MainActivity.getHomeFragment(activity);
                }
                break;
            case R.id.rb_main_tab_archives:
                MainActivity.setCurrentTab(activity, 1);
                if (MainActivity.getFragments(activity)[1] == null) {
                    MainActivity.replaceFragmentAt(activity,R.id.fl_main_content, MainActivity.getArchivesFragment(activity));
                    MainActivity.getFragments(activity)[1] = MainActivity.getArchivesFragment(activity);
                }
                break;
            case R.id.rb_main_tab_mine:
                MainActivity.setCurrentTab(activity, 2);
                if (MainActivity.getFragments(activity)[2] == null) {
                    MainActivity.attachFragmentAt(activity,R.id.fl_main_content, MainActivity.getMineFragment(activity));
                    MainActivity.getFragments(activity)[2] = MainActivity.getMineFragment(activity);
                }
                break;
        }
        // Every fragment attached so far goes through addFragment again on each tab change, not
        // only the newly selected one.
        for (BaseFragment fragment : MainActivity.getFragments(activity)) {
            if (fragment != null) {
                MainActivity.addFragment(activity,fragment);
            }
        }
        // Relies on setCurrentTab having run above. An unmatched checkedId keeps the previous
        // index, so the previous tab is shown again.
        MainActivity.switchFragment(activity,MainActivity.getFragments(activity)[MainActivity.getCurrentTab(activity)]);
    }
}
