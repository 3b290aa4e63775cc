/*
 * View side of the version list: MessageView plus one show callback.
 */
package app.mine.contract;

import lib.common.core.base.MessageView;

public interface VersionListView extends MessageView {

    /**
     * Takes no arguments, so the view reads the versions from the presenter.
     */
    void showVersions();
}
