/*
 * Drives a record detail screen for either alarm or rent records. It loads the detail through the
 * model, decodes the response according to the view's record type, and posts a RecordChangeEvent
 * so list screens can update. It also submits and cancels a collection request for the shown
 * record. Every subscription observes on the main thread before touching the view and is disposed
 * on ON_DESTROY of the lifecycle owner.
 */
package app.home.presenter;

import com.telvozo.police.R;
import com.telvozo.police.common.http.bean.BaseResponse;
import com.telvozo.police.home.bean.AlarmDTO;
import com.telvozo.police.home.bean.RentDTO;

import android.arch.lifecycle.Lifecycle;
import app.db.StarDao;
import app.home.contract.DetailMvpPresenter;
import app.home.contract.DetailView;
import app.home.model.DetailRepository;
import app.state.RecordChangeEvent;
import app.state.NewRecordClickEvent;
import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;
import common.base.BasePresenter;
import core.bus.EventBus;
import com.alibaba.fastjson.JSON;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

/**
 * Subclasses fix the concrete view and repository; view and model must be set before any request
 * method runs, because every method dereferences them.
 */
public abstract class DetailPresenter<V extends DetailView, M extends DetailRepository> extends BasePresenter implements DetailMvpPresenter<V> {

    public V view;
    public M model;
    /**
     * Stays -1 until a detail load succeeds, when it is replaced by the alarm id or tenant id from
     * the response; collect and cancelCollect send this value.
     */
    public long recordId = -1;
    /**
     * Holds the last decoded rent detail; a load only updates the DTO that matches the record
     * type.
     */
    public RentDTO rent;
    public AlarmDTO alarm;

    /**
     * 页面Start时
     */
    @Override
    public void onStart() {
        super.onStart();
        // Listens for new-record clicks until ON_DESTROY and reloads the detail for each one.
        EventBus.getInstance().toObservable(NewRecordClickEvent.class)
                .observeOn(AndroidSchedulers.mainThread())
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(lifecycleOwner, Lifecycle.Event.ON_DESTROY)))
                .subscribe(new NotifiedRecordConsumer(DetailPresenter.this));
    }

    /**
     * 提交收藏请求，成功后提示
     */
    public void collect() {
        view.showLoading(2131624021);
        // CollectObserver handles the reply, hiding the loading indicator and then toasting
        // success or showing the load error.
        this.model.collectRecord(recordId)
                .observeOn(AndroidSchedulers.mainThread())
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(lifecycleOwner, Lifecycle.Event.ON_DESTROY)))
                .subscribe(new CollectObserver());
    }

    /**
     * 按记录Id请求，成功后删除本地收藏
     */
    public void cancelCollect() {
        view.showLoading(R.string.loadingrentdetail);
        // deleteCollections takes a list, so the single current id is wrapped in one.
        List<Long> ids = new ArrayList<>();
        ids.add(recordId);
        this.model.deleteCollections(ids)
                .observeOn(AndroidSchedulers.mainThread())
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(lifecycleOwner, Lifecycle.Event.ON_DESTROY)))
                .subscribe(new CancelCollectObserver());
    }

    /**
     * 重新加载详情
     */
    public void reload() {
        this.view.showLoading(R.string.loading_label);
        // Id and type are read from the view on every call, so NotifiedRecordConsumer can retarget it
        // first.
        this.model.getRecordDetail(this.view.getRecordId(), this.view.getRecordType())
                .observeOn(AndroidSchedulers.mainThread())
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(lifecycleOwner, Lifecycle.Event.ON_DESTROY)))
                .subscribe(new DetailLoadObserver());
    }

    class DetailLoadObserver implements Observer<BaseResponse> {

        @Override
        public void onSubscribe(Disposable d) {

        }

        @Override
        public void onNext(BaseResponse response) {
            if (response.isOk()) {
                // Record type 0 is decoded as an AlarmDTO and any other type as a RentDTO;
                // showDetail gets only the matching DTO, with null for the other.
                if (DetailPresenter.this.view.getRecordType() == 0) {
                    // Converting the params to a JSON string and back lets fastjson map them onto
                    // the DTO fields.
                    String json = JSON.toJSONString(response.getParams());
                    DetailPresenter.this.alarm = JSON.parseObject(json, AlarmDTO.class);
                    // The id is taken from the loaded record, so later collect and cancel calls
                    // target what the screen shows.
                    DetailPresenter.this.recordId = alarm.getAlarmId();
                    DetailPresenter.this.view.showDetail(true, alarm, null);
                } else {
                    String json = JSON.toJSONString(response.getParams());
                    DetailPresenter.this.rent = JSON.parseObject(json, RentDTO.class);
                    DetailPresenter.this.recordId = rent.getTenantId();
                    DetailPresenter.this.view.showDetail(true, null, rent);
                }
                // Posted only on success, carrying the resolved id; RecordChangeConsumer uses it
                // to mark that record read in the list and lower its neighbourhood's unread count.
                RecordChangeEvent recordChange = new RecordChangeEvent();
                recordChange.setReId(recordId);
                EventBus.getInstance().post(recordChange);
            } else {
                // A not-ok response and a stream error both report failure with null DTOs.
                DetailPresenter.this.view.showDetail(false, null, null);
            }
        }

        @Override
        public void onError(Throwable e) {
            DetailPresenter.this.view.showDetail(false, null, null);
        }

        @Override
        public void onComplete() {

        }
    }

    class CancelCollectObserver implements Observer<BaseResponse> {


        @Override
        public void onSubscribe(Disposable d) {

        }

        @Override
        public void onNext(BaseResponse response) {
            // The loading indicator is dismissed first in every outcome: success, failed response
            // or error.
            DetailPresenter.this.view.dismissLoading();
            if (response.isOk()) {
                // The local star entry is removed only after the server confirms the cancellation.
                StarDao.getInstance().deleteStarById(recordId);
                DetailPresenter.this.view.showToast(R.string.operatorsuccess_label);
            } else {
                DetailPresenter.this.view.showLoadError();
            }
        }

        @Override
        public void onError(Throwable e) {
            DetailPresenter.this.view.dismissLoading();
            DetailPresenter.this.view.showLoadError();
        }

        @Override
        public void onComplete() {

        }
    }

    class CollectObserver implements Observer<BaseResponse> {

        @Override
        public void onSubscribe(Disposable d) {

        }

        @Override
        public void onNext(BaseResponse response) {
            // As with cancelling, loading is dismissed before the result is reported.
            DetailPresenter.this.view.dismissLoading();
            if (response.isOk()) {
                DetailPresenter.this.view.showToast(R.string.deal_alarm_toast_ok);
            } else {
                DetailPresenter.this.view.showLoadError();
            }
        }

        @Override
        public void onError(Throwable e) {
            DetailPresenter.this.view.dismissLoading();
            DetailPresenter.this.view.showLoadError();
        }

        @Override
        public void onComplete() {

        }
    }

}
