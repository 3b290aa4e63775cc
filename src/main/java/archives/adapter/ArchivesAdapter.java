package archives.adapter;

import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.telvozo.police.R;
import com.telvozo.police.db.bean.Archive;

import app.util.GlideImageUtils;
import d.c.a.a.a.f_2;
import d.c.a.a.a.h_2;

import java.util.List;

/**
 * 档案adapter
 */

public class ArchivesAdapter extends f_2<Archive, h_2> {

    /**
     * layoutResId must be a layout containing tv_archives_name, tv_archives_address,
     * tv_archives_code and iv_archives, because every row looks these ids up.
     */
    public ArchivesAdapter(int layoutResId, @Nullable List<Archive> data) {
        super(layoutResId, data);
    }

    @Override
    public void a(h_2 helper, Archive item) {
        helper.a(R.id.tv_archives_name, item.getNeighName());
        helper.a(R.id.tv_archives_address, item.getAddress());
        helper.a(R.id.tv_archives_code, item.getNeighCode());
        ImageView imageView = helper.b(R.id.iv_archives);

        // Every row uses the same placeholder drawable and the same rounding value of 3.
        GlideImageUtils.loadRounded(w, item.getNeighPic(), R.drawable.ic_placeholder_default,
                imageView, 3);
    }
}
