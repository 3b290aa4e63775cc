/*
 * Presenter for the rent detail screen. It creates its own RentDetailRepository when constructed,
 * and it holds a view only between attachView and detachView, using the model and view fields
 * inherited from DetailPresenter.
 */
package app.home.presenter;

import app.home.contract.RentDetailPresenter;
import app.home.contract.RentDetailView;
import app.home.model.RentDetailRepository;

/**
 * Presenter for the rent detail view. It uses a RentDetailRepository as model, with the view and
 * model fields inherited from DetailPresenter.
 */
public class RentDetailPresenterImpl extends DetailPresenter<RentDetailView, RentDetailRepository> implements RentDetailPresenter {

    public RentDetailPresenterImpl() {
        // The model is built eagerly, so it exists before any view is attached.
        model = new RentDetailRepository();
    }

    @Override
    public void attachView(RentDetailView view) {
        this.view = view;
    }

    @Override
    public void detachView() {
        // After detach the view is null, so callbacks must not use it.
        view = null;
    }

}
