package app.home.contract;

/**
 * Presenter contract for the deal-alarm screen, bound to DealAlarmView.
 */
public interface ComboboxPresenter extends DetailMvpPresenter<DealAlarmView> {
}
