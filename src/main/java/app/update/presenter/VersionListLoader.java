/*
 * Loads the list of released versions and keeps it in a list that the view reads through
 * getVersions. The reply's params are turned back into JSON and parsed as Version objects. These
 * are appended to the list, and then the view is told to show them. The subscription ends when the
 * inherited view reaches ON_DESTROY.
 */
package app.update.presenter;

import android.arch.lifecycle.Lifecycle;

import com.alibaba.fastjson.JSON;
import com.telvozo.police.common.http.bean.BaseResponse;
import com.telvozo.police.mine.setting.about.bean.Version;
import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;

import app.mine.contract.VersionListPresenter;
import app.mine.contract.VersionListView;
import app.mine.model.VersionListModel;
import common.base.BasePresenter;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

public class VersionListLoader extends BasePresenter implements VersionListPresenter {

    public VersionListView versionListView;
    public VersionListModel model = new VersionListModel();
    /**
     * Results accumulate: each successful load appends without clearing, so loading twice lists
     * every entry twice.
     */
    public List<Version> versions = new ArrayList<>();

    @Override
    public void detachView() {
        versionListView = null;
    }

    public void loadVersions() {
        model.requestVersionList().observeOn(AndroidSchedulers.mainThread())
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(view, Lifecycle.Event.ON_DESTROY)))
                .subscribe(new VersionListSubscriber());
    }

    public List<Version> getVersions() {
        return versions;
    }

    @Override
    public void attachView(VersionListView view) {
        versionListView = view;
    }

    private class VersionListSubscriber implements Observer<BaseResponse> {

        @Override
        public void onSubscribe(Disposable d) {
        }

        @Override
        public void onNext(BaseResponse response) {
            if (response.isOk()) {
                // The params value has no fixed type in this raw BaseResponse, so it is serialized
                // and parsed again to get typed Version items.
                String json = JSON.toJSONString(response.getParams());
                List<Version> versionList = JSON.parseArray(json, Version.class);
                versions.addAll(versionList);
                versionListView.showVersions();
            }
        }

        /**
         * Errors leave the list and the view as they were.
         */
        @Override
        public void onError(Throwable e) {
        }

        @Override
        public void onComplete() {
        }
    }
}
