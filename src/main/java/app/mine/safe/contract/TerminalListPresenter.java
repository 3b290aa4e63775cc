package app.mine.safe.contract;

import lib.common.core.base.MvpPresenter;

/**
 * 终端管理模块
 */
public interface TerminalListPresenter extends MvpPresenter<TerminalListView> {

}
