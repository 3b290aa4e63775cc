package app.home.contract;

/**
 * Presenter contract for the alarm detail screen, bound to AlarmView.
 */
public interface AlarmPresenter extends DetailMvpPresenter<AlarmView>{
}
