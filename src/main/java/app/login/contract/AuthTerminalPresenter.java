package app.login.contract;

import lib.common.core.base.MvpPresenter;

/**
 * Binds the presenter to AuthTerminalView and adds no methods of its own.
 */
public interface AuthTerminalPresenter extends MvpPresenter<AuthTerminalView> {
}
