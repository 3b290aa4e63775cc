package app.home.contract;

import lib.common.core.base.MessageView;

/**
 * Record list view; exposes the selected neighbourhood and the condition filter.
 */
public interface RecordView extends MessageView {

    void refresh();

    void setRefreshing(boolean isRefreshing);

    void setLoadMoreEnabled(boolean enabled);

    long getNeighNo();

    String getConditions();

    void setRead(boolean read);

    void updateRecordList();

}
