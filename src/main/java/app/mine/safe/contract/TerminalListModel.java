package app.mine.safe.contract;

/**
 * 终端管理相关接口
 */
public interface TerminalListModel {

}
