/*
 * Binds each Version item into a list row: pass time, version number prefixed with "V", and
 * function text go into three text views of the layout passed to the constructor.
 */
package app.mine.about.adapter;

import android.support.annotation.Nullable;
import android.text.TextUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.telvozo.police.R;
import com.telvozo.police.mine.setting.about.bean.Version;

import java.util.List;

public class VersionAdapter extends BaseQuickAdapter<Version, BaseViewHolder> {

    public VersionAdapter(int layoutResId, @Nullable List<Version> data) {
        super(layoutResId, data);
    }

    @Override
    public void convert(BaseViewHolder helper, Version item) {
        // A null or empty pass time shows a dash instead.
        if (!TextUtils.isEmpty(item.getPassTime())) {
            helper.setText(R.id.tv_version_time, item.getPassTime());
        } else {
            helper.setText(R.id.tv_version_time, "-");
        }
        // For example, a version of 2.1 displays as V2.1.
        helper.setText(R.id.tv_version_number, "V" + item.getVersion());
        helper.setText(R.id.tv_version_function, item.getFunction());
    }
}
