package app.mine.contract;

import lib.common.core.base.MessageView;

public interface ConfigView extends MessageView {

    /**
     * Takes no arguments, so the view gets no config data.
     */
    void showConfig();
}
