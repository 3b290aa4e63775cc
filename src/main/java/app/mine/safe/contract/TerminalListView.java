package app.mine.safe.contract;

import lib.common.core.base.MessageView;

/**
 * 终端管理页面
 */
public interface TerminalListView extends MessageView {

    /**
     * Read at the moment deleteTerminal sends its request.
     */
    String getTerminalId();

    /**
     * 终端列表加载成功
     *
     * @param refresh 终端列表不为空时为 true
     */
    void onTerminalsLoaded(boolean refresh);

    /**
     * 删除终端结果
     *
     * @param success 是否成功
     */
    void onDeleteResult(boolean success);
}
