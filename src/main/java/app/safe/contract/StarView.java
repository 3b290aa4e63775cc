/*
 * Link from the star presenter to its screen: the presenter reads checked ids here and reports
 * delete, refresh and paging outcomes back.
 */
package app.safe.contract;

import lib.common.core.base.MessageView;

import java.util.List;

/**
 * Each call takes the outcome directly. refreshList asks the view to redraw its list
 * after changes.
 */
public interface StarView extends MessageView {
    List<Long> getSelectedIds();

    void onDeleteResult(boolean success);

    void finishRefresh(boolean success);

    void setLoadMoreEnabled(boolean enabled);

    void refreshList();
}
