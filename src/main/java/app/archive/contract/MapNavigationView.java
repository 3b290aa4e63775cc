package app.archive.contract;

import core.mvp.MessageView;

/**
 * View contract for map navigation; adds nothing beyond MessageView.
 */
public interface MapNavigationView extends MessageView {
}
