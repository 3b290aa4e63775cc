/*
 * Presenter contract for the condition screen, bound to ConditionView.
 */
package app.home.contract;

public interface ConditionPresenter extends lib.common.core.base.MvpPresenter<ConditionView> {
}
