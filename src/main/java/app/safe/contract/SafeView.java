package app.safe.contract;

import lib.common.core.base.MessageView;

import java.util.List;

/**
 * Each setter takes the new on/off state directly. refreshList asks the view to redraw its list
 * after changes.
 */
public interface SafeView extends MessageView {
    List<Long> getSelectedIds();

    void setSmsEnabled(boolean enabled);

    void setPushEnabled(boolean enabled);

    void setAlarmEnabled(boolean enabled);

    void refreshList();
}
