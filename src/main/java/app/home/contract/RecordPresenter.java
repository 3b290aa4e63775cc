/*
 * Presenter contract for the record list, bound to RecordView.
 */
package app.home.contract;

public interface RecordPresenter extends lib.common.core.base.MvpPresenter<RecordView> {
}
