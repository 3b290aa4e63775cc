/*
 * Debounced tap relay from an AboutusActivity view into the activity's single onViewClicked entry
 * point.
 */
package app.mine.about.listener;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.telvozo.police.mine.setting.about.view.view.AboutusActivity;
import com.telvozo.police.mine.setting.about.view.view.AboutusActivity_ViewBinding;

/**
 * Debounced click handler that forwards every click to AboutusActivity.onViewClicked. The activity
 * tells views apart by the view passed in.
 */
public class AboutusTitleClickListener extends DebouncingOnClickListener {
    public final AboutusActivity_ViewBinding binding;
    public final AboutusActivity activity;

    public AboutusTitleClickListener(AboutusActivity_ViewBinding binding, AboutusActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        // Butter Knife re-arms its shared flag by posting to the main thread, so taps that land
        // before that post runs never reach this line.
        activity.onViewClicked(view);
    }
}
