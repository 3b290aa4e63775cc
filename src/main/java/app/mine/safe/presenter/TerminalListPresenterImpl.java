/*
 * Manages the login terminal list. loadTerminals fetches terminals into the shared terminals list
 * and tells the view whether any came back. deleteTerminal removes the terminal whose id the view
 * supplies, then reports success or failure. Each request shows a loading dialog that its observer
 * hides, delivers on the main thread, and is disposed when lifecycleOwner reaches ON_DESTROY. The
 * view must be attached before either call.
 */
package app.mine.safe.presenter;

import android.arch.lifecycle.Lifecycle;

import com.telvozo.police.R;
import com.telvozo.police.common.http.bean.BaseResponse;
import com.telvozo.police.mine.setting.safe.bean.Terminal;
import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;

import app.mine.safe.contract.TerminalListPresenter;
import app.mine.safe.contract.TerminalListView;
import app.mine.safe.model.LogoutRepository;
import app.mine.safe.model.TerminalListRepository;

import common.base.BasePresenter;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

/**
 * 终端管理模块
 */
public class TerminalListPresenterImpl extends BasePresenter implements TerminalListPresenter {

    /**
     * Shared with callers through getTerminals; loaded items are appended here.
     */
    public List<Terminal> terminals = new ArrayList<>();
    public TerminalListView view;
    public TerminalListRepository terminalRepository = new TerminalListRepository();
    public LogoutRepository logoutRepository = new LogoutRepository();

    @Override
    public void attachView(TerminalListView view) {
        this.view = view;
    }

    @Override
    public void detachView() {
        this.view = null;
    }

    /**
     * Returns the same list instance, so items from later loads appear in a list already handed
     * out.
     */
    public List<Terminal> getTerminals() {
        return terminals;
    }

    /**
     * 加载终端列表
     */
    public void loadTerminals() {
        view.showLoadingDialog(R.string.loading_data);
        terminalRepository.requestTerminals()
                .observeOn(AndroidSchedulers.mainThread())
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(lifecycleOwner, Lifecycle.Event.ON_DESTROY)))
                .subscribe(new LoadTerminalsObserver());
    }

    class LoadTerminalsObserver implements Observer<BaseResponse<List<Terminal>>> {

        @Override
        public void onSubscribe(Disposable d) {

        }

        @Override
        public void onNext(BaseResponse<List<Terminal>> value) {
            view.hideLoadingDialog();
            if (value.isOk()) {
                // The returned list must be non-null, since it is added to terminals and its size
                // is read.
                List<Terminal> terminalList = value.getParams();
                terminals.addAll(terminalList);
                // refresh reflects only this reply: three returned terminals give true and an
                // empty list gives false, even if terminals held earlier items.
                boolean refresh = terminalList.size() > 0;
                view.onTerminalsLoaded(refresh);
            }
        }

        @Override
        public void onError(Throwable e) {
            view.hideLoadingDialog();
        }

        @Override
        public void onComplete() {

        }
    }

    /**
     * 删除终端
     */
    public void deleteTerminal() {
        view.showLoadingDialog(R.string.loading_delete);
        // The terminal id is read from the view at call time and sent as is.
        terminalRepository.requestDeleteTerminal(view.getTerminalId())
                .observeOn(AndroidSchedulers.mainThread())
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(lifecycleOwner, Lifecycle.Event.ON_DESTROY)))
                .subscribe(new DeleteTerminalObserver());
    }

    class DeleteTerminalObserver implements Observer<BaseResponse> {

        @Override
        public void onSubscribe(Disposable d) {

        }

        @Override
        public void onNext(BaseResponse value) {
            view.hideLoadingDialog();
            // An ok reply maps to true and any other reply to false; the local terminals list is
            // not changed in either case.
            if (value.isOk()) {
                view.onDeleteResult(true);
            } else {
                view.onDeleteResult(false);
            }
        }

        @Override
        public void onError(Throwable e) {
            view.hideLoadingDialog();
            view.onDeleteResult(false);
        }

        @Override
        public void onComplete() {

        }
    }
}
