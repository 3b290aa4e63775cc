/*
 * Binds each Terminal to a list row, filling the name, model and authorization time views from the
 * item.
 */
package app.safe.terminal.list;

import android.support.annotation.Nullable;

import com.telvozo.police.R;
import com.telvozo.police.mine.setting.safe.bean.Terminal;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import app.util.DateUtils;

import java.util.List;

public class TerminalAdapter extends BaseQuickAdapter<Terminal, BaseViewHolder> {
    public TerminalAdapter(int layoutResId, @Nullable List<Terminal> data) {
        super(layoutResId, data);
    }

    @Override
    public void convert(BaseViewHolder helper, Terminal item) {
        helper.setText(R.id.tv_terminal_name,item.getTerminalName());
        helper.setText(R.id.tv_terminal_model,item.getTerminalModel());
        // The auth time goes through DateUtils.formatTime with a minute-precision pattern, giving
        // year-month-day and hours:minutes with no seconds.
        helper.setText(R.id.tv_terminal_authorization_time,DateUtils.formatTime(item.getAuthTime(), "yyyy-MM-dd HH:mm"));
    }
}
