/*
 * Presenter for the star list. It holds the list the view shows, fills it first from StarDao and
 * then from the server, and deletes selected stars. Latest and older pages share StarPageObserver:
 * each request stores a new sequence number in headSeq or tailSeq, and the reply's seq decides
 * whether it replaces the list and is saved locally, or is appended. oldId holds the reId of the
 * last list item and is the start point for the next older page. attachView must be called before
 * any load or delete, since each uses starView.
 */
package app.star.presenter;

import android.arch.lifecycle.Lifecycle;

import common.base.BasePresenter;
import app.net.SequenceCounter;
import app.db.StarDao;
import app.home.model.DetailRepository;
import app.star.api.StarApi;
import app.safe.contract.StarMvpPresenter;
import app.safe.contract.StarView;
import app.util.LogUtils;

import com.telvozo.police.R;
import com.telvozo.police.common.http.bean.BaseResponse;
import com.telvozo.police.db.bean.Star;

import com.alibaba.fastjson.JSON;
import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * 收藏Presenter
 */
public class StarPresenter extends BasePresenter implements StarMvpPresenter {

    public StarView starView;


    /**
     * Makes only the first latest-load show the loading indicator.
     */
    public boolean firstLoad = true;
    public long oldId = 0;
    /**
     * Both stay -1 until their first request, so no reply can match them before then.
     */
    public int headSeq = -1;
    public int tailSeq = -1;
    /**
     * Set by a failed page load; the next successful reply turns load-more back on.
     */
    public boolean pendingRetry = false;

    public StarApi starApi;
    public DetailRepository starRepository;

    public List<Star> stars;//数据列表
    /**
     * Set by deleteSelectedStars and read by DeleteStarsObserver.
     */
    public List<Long> starIds;//删除的收藏ids

    public StarPresenter() {
        starApi = new StarApi();
        starRepository = new DetailRepository();
        stars = new ArrayList<>();
    }

    @Override
    public void attachView(StarView v) {
        starView = v;
    }

    @Override
    public void detachView() {
        starView = null;
    }

    /**
     * 删除收藏提交服务端
     */
    public void deleteSelectedStars(){
        // Kept in a field because DeleteStarsObserver deletes exactly these ids locally on
        // success. An empty selection sends nothing.
        starIds = starView.getSelectedIds();
        if(starIds.size() == 0){
            return;
        }
        starView.showLoading(2131624024);
        // The reply is observed on the main thread, and AutoDispose drops the subscription at
        // ON_DESTROY of the presenter's view.
        starRepository.deleteCollections(starIds)
                .observeOn(AndroidSchedulers.mainThread())
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(view,
                        Lifecycle.Event.ON_DESTROY)))
                .subscribe(new DeleteStarsObserver());
    }

    /**
     * 读取本地收藏数据
     */
    public void loadLocalStars(){
        List<Star> starList = StarDao.getInstance().findStars();
        if(starList.size() > 0){
            stars.clear();
            stars.addAll(starList);
            oldId = stars.get(0).getReId();
            // Sorting by reId descending before taking the last item makes oldId the smallest id.
            // Example: ids 5, 9, 7 sort to 9, 7, 5, so oldId is 5.
            sortStars(stars);
            oldId = stars.get(stars.size() - 1).getReId();
            LogUtils.error(className, "local oldId = " + oldId);
        }
        // The view is refreshed with the local data, even when there is none, before the server
        // fetch starts.
        starView.refreshList();
        loadLatestStars();
    }

    public List<Star> getStars(){
        return stars;
    }

    /**
     * 加载更多收藏数据
     */
    public void loadOlderStars() {
        // Only a reply whose seq equals the latest tailSeq is appended, so a newer older-page
        // request overrides an earlier one still in flight.
        tailSeq = SequenceCounter.getInstance().nextValue();
        starApi.loadOlderStars(tailSeq, oldId)
                .observeOn(AndroidSchedulers.mainThread())
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(view,
                        Lifecycle.Event.ON_DESTROY)))
                .subscribe(new StarPageObserver());
    }

    /**
     * 加载最新收藏数据
     */
    public void loadLatestStars() {
        if(firstLoad) {
            firstLoad = false;
            starView.showLoading(R.string.message_getting_data);
        }
        headSeq = SequenceCounter.getInstance().nextValue();
        // Start 0 with type 1 asks for the newest page.
        starApi.loadLatestStars(headSeq, 0)
                .observeOn(AndroidSchedulers.mainThread())
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(view,
                        Lifecycle.Event.ON_DESTROY)))
                .subscribe(new StarPageObserver());
    }

    class DeleteStarsObserver implements Observer<BaseResponse> {

        public void onSubscribe(Disposable d) {}

        public void onNext(BaseResponse baseResponse) {
            starView.hideLoading();
            if(baseResponse.isOk()) {
                // Local rows are removed only after the server confirms.
                StarDao.getInstance().deleteStarsByIds(starIds);
                starView.showToast(R.string.message_save_success);
                starView.onDeleteResult(true);
            } else {
                starView.onDeleteResult(false);
                handleErrorCode(starView, baseResponse.getResult(), baseResponse.getMessage());
            }
        }

        public void onError(Throwable e) {
            starView.hideLoading();
            // As a refused delete: the rows stay and the single-row choice is reset.
            starView.onDeleteResult(false);
            starView.showToast(R.string.http_error);
        }

        public void onComplete() {}
    }

    /**
     * 收藏数据接口回调
     */
    private class StarPageObserver implements Observer<BaseResponse> {

        public void onSubscribe(Disposable d) {

        }

        public void onNext(BaseResponse baseResponse) {
            starView.hideLoading();
            if(baseResponse.isOk()){
                // A success after an error re-enables load-more.
                if(pendingRetry) {
                    pendingRetry = false;
                    starView.setLoadMoreEnabled(true);
                }
                // params goes through a JSON round trip to become a Star list.
                List<Star> starList = JSON.parseArray(JSON.toJSONString(baseResponse.getParams()), Star.class);
                // A reply without params is an empty page.
                if(starList == null) {
                    starList = new ArrayList<>();
                }

                if(starList != null && starList.size() > 0) {
                    // A head reply replaces the list and a tail reply appends to it. A reply
                    // matching neither is stale and only hides the loading indicator.
                    if(baseResponse.getSeq() == headSeq){
                        stars.clear();
                        stars.addAll(starList);
                        oldId = stars.get(stars.size() - 1).getReId();
                    }else if(baseResponse.getSeq() == tailSeq){
                        stars.addAll(starList);
                        oldId = stars.get(stars.size() - 1).getReId();
                    }
                    LogUtils.error(className, "oldId = " + oldId);
                }

                // A head reply is saved locally even when empty, which leaves the shown list
                // unchanged. For a tail reply, load-more stays on only if at least 20 items came
                // back: a page of 15 turns it off.
                if(baseResponse.getSeq() == headSeq){
                    StarDao.getInstance().saveStars(starList);
                    starView.finishRefresh(true);
                }else if(baseResponse.getSeq() == tailSeq) {
                    starView.setLoadMoreEnabled(starList.size() >= 20);
                }
            }
        }

        public void onError(Throwable e) {
            starView.hideLoading();
            // Any failure ends the refresh and disables load-more until a later success.
            pendingRetry = true;
            starView.setLoadMoreEnabled(false);
            starView.finishRefresh(false);
        }

        public void onComplete() {}

    }


    /**
     * Sorts the given list in place.
     */
    public void sortStars(List<Star> starList) {
        Collections.sort(starList, new StarIdComparator(this));
    }
}
