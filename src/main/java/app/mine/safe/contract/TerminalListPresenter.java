package app.mine.safe.contract;

import common.mvp.MvpPresenter;

/**
 * 终端管理模块
 */
public interface TerminalListPresenter extends MvpPresenter<TerminalListView> {

}
