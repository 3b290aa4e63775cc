/*
 * Watches the alarm remark input and shows a warning toast once the text reaches the length limit.
 */
package app.home.view.listeners;

import android.text.Editable;
import android.text.TextWatcher;

import com.telvozo.police.R;
import com.telvozo.police.home.view.view.AlarmRecordDetailActivity;

public class AlarmRemarkWatcher implements TextWatcher {

    public final AlarmRecordDetailActivity activity;

    public AlarmRemarkWatcher(AlarmRecordDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // This fires on every change once the text is 100 or more characters long, so typing the
        // 100th and then the 101st character shows the toast each time; shorter text shows
        // nothing.
        if (s.toString().length() >= 100) {
            activity.showToast(R.string.police_vice_max_input_hint);
        }
    }

    @Override
    public void afterTextChanged(Editable s) {
    }
}
