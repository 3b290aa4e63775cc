package app.safe.terminal.list;

import android.support.annotation.Nullable;

import com.telvozo.police.R;
import com.telvozo.police.mine.setting.safe.bean.Terminal;

import d.c.a.a.a.f_2;
import d.c.a.a.a.h_2;

import app.util.DateUtils;

import java.util.List;

/**
 * Adapter for the terminal list; each row shows one Terminal's name, model and authorisation time.
 */
public class TerminalAdapter extends f_2<Terminal, h_2> {
    public TerminalAdapter(int layoutResId, @Nullable List<Terminal> data) {
        super(layoutResId, data);
    }

    @Override
    public void a(h_2 helper, Terminal item) {
        helper.a(R.id.tv_terminal_name,item.getTerminalName());
        helper.a(R.id.tv_terminal_model,item.getTerminalModel());
        // The authorisation time is shown to the minute in 24-hour form. Seconds are dropped, so
        // two authorisations in the same minute look the same.
        helper.a(R.id.tv_terminal_authorization_time,DateUtils.formatTime(item.getAuthTime(), "yyyy-MM-dd HH:mm"));
    }
}
