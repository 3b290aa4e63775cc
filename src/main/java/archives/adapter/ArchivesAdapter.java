/*
 * Binds each Archive to a list row, filling the name, address and code text and loading the
 * archive picture with rounded corners over a default placeholder.
 */
package archives.adapter;

import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.telvozo.police.R;
import com.telvozo.police.db.bean.Archive;

import app.util.GlideImageUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

/**
 * 档案adapter
 */

public class ArchivesAdapter extends BaseQuickAdapter<Archive, BaseViewHolder> {

    public ArchivesAdapter(int layoutResId, @Nullable List<Archive> data) {
        super(layoutResId, data);
    }

    @Override
    public void convert(BaseViewHolder helper, Archive item) {
        // Values go straight from the Archive into the views, with no null or empty checks here.
        helper.setText(R.id.tv_archives_name, item.getNeighName());
        helper.setText(R.id.tv_archives_address, item.getAddress());
        helper.setText(R.id.tv_archives_code, item.getNeighCode());
        ImageView imageView = helper.getView(R.id.iv_archives);

        // This runs on every bind, including for recycled rows, so the image view is always
        // pointed at this item's picture.
        GlideImageUtils.loadRounded(mContext, item.getNeighPic(), R.drawable.ic_placeholder_default,
                imageView, 3);
    }
}
