/*
 * Presenter for the safety settings page. It holds only the attached view and a
 * SafeSettingRepository: attachView stores the view and detachView sets it to null.
 */
package app.mine.safe.presenter;

import common.base.BasePresenter;

import app.mine.safe.contract.SafeSettingPresenter;
import app.mine.safe.contract.SafeSettingView;
import app.mine.safe.model.SafeSettingRepository;

/**
 * 安全设置
 */
public class SafeSettingPresenterImpl extends BasePresenter implements SafeSettingPresenter {

    public SafeSettingView view;
    public SafeSettingRepository repository = new SafeSettingRepository();

    @Override
    public void attachView(SafeSettingView view) {
        this.view = view;
    }

    @Override
    public void detachView() {
        this.view = null;
    }
}
