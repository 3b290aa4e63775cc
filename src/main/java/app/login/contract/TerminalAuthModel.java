package app.login.contract;

/**
 * Implemented by TerminalAuthRepository and declares no methods of its own.
 */
public interface TerminalAuthModel {
}
