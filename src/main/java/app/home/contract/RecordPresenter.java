package app.home.contract;

/**
 * Presenter contract for the record list, bound to RecordView.
 */
public interface RecordPresenter extends core.mvp.MvpPresenter<RecordView> {
}
