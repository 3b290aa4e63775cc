/*
 * View contract for map navigation, with only the methods inherited from MessageView.
 */
package app.archive.contract;

import lib.common.core.base.MessageView;

public interface MapNavigationView extends MessageView {
}
