/*
 * Runs three flows of the login screen against AccountRepository: login, sending a verify code and
 * resetting the password. Each flow reads input from loginView and sends a request. An inner
 * observer handles the reply on the main thread, and AutoDispose binds that observer to the
 * ON_DESTROY event of `view`. A successful login saves the user to LoginUserDao and UserSession,
 * records the account and tells the view, then loads the safe cloud address that decides
 * setServerReady. A reset needs the verifyCodeSign kept from an earlier sendVerifyCode, and
 * attachView must run before any flow because all of them use loginView.
 */
package app.login.presenter;

import android.Manifest;
import android.annotation.SuppressLint;
import android.arch.lifecycle.Lifecycle;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.telvozo.police.application.PoliceApplication;
import com.telvozo.police.common.bean.SafeCloudIp;
import com.telvozo.police.common.http.bean.BaseResponse;
import com.telvozo.police.db.bean.LoginUser;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;

import app.config.AppPrefs;
import app.db.LoginUserDao;
import app.login.contract.LoginPresenter;
import app.login.contract.LoginView;
import app.login.repository.AccountRepository;
import app.login.repository.UserSession;
import app.util.EncryptUtils;
import app.util.LogUtils;
import app.util.NetworkUtils;
import common.base.BasePresenter;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 *<p>
 *      登录的界面presenter实现类
 *</>
 */
public class LoginPresenterImpl extends BasePresenter implements LoginPresenter {

    /**
     * Set by each validateInput call from the view; LoginObserver reads it later to name the saved
     * user and record the account.
     */
    public String userName = "";

    /**
     * repository获取数据
     */
    public AccountRepository model = new AccountRepository();
    /**
     * Empty until a verify code request succeeds, then holds the reply params as text;
     * submitResetPassword refuses to send a reset while it is empty.
     */
    public String verifyCodeSign = "";

    // 是否正在倒计时
    public boolean countingDown = false;

    /**
     * view的实现类
     */
    public LoginView loginView;
    /**
     * Null until the first getAccountHistory call fills it from AppPrefs.
     */
    public List<String> accountHistory;

    @Override
    public void attachView(LoginView mvpView) {
        // Every flow and observer dereferences loginView, so this must run before any of them.
        loginView = mvpView;
    }

    @Override
    public void detachView() {
        // After this, any method that touches loginView throws NullPointerException until
        // attachView runs again.
        this.loginView = null;
    }

    /**
     * Presenter从Model层请求数据
     */
    public void login() {
        // When validation fails no request is sent; validateInput also refreshes the userName
        // field that LoginObserver reads later.
        if (validateInput()) {
            // Loading stays visible until LoginObserver hides it in onNext or onError.
            loginView.showLoading(2131624218);

            // The password is encrypted before it goes to the repository; the user name is sent as
            // typed.
            String passwordEncrypted = EncryptUtils.encrypt(loginView.getPassword());

            // The reply is handled on the main thread, and the subscription is dropped when the
            // lifecycle from `view` reaches ON_DESTROY.
            model.login(userName, passwordEncrypted).observeOn(AndroidSchedulers.mainThread())
                    .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(view, Lifecycle.Event.ON_DESTROY)))
                    .subscribe(new LoginObserver());
        }
    }

    /**
     * A successful reply stores and announces the user. Result 10020 calls onNeedTerminalAuth,
     * result 0 shows a toast with the code appended, and any other result goes to handleErrorCode.
     */
    private class LoginObserver implements Observer<BaseResponse<LoginUser>> {
        @Override
        public void onSubscribe(Disposable d) {

        }

        @Override
        public void onNext(BaseResponse<LoginUser> response) {
            // Hidden before any branch runs, so every outcome leaves the loading indicator off.
            loginView.hideLoading();
            if (response.isOk()) {
                // 登录成功
                LoginUser loginUser = response.getParams();

                // A null user skips the database save but is still passed to UserSession, which
                // then clears its user and leaves the RetrofitClient token unchanged.
                if (loginUser != null) {
                    // The stored user carries the name the user typed, not a name taken from the
                    // reply.
                    loginUser.setUserName(userName);
                    LoginUserDao.getInstance().saveOrUpdateLoginUser(loginUser);
                }
                // 保存当前用户
                UserSession.getInstance().setCurrentUser(loginUser);

                // Adds the name to the AppPrefs history; getAccountHistory reads that history only
                // on its first call.
                AppPrefs.addLoginAccount(userName);

                // Success reaches the view before the safe cloud address loads; readiness arrives
                // later through setServerReady.
                loginView.onLoginSuccess();

                // 获取安全云的地址
               loadSafeCloudIp();


            } else if (response.getResult() == 10020) {
                // 终端未认证
                loginView.onNeedTerminalAuth();
            } else if (response.getResult() == 0) {
                // Appends the result code, which is always 0 in this branch, to a string from app
                // resources.
                loginView.showToast(PoliceApplication.getAppContext().getResources().getString(2131624085) + ":" + response.getResult());
            } else {
                handleErrorCode(loginView,
                        response.getResult(),
                        response.getMessage());

            }
        }

        @Override
        public void onError(Throwable e) {
            // The toast appears only while a network is connected; with no network, the only
            // visible effect is that the loading indicator is hidden.
            if (NetworkUtils.isNetworkConnected(PoliceApplication.getAppContext())) {
                loginView.showToast(2131624085);
            }
            loginView.hideLoading();
        }

        @Override
        public void onComplete() {
        }
    }

    //****************************获取验证码*****************************************//


    /**
     * 开启一个倒计时
     */
    public final void startCountdownTimer() {
        // Set before the stream starts; LoginCountdownObserver.onComplete clears it and re-enables
        // the button.
        countingDown = true;
        loginView.setCodeButtonEnabled(false);

        // interval(0, 1 s) emits 0, 1, 2 and so on, starting at once. The mapper turns tick n into
        // 120 - n, and take(121) stops after tick 120. The view therefore gets 120 down to 0 over
        // about two minutes, followed by onComplete.
        Observable.interval(0, 1, TimeUnit.SECONDS)
                .map(new LoginCountdownMapper(this, 120))
                .take(121)
                .observeOn(AndroidSchedulers.mainThread())
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(view, Lifecycle.Event.ON_DESTROY)))
                .subscribe(new LoginCountdownObserver(this));

    }

    /**
     * 检查数据有效性
     */
    public final boolean validateInput() {
        // Writes the userName field as a side effect; login and LoginObserver depend on this.
        userName = loginView.getUserName();
        String password = loginView.getPassword();

        // 检查用户名合法性
        if (TextUtils.isEmpty(userName)) {
            loginView.showToast(2131624265);
            return false;
        }

        // 检查密码合法性
        if (TextUtils.isEmpty(password)) {
            loginView.showToast(2131624157);
            return false;
        }

        // 检查密码复杂性
        if (!isValidPassword(password)) {
            // isValidPassword shows a toast only for a missing letter or digit; a bad length
            // returns false with no toast.
            return false;
        }

        // 检查用户名长度
        if (userName.length() > 16) {
            // Names over 16 characters are rejected with no toast, and because this runs after the
            // password checks, a password error is reported first.
            return false;
        }

        return true;
    }

    public final boolean isValidPassword(String password) {
        // Accepts 8 to 16 characters inclusive, so a password of 7 or 17 characters fails here.
        if (password.length() < 8 || password.length() > 16) {
            return false;
        }

        // 检查密码复杂性
        boolean letter = password.matches(".*[a-zA-Z].*");// 校验是否含有字母
        boolean number = password.matches(".*[0-9].*");// 校验是否含有数字
        if (!letter || !number) {
            loginView.showToast(2131624158);
            return false;
        }
        return true;
    }

    @SuppressLint("CheckResult")
    public void requestPermissions() {
        // Needs the view's activity, so a view must be attached.
        RxPermissions rxPermissions = new RxPermissions(loginView.getActivity());
        // requestEach emits one result per permission, and PermissionConsumer logs each; nothing
        // here acts on the outcome.
        rxPermissions.requestEach(
                Manifest.permission.INTERNET,
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.BLUETOOTH,
                Manifest.permission.BLUETOOTH_ADMIN,
                Manifest.permission.ACCESS_WIFI_STATE,
                Manifest.permission.ACCESS_NETWORK_STATE,
                Manifest.permission.BLUETOOTH,
                Manifest.permission.READ_PHONE_STATE
        )
                .subscribe(new PermissionConsumer(this));
    }

    /**
     * Presenter从Model层请求数据
     */
    public void sendVerifyCode() {

        // Only a non-empty user name is required here; the password rules from validateInput are
        // not applied before asking for a code.
        String username = loginView.getUserName();
        if (TextUtils.isEmpty(username)) {
            loginView.showToast(2131624265);
            return;
        }

        // SendVerifyCodeObserver hides this again in onNext, onError or onComplete.
        loginView.showLoading(2131624185);

        // 调用Repository->BaseModel->RetrofitInterface接口网络请求
        model.requestVerifyCode(username).observeOn(AndroidSchedulers.mainThread())
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(view, Lifecycle.Event.ON_DESTROY)))
                .subscribe(new SendVerifyCodeObserver());

    }

    /**
     * A successful reply keeps its params as verifyCodeSign and starts the 120 second countdown;
     * any other result goes to handleErrorCode.
     */
    private class SendVerifyCodeObserver implements Observer<BaseResponse> {

        @Override
        public void onSubscribe(Disposable d) {
        }

        @Override
        public void onNext(BaseResponse baseResponse) {
            loginView.hideLoading();

            if (baseResponse.isOk()) {
                // toString is called on the params, so a successful reply must carry non-null
                // params.
                verifyCodeSign = baseResponse.getParams().toString();

                // 启动定时器
                startCountdownTimer();
            } else {
                handleErrorCode(loginView,
                        baseResponse.getResult(),
                        baseResponse.getMessage());
            }
        }

        @Override
        public void onError(Throwable e) {
            // On error the countdown does not start and verifyCodeSign keeps its previous value.
            loginView.hideLoading();
        }

        @Override
        public void onComplete() {
            loginView.hideLoading();
        }
    }

    /**
     * 获取安全云的地址
     */
    public void loadSafeCloudIp() {
        // Called after a successful login; its result only sets server readiness and the stored
        // host IP and port.
        model.getSafeCloudIp().observeOn(AndroidSchedulers.mainThread())
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(view, Lifecycle.Event.ON_DESTROY)))
                .subscribe(new SafeCloudIpObserver());
    }

    private class SafeCloudIpObserver implements Observer<BaseResponse> {

        @Override
        public void onSubscribe(Disposable d) {

        }

        @Override
        public void onNext(BaseResponse response) {
            if (response.isOk()) {
                // Params are turned back into JSON text and parsed again, which yields typed
                // SafeCloudIp objects from the untyped params value.
                List<SafeCloudIp> list = JSON.parseArray(JSON.toJSONString(response.getParams()), SafeCloudIp.class);
                // Only the first entry is used; an empty list counts as not ready.
                if (list.size() > 0) {
                    if (!TextUtils.isEmpty(list.get(0).getPaIp())) {
                        // 设置ip地址
                        AppPrefs.setSafeHttpHostIp(list.get(0).getPaIp());
                        // The port is stored without a check, next to the IP.
                        AppPrefs.setSafeHttpHostPort(list.get(0).getPaPort());

                        // Ready only when the first entry has a non-empty IP; LoginObserver
                        // already hid the loading indicator before this request.
                        loginView.setServerReady(true);
                    } else {
                        loginView.setServerReady(false);
                        loginView.hideLoading();
                    }
                } else {
                    loginView.setServerReady(false);
                    loginView.hideLoading();
                }
            } else {
                loginView.setServerReady(false);
                loginView.hideLoading();
            }
        }

        @Override
        public void onError(Throwable e) {
            // A failed lookup is handled the same way as an empty or unsuccessful reply.
            loginView.setServerReady(false);
            loginView.hideLoading();
        }

        @Override
        public void onComplete() {

        }
    }


    public List<String> getAccountHistory() {
        // Built once per presenter, so later changes to AppPrefs through addLoginAccount or
        // removeHistoryAccount do not reach this cached list.
        if (accountHistory == null) {
            accountHistory = new ArrayList<>();
            String[] accountHistories = AppPrefs.getLoginAccountList();
            // A null array from AppPrefs gives an empty list instead of null.
            if (accountHistories != null) {
                for (String account : accountHistories) {
                    LogUtils.error(className, "history account = " + account);
                    accountHistory.add(account);
                }
            }
        }
        return accountHistory;
    }

    public void removeHistoryAccount(String account) {
        // Removes the account from AppPrefs only; a list already returned by getAccountHistory
        // still holds it.
        AppPrefs.removeLoginAccount(account);
    }

    public boolean isCountingDown() {
        return countingDown;
    }


    /**
     * Applies the same user name and password rules as login. It also requires a sign from
     * sendVerifyCode and a 6 character code, then sends the encrypted new password.
     */
    public void submitResetPassword() {

        // 获取用户名
        String userName = loginView.getUserName();

        // 读取用户提交的密码
        String newPwd = loginView.getPassword();

        // 读取用户提交的验证码
        String verifyCode = loginView.getVerifyCode();


        // Runs after the locals above are read; it reads the same view getters again and updates
        // the userName field.
        if(validateInput()) {
            // Empty until sendVerifyCode succeeds, so a code must be requested first.
            if (TextUtils.isEmpty(verifyCodeSign)) {
                loginView.showToast(2131624151);
                return;
            }

            if (TextUtils.isEmpty(verifyCode)) {
                loginView.showToast(2131624266);
                return;
            }

            // 验证验证码的合法性
            if (verifyCode.length() != 6) {
                // Only the length is checked, so "12ab56" passes and "12345" fails.
                loginView.showToast(2131624149);
                return;
            }

            String newPasswordEncrypted = EncryptUtils.encrypt(newPwd);

            // 发起后台请求
            model.resetPassword(userName, verifyCode, verifyCodeSign, newPasswordEncrypted)
                    .observeOn(AndroidSchedulers.mainThread())
                    .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(view, Lifecycle.Event.ON_DESTROY)))
                    .subscribe(new LoginResetObserver());
        }
    }

    /**
     * A successful reply sets the reset flag on the view and shows a toast. hideLoading runs in
     * onComplete or onError, not in onNext.
     */
    private class LoginResetObserver implements Observer<BaseResponse> {

        @Override
        public void onSubscribe(Disposable d) {
        }

        @Override
        public void onNext(BaseResponse baseResponse) {

            if (baseResponse.isOk()) {

                // 告知UI修改密码成功
                loginView.setResetSuccess(true);

                // 提示修改成功
                loginView.showToast(2131624091);
            } else {
                handleErrorCode(loginView,
                        baseResponse.getResult(),
                        baseResponse.getMessage());
            }
        }

        @Override
        public void onError(Throwable e) {
            loginView.hideLoading();
        }

        @Override
        public void onComplete() {
            loginView.hideLoading();
        }
    }



}
