package app.home.contract;

import core.mvp.MessageView;

public interface ConditionView extends MessageView {

    /**
     * Called after condition groups change, including after cached loads.
     */
    void refresh();

}
