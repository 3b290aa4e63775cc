package app.home.contract;

/**
 * Alarm detail view; adds nothing beyond the shared DetailView contract.
 */
public interface AlarmView extends DetailView{
}
