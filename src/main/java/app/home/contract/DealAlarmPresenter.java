/*
 * Presenter contract for dealing an alarm, built on the detail presenter contract.
 */
package app.home.contract;

public interface DealAlarmPresenter extends DetailMvpPresenter<DealAlarmView> {
}
