package app.home.contract;

/**
 * Presenter contract for the rent detail screen, bound to RentDetailView.
 */
public interface RentDetailPresenter extends DetailMvpPresenter<RentDetailView>{
}
