/*
 * Lists Neigh entries with a picture, a name, an unread badge and a selection mark. An entry whose
 * number is -1 is treated as an aggregate: its badge reflects the unread total of the whole list,
 * itself included, and it uses the ic_all placeholder. Selection is kept in each Neigh's selected
 * flag. It is set either by position or by number, and both setters redraw the list.
 */
package app.records.adapter;

import android.support.annotation.Nullable;
import android.widget.ImageView;

import app.util.GlideImageUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.telvozo.police.R;
import com.telvozo.police.application.PoliceApplication;
import com.telvozo.police.db.bean.Neigh;

import java.util.List;

public class NeighAdapter extends BaseQuickAdapter<Neigh, BaseViewHolder> {

    public List<Neigh> neighs;

    public NeighAdapter(int layoutResId, @Nullable List<Neigh> data) {
        super(layoutResId, data);
        this.neighs = data;
    }


    /**
     * An out-of-range index throws after all the flags have already been cleared.
     */
    public void selectNeigh(int index) {
        for (Neigh neigh : neighs) {
            neigh.setSelected(false);
        }
        neighs.get(index).setSelected(true);
        notifyDataSetChanged();
    }

    /**
     * Selects every entry whose number equals neighNo and deselects the rest. When none matches,
     * the first entry is selected and false is returned. Example: for numbers -1, 5 and 7 with
     * neighNo 9, all flags end up cleared and then the -1 entry at index 0 is selected. An empty
     * list makes get(0) throw.
     */
    public boolean selectNeighNo(long neighNo) {
        boolean success = false;
        for (Neigh neigh : neighs) {
            if (neigh.getNeighNo() == neighNo) {
                neigh.setSelected(true);
                success = true;
            }
            else {
                neigh.setSelected(false);
            }
        }
        if (!success) {
            neighs.get(0).setSelected(true);
        }
        notifyDataSetChanged();
        return success;
    }

    @Override
    public void convert(BaseViewHolder helper, Neigh item) {
        // The aggregate's badge sums unread counts over every entry, so it shows whenever any
        // entry has unread items.
        if (item.getNeighNo() == -1) {
            int unRead = 0;
            for (Neigh neigh : neighs) {
                unRead += neigh.getUnReadingNum();
            }
            helper.setVisible(R.id.tv_unread_num, unRead > 0);
        }
        else {
            helper.setVisible(R.id.tv_unread_num, item.getUnReadingNum() > 0);
        }
        helper.setText(R.id.tv_neigh_name, item.getNeighName());
        ImageView imageView = helper.getView(R.id.img_neigh);
        GlideImageUtils.loadCircle(PoliceApplication.getAppContext(),
                item.getNeighPic(),
                item.getNeighNo() == -1 ? R.drawable.ic_all : R.drawable.ic_neigh_normal,
                imageView, 30);
        // The selection mark is the cb_style view, and it is shown only for a selected entry.
        helper.setVisible(R.id.cb_style, item.getSelected());
    }

}
