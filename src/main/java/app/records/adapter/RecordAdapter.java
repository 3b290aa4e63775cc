/*
 * Displays Record items with an avatar, type name, user, time, address and unread badge, plus a
 * handling status for type 0 records. An edit mode shows a checkbox on each row. Selection lives
 * in each record's selected flag. The bulk methods (select all, clear, delete selected, collect
 * ids) walk the records list, which is the list handed to the base constructor, and then redraw.
 * Leaving edit mode clears every selection.
 */
package app.records.adapter;

import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.util.DateUtils;
import app.util.GlideImageUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.telvozo.police.R;
import com.telvozo.police.application.PoliceApplication;
import com.telvozo.police.db.bean.Record;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class RecordAdapter<T extends Record> extends BaseQuickAdapter<T, BaseViewHolder> {

    public List<T> records;
    /**
     * Read by convert to show or hide each row's checkbox. Change it through setEditMode so the
     * rows are redrawn.
     */
    public boolean editMode = false;

    public RecordAdapter(int layoutResId, @Nullable List<T> data) {
        super(layoutResId, data);
        this.records = data;
    }


    public void setEditMode(boolean editMode) {
        this.editMode = editMode;
        // Selections are cleared only when leaving edit mode, so entering it keeps any existing
        // flags.
        if (!editMode) {
            clearSelection();
        }
        notifyDataSetChanged();
    }


    public void clearSelection() {
        for (T record : records) {
            record.setSelected(false);
        }
        notifyDataSetChanged();
    }


    /**
     * Removing through the iterator avoids the ConcurrentModificationException that list.remove
     * inside a for-each loop would raise. Removed records drop out of the list the adapter draws,
     * and nothing here deletes them anywhere else.
     */
    public void deleteSelected() {
        Iterator<T> iterator = records.iterator();
        while (iterator.hasNext()) {
            T record = iterator.next();
            if (record.getSelected()) {
                iterator.remove();
            }
        }
        notifyDataSetChanged();
    }


    /**
     * Ids come out in list order, and an empty list is returned when nothing is selected.
     */
    public List<Long> getSelectedIds() {
        List<Long> ids = new ArrayList<>();
        for (T record : records) {
            if (record.getSelected()) {
                ids.add(record.getReId());
            }
        }
        return ids;
    }

    public boolean isEditMode() {
        return editMode;
    }

    /**
     * Returns true for an empty list, since no record fails the check.
     */
    public boolean isAllSelected() {
        for (T record : records) {
            if (!record.getSelected()) {
                return false;
            }
        }
        return true;
    }

    public void selectAll() {
        for (T record : records) {
            record.setSelected(true);
        }
        notifyDataSetChanged();
    }

    @Override
    public void convert(BaseViewHolder helper, T item) {
        helper.setVisible(R.id.item_checkBox, editMode);
        // The checkbox click is registered on every bind, whether or not edit mode currently shows
        // it.
        helper.addOnClickListener(R.id.item_checkBox);
        helper.setBackgroundRes(R.id.cb_style, item.getSelected() ? R.drawable.cb_selected : R.drawable.cb_unselected);
        ImageView imageView = helper.getView(R.id.img_user);
        GlideImageUtils.loadCircle(PoliceApplication.getAppContext(),
                item.getImgUrl(),
                R.drawable.ic_me_default,
                imageView, 7);
        helper.setText(R.id.tv_alarm_type, item.getRecordName());
        // Record types 0, 1 and 2 map to green, orange and red text. Any other type leaves the
        // colour as it was.
        switch (item.getRecordType()) {
            case 0:
                helper.setTextColor(R.id.tv_alarm_type, mContext.getResources().getColor(R.color.font_green));
                break;

            case 1:
                helper.setTextColor(R.id.tv_alarm_type, mContext.getResources().getColor(R.color.font_orange));
                break;

            case 2:
                helper.setTextColor(R.id.tv_alarm_type, mContext.getResources().getColor(R.color.font_red));
                break;
        }
        helper.setText(R.id.tv_user_name, item.getName());

        helper.setText(R.id.tv_time, DateUtils.formatTime(item.getTime(), "yyyy-MM-dd HH:mm:ss"));
        helper.setText(R.id.tv_address, item.getRealAddress());
        // The unread badge shows only when isRead is 0.
        helper.setVisible(R.id.tv_unread_num, item.getIsRead() == 0);
        TextView tvStatus = helper.getView(R.id.tv_status);

        // Only type 0 records show a status. A dealStatus of 0 reads as processing. Otherwise a
        // dealResult of 1 shows no problem in green and 2 shows actual in red, and any other
        // dealResult leaves the text and colours unchanged.
        if (item.getRecordType() == 0) {
            tvStatus.setVisibility(View.VISIBLE);
            if (item.getDealStatus() == 0) {
                tvStatus.setText(PoliceApplication.getAppContext().getString(R.string.processing));
                tvStatus.setBackgroundResource(R.color.status_orange_bg);
                tvStatus.setTextColor(PoliceApplication.getAppContext().getResources().getColor(R.color.status_orange));
            } else {
                if (item.getDealResult() == 1) {
                    tvStatus.setText(PoliceApplication.getAppContext().getString(R.string.no_problem));
                    tvStatus.setBackgroundResource(R.color.status_green_bg);
                    tvStatus.setTextColor(PoliceApplication.getAppContext().getResources().getColor(R.color.status_green));
                } else if (item.getDealResult() == 2) {
                    tvStatus.setText(PoliceApplication.getAppContext().getString(R.string.actual));
                    tvStatus.setBackgroundResource(R.color.status_red_bg);
                    tvStatus.setTextColor(PoliceApplication.getAppContext().getResources().getColor(R.color.status_red));
                }
            }
        } else {
            // Other types hide the status with GONE, so it takes no space in the row.
            tvStatus.setVisibility(View.GONE);
        }
    }

}
