package app.home.contract;

import lib.common.core.base.MessageView;

/**
 * Record list view; exposes the current alarm id and remark.
 */
public interface RecordView extends MessageView {

    void refresh();

    void setRefreshing(boolean isRefreshing);

    void setSelectable(boolean selectable);

    long getAlarmId();

    String getRemark();

    void setRead(boolean read);

    void dismissDialog();

}
