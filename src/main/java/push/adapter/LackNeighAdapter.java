package push.adapter;

import android.support.annotation.Nullable;

import com.telvozo.police.R;
import com.telvozo.police.push.bean.LackNeigh;

import d.c.a.a.a.f_2;
import d.c.a.a.a.h_2;

import java.util.List;

public class LackNeighAdapter extends f_2<LackNeigh, h_2> {

    public List<LackNeigh> lackNeighs;

    public LackNeighAdapter(int layoutResId, @Nullable List<LackNeigh> data) {
        super(layoutResId, data);
        // This is the same list object the caller passed, so in-place edits to it are what the
        // rows show.
        lackNeighs = data;
    }

    @Override
    public void a(h_2 helper, LackNeigh item) {
        helper.a(R.id.tv_push_received_lack_neigh, item.getNeighName());
    }
}
