package app.mine.contract;

import app.client.core.mvp.MessageView;

public interface ConfigView extends MessageView {

    /**
     * Takes no arguments, so the view gets no config data.
     */
    void showConfig();
}
