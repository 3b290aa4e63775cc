package app.mine.contract;

import app.client.core.mvp.MessageView;

public interface LogoutView extends MessageView {
    /**
     * Takes no arguments, so no result details reach the view.
     */
    void showLogoutResult();
}
