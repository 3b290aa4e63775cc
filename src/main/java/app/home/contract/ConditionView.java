/*
 * View contract for the condition screen: message display plus refresh.
 */
package app.home.contract;

import lib.common.core.base.MessageView;

public interface ConditionView extends MessageView {

    void refresh();

}
