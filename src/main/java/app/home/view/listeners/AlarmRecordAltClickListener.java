package app.home.view.listeners;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.telvozo.police.home.view.view.AlarmRecordDetailActivity;
import com.telvozo.police.home.view.view.AlarmRecordDetailActivity_ViewBinding;

/**
 * Same forwarding as the other debounced listener, bound to a further set of views on the same
 * screen.
 */
public class AlarmRecordAltClickListener extends DebouncingOnClickListener {
    public final AlarmRecordDetailActivity_ViewBinding binding;
    public final AlarmRecordDetailActivity activity;

    public AlarmRecordAltClickListener(AlarmRecordDetailActivity_ViewBinding binding, AlarmRecordDetailActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.onViewClicked(view);
    }
}
