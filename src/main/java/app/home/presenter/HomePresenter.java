package app.home.presenter;

import app.home.contract.AlarmPresenter;
import app.home.contract.AlarmView;
import app.home.model.AlarmRepository;

/**
 * Presenter for the alarm view. It uses an AlarmRepository as model, with the view and model
 * fields inherited from DetailPresenter.
 */
public class HomePresenter extends DetailPresenter<AlarmView, AlarmRepository> implements AlarmPresenter {

    public HomePresenter() {
        model = new AlarmRepository();
    }

    @Override
    public void attachView(AlarmView view) {
        this.view = view;
    }

    @Override
    public void detachView() {
        // After detach the view is null, so callbacks must not use it.
        view = null;
    }

}
