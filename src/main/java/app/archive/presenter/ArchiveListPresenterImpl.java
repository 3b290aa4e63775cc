/*
 * Holds the archive list that the view displays. refreshArchives first fills it from the local
 * database for the current user and redraws it, then loadArchives shows a loading message and
 * fetches from the server. Results are delivered on the main thread, and the subscription is
 * disposed at ON_DESTROY of lifecycleOwner. A successful response replaces the list and is saved
 * for that user; on a failed response or an error the cached entries stay. The view must be
 * attached before either load runs, because both call it without a null check.
 */
package app.archive.presenter;

import android.arch.lifecycle.Lifecycle;

import com.alibaba.fastjson.JSON;
import com.telvozo.police.common.http.bean.BaseResponse;
import com.telvozo.police.db.bean.Archive;
import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;

import app.login.repository.UserSession;
import app.archive.contract.ArchiveListPresenter;
import app.archive.contract.ArchiveListView;
import app.archive.model.ArchiveRemoteModel;
import app.db.ArchiveDao;

import common.base.BasePresenter;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

public class ArchiveListPresenterImpl extends BasePresenter implements ArchiveListPresenter {

  public ArchiveListView view;
  public ArchiveRemoteModel model;
  /**
   * Only the constructor assigns this list; after that it is cleared and refilled in place, so a
   * reference obtained from getArchives sees every refill.
   */
  public List<Archive> archives;

  public ArchiveListPresenterImpl() {
    model = new ArchiveRemoteModel();
    archives = new ArrayList<>();
  }

  @Override
  public void detachView() {
    this.view = null;
  }

  @Override
  public void attachView(ArchiveListView view) {
    this.view = view;
  }

  public void loadArchives() {
    view.showLoading(2131624045);
    model.fetchArchives()
        .observeOn(AndroidSchedulers.mainThread())
        .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(lifecycleOwner, Lifecycle.Event.ON_DESTROY)))
        .subscribe(new ArchiveSubscriber());
  }

  public List<Archive> getArchives() {
    return archives;
  }

  // Shows the cached archives first, then requests fresh data
  public void refreshArchives() {
    archives.clear();
    archives.addAll(ArchiveDao.getInstance().findArchivesByUser(UserSession.getInstance().getUserName()));
    view.refreshList();

    loadArchives();
  }

  class ArchiveSubscriber implements Observer<BaseResponse<List<Archive>>> {

    @Override
    public void onSubscribe(Disposable d) {

    }

    @Override
    public void onNext(BaseResponse<List<Archive>> response) {
      view.hideLoading();
      if (response.isOk()) {
        archives.clear();
        // The params are serialized to JSON and parsed back as Archive objects, turning whatever
        // structure the response holds into typed items.
        List<Archive> items = JSON.parseArray(JSON.toJSONString(response.getParams()), Archive.class);
        archives.addAll(items);
        //数据缓存
        ArchiveDao.getInstance().saveArchives(items, UserSession.getInstance().getUserName());
        view.setHasData(archives.size() > 0);
      } else {
        view.showMessage(2131624046);
        view.setHasData(archives.size() > 0);
      }
    }

    @Override
    public void onError(Throwable e) {
      view.hideLoading();
      view.setHasData(archives.size() > 0);
    }

    @Override
    public void onComplete() {

    }
  }
}
