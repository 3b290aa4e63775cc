package app.mine.safe.contract;

import common.mvp.MessageView;

/**
 * 安全设置页面
 */
public interface SafeSettingView extends MessageView {

}
