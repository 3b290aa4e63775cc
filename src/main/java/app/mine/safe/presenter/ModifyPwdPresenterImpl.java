/*
 * Handles changing the login password: submit checks the network and the form, then sends the old
 * and new passwords through ModifyPwdRepository, and ModifyPwdObserver handles the reply on the
 * main thread. Success logs the user out and sends the view to login; a failed reply goes to the
 * inherited error-code handler. The view must be attached, since every step reads or updates it.
 */
package app.mine.safe.presenter;

import android.arch.lifecycle.Lifecycle;

import com.telvozo.police.R;
import com.telvozo.police.common.http.bean.BaseResponse;
import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;

import app.login.repository.UserSession;
import app.mine.safe.contract.ModifyPwdPresenter;
import app.mine.safe.contract.ModifyPwdView;
import app.mine.safe.model.ModifyPwdRepository;

import common.base.BasePresenter;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

/**
 * 修改密码模块
 */
public class ModifyPwdPresenterImpl extends BasePresenter implements ModifyPwdPresenter {

    public ModifyPwdView view;
    public ModifyPwdRepository repository = new ModifyPwdRepository();

    @Override
    public void attachView(ModifyPwdView view) {
        this.view = view;
    }

    @Override
    public void detachView() {
        this.view = null;
    }

    /**
     * Checks three rules in order and, at the first one that fails, shows one toast and returns
     * false: the new password has a letter and a digit, it matches the confirmation, and it
     * differs from the old one. For example, "abc123" passes the first rule and "abcdef" fails it.
     */
    public final boolean checkInput() {
        String oldPwd = view.getOldPassword();
        String newPwd = view.getNewPassword();
        String confirmPwd = view.getConfirmPassword();
        boolean hasLetter = newPwd.matches(".*[a-zA-Z].*");
        boolean hasNumber = newPwd.matches(".*[0-9].*");
        if (!(hasLetter && hasNumber)) {
            view.showToast(R.string.tip_pwd_format_error);
            return false;
        }
        if (!newPwd.equals(confirmPwd)) {
            view.showToast(R.string.tip_pwd_not_same);
            return false;
        }
        if (newPwd.equals(oldPwd)) {
            view.showToast(R.string.tip_new_old_pwd_not_same);
            return false;
        }
        return true;
    }

    public void submit() {
        // checkNetwork runs first; when it returns false the && short-circuits, so the form is not
        // validated.
        if (checkNetwork(view) && checkInput()) {
            String oldPwd = view.getOldPassword();
            String newPwd = view.getNewPassword();
            view.showLoadingDialog(R.string.loading_submit_data);
            repository.changePassword(oldPwd, newPwd)
                    .observeOn(AndroidSchedulers.mainThread())
                    .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(lifecycleOwner, Lifecycle.Event.ON_DESTROY)))
                    .subscribe(new ModifyPwdObserver());
        }
    }

    class ModifyPwdObserver implements Observer<BaseResponse> {

        @Override
        public void onSubscribe(Disposable d) {

        }

        @Override
        public void onNext(BaseResponse value) {
            view.hideLoadingDialog();
            if (value.isOk()) {
                // The session is logged out before the view navigates to login.
                UserSession.getInstance().logout();
                view.navigateToLogin();
            } else {
                handleErrorCode(view, value.getResult(), value.getMessage());
            }
        }

        @Override
        public void onError(Throwable e) {
            // Errors hide the dialog with no further message.
            view.hideLoadingDialog();
        }

        @Override
        public void onComplete() {

        }
    }
}
