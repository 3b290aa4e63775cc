package app.mine.safe.contract;

import lib.common.core.base.MessageView;

/**
 * 安全设置页面
 */
public interface SafeSettingView extends MessageView {

}
