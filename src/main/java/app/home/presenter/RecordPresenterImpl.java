/*
 * Backs the record screen with two lists it reads through getRecords and getNeighs. Start-up runs
 * loadNeighs, which builds neighbourhoods from the database and calls loadRecordsByNeigh. That
 * shows cached records, then calls loadNeighList, whose successful reply saves neighbourhoods and
 * starts a silent refreshRecordList. Refresh and load-more each subscribe a RecordsObserver; a
 * reply is told apart by the sequence number it echoes. Event-bus subscriptions from
 * subscribeEvents and every request are disposed when the lifecycle owner reaches ON_DESTROY.
 */
package app.home.presenter;

import android.arch.lifecycle.Lifecycle;
import android.text.TextUtils;

import core.bus.EventBus;
import app.config.AppPrefs;
import app.db.NeighDao;
import app.db.RecordDao;
import app.di.AppServices;
import app.home.contract.RecordPresenter;
import app.home.contract.RecordView;
import app.home.model.RecordListRepository;
import app.net.SequenceCounter;
import app.state.RecordRefreshEvent;
import app.state.RecordChangeEvent;
import app.util.LogUtils;

import com.alibaba.fastjson.JSON;
import com.telvozo.police.R;
import com.telvozo.police.application.PoliceApplication;
import com.telvozo.police.common.http.bean.BaseResponse;
import com.telvozo.police.db.bean.Neigh;
import com.telvozo.police.db.bean.Record;
import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;

import common.base.BasePresenter;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * Presenter for the record list. It keeps a cache of records and neighbourhoods, loads local data
 * first, then refreshes from the network.
 */
public class RecordPresenterImpl extends BasePresenter implements RecordPresenter {
    public Disposable disposable;
    /**
     * The filter last sent. refreshRecordList compares the view's current filter against it, so an
     * empty filter at start counts as unchanged.
     */
    public String condition = "";
    /**
     * -1 is the all-neighbourhoods value. A view that also reports -1 on the first refresh is
     * therefore seen as unchanged.
     */
    public long neighNo = -1;
    /**
     * newId and oldId are the reIds of the first and last entries after sorting, or 0 when nothing
     * is loaded. oldId is the paging cursor passed to fetchRecords.
     */
    public long newId = 0;
    public long oldId = 0;
    /**
     * Each request gets a fresh sequence number. A response replaces the list only if it matches
     * refreshSeq, and is appended only if it matches loadMoreSeq. Replies to older requests change
     * nothing.
     */
    public int refreshSeq = -1;
    public int loadMoreSeq = -1;
    /**
     * Set when a request fails. The next successful response clears it and turns load-more back
     * on.
     */
    public boolean pendingRefresh = false;
    /**
     * When true, network errors show no message. finishRefresh sets it back to false.
     */
    public boolean silent = false;

    /**
     * Set by attachView and nulled by detachView; every load method and observer calls it without
     * a null check.
     */
    public RecordView view;
    public RecordListRepository recordModel;

    /**
     * The view holds this same list. It is re-sorted after every add, so index 0 and the last
     * index give newId and oldId.
     */
    public List<Record> records;
    public List<Neigh> neighs;

    public RecordPresenterImpl() {
        // Both lists are created once and only cleared or filled afterwards, so references the
        // view takes stay valid.
        recordModel = new RecordListRepository();
        records = new ArrayList<>();
        neighs = new ArrayList<>();

        final String safeIp = AppPrefs.getSafeHttpHostIp();
        final String safePort = AppPrefs.getSafeHttpHostPort();

        // The stored host is applied only when an IP is present. The port is passed on as stored.
        if (!TextUtils.isEmpty(safeIp)) {
            AppServices.getInstance().getService().initSafeServer(safeIp, safePort);
        }
    }

    @Override
    public void attachView(RecordView view) {
        this.view = view;
    }

    @Override
    public void detachView() {
        view = null;
    }

    /** 重置参数-数据加载结束 */
    public void finishRefresh() {
        // Runs right after the silent refresh is issued, so silent is reset before that refresh's
        // reply arrives.
        silent = false;
        disposeSubscription(disposable);
    }

    /** 获取小区列表 */
    public List<Neigh> getNeighs() {
        return neighs;
    }

    /** 加载本地小区列表 */
    public void loadNeighs() {
        LogUtils.error(className, "getLocalNeighList()");
        // Hidden later by an observer: the neighbourhood error paths, or the records reply on
        // success.
        view.showLoading(R.string.loading);
        // The synthetic "all" entry with neighNo -1 always sits at index 0 and starts selected.
        // NeighAdapter falls back to index 0 and totals unread counts on -1.
        neighs.clear();
        Neigh neigh = new Neigh();
        neigh.setNeighNo(-1L);
        neigh.setSelected(true);
        neigh.setNeighName(PoliceApplication.getAppContext().getString(R.string.all_neigh));
        neighs.add(neigh);
        LogUtils.error(className, "getLocalNeighList() size = " + NeighDao.getInstance().findNeighs().size());
        // Stored neighbourhoods follow the "all" entry in the order the database returns them.
        neighs.addAll(NeighDao.getInstance().findNeighs());
        view.refresh();
        // The call chain runs in this order: local neighbourhoods, then local records, then the
        // network neighbourhood list, whose success triggers a network refresh.
        loadRecordsByNeigh(view.getNeighNo());
    }

    /** 获取警情列表 */
    public List<Record> getRecords() {
        return records;
    }

    /**
     * Loads the page after oldId. Only the reply to the newest load-more request is appended.
     */
    public void fetchRecords() {
        // Updating condition and neighNo here means a later refreshRecordList compares against the
        // values this load-more used.
        condition = view.getConditions();
        neighNo = view.getNeighNo();
        // A newer load-more overwrites loadMoreSeq, so the earlier one's reply is dropped. A
        // refresh sent afterwards uses refreshSeq, so both replies can still apply.
        loadMoreSeq = SequenceCounter.getInstance().nextValue();
        recordModel.getRecords(loadMoreSeq, view.getNeighNo(), oldId, condition)
                .observeOn(AndroidSchedulers.mainThread())
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(lifecycleOwner, Lifecycle.Event.ON_DESTROY)))
                .subscribe(new RecordsObserver());
    }

    public void refreshRecords() {
        // Non-silent, so the loading indicator shows; otherwise identical to the refresh the
        // neighbourhood reply starts.
        refreshRecordList(false);
    }

    public void subscribeEvents() {
        // Both consumers receive this presenter and run on the main thread; call this after the
        // lifecycle owner is set, since the scope is built from it.
        final EventBus bus = EventBus.getDefault();

        bus.observe(RecordChangeEvent.class)
                .observeOn(AndroidSchedulers.mainThread())
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(lifecycleOwner, Lifecycle.Event.ON_DESTROY)))
                .subscribe(new RecordChangeConsumer(this));

        bus.observe(RecordRefreshEvent.class)
                .observeOn(AndroidSchedulers.mainThread())
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(lifecycleOwner, Lifecycle.Event.ON_DESTROY)))
                .subscribe(new RecordRefreshConsumer(this));
    }

    /** 获取小区列表 */
    public void loadNeighList() {
        view.showLoading(R.string.loading);
        // On success the loading indicator stays up until the records reply from the refresh
        // started below.
        recordModel.getNeighList()
                .observeOn(AndroidSchedulers.mainThread())
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(lifecycleOwner, Lifecycle.Event.ON_DESTROY)))
                .subscribe(new NeighsObserver());
    }

    /** 加载本地小区对应的记录 */
    public void loadRecordsByNeigh(long neighNo) {
        // Local records are appended without clearing the list. refreshRecordList clears it before
        // calling here.
        this.neighNo = neighNo;
        List<Record> localRecords = null;
        // -1 selects every neighbourhood.
        if (neighNo == -1) {
            LogUtils.error(className, "getLocalRecordListByNeighNO()--all neigh");
            // The all-neighbourhoods query returns every cached record; any other value filters by
            // that neighbourhood.
            localRecords = RecordDao.getInstance().findRecords();
        } else {
            LogUtils.error(className, "getLocalRecordListByNeighNO()--neighNo = " + neighNo);
            localRecords = RecordDao.getInstance().findRecordsByNeighNo(neighNo);
        }

        LogUtils.error(className, "local record size = " + localRecords.size());
        // For example, if the sorted list reads 30, 25, 12, then newId is 30 and oldId is 12.
        if (localRecords.size() > 0) {
            records.addAll(localRecords);
            sortRecords(records);
            newId = records.get(0).getReId();
            oldId = records.get(records.size() - 1).getReId();
        } else {
            newId = 0;
            oldId = 0;
        }

        LogUtils.error(className, "local newId = " + newId);
        LogUtils.error(className, "local oldId = " + oldId);
        view.updateRecordList();
        // Every call ends by requesting the network neighbourhood list, whose success in turn
        // starts a refresh.
        loadNeighList();
    }

    private class NeighsObserver implements Observer<BaseResponse> {

        @Override
        public void onSubscribe(Disposable d) {
        }

        @Override
        public void onNext(BaseResponse response) {
            if (response.isOk()) {
                // The presenter's field is cleared before parsing; the following line declares a
                // local with the same name.
                neighs.clear();
                // This local list holds the parsed reply. The presenter's list is reached through
                // RecordPresenterImpl.this.
                List<Neigh> neighs = JSON.parseArray(JSON.toJSONString(response.getParams()), Neigh.class);
                // The list is saved before the "all" entry is added, so -1 is never stored.
                NeighDao.getInstance().saveNeighs(neighs);
                // The rebuilt list marks only the "all" entry as selected, whatever was selected
                // before the reply.
                Neigh neigh = new Neigh();
                neigh.setNeighNo(-1L);
                neigh.setSelected(true);
                neigh.setNeighName(PoliceApplication.getAppContext().getString(R.string.all_neigh));
                RecordPresenterImpl.this.neighs.add(neigh);
                RecordPresenterImpl.this.neighs.addAll(neighs);
                // setRead is true on a successful reply and false on both failure paths.
                view.setRead(true);

                // 加载最新的数据...
                refreshRecordList(true);
                finishRefresh();
            }
            else {
                view.hideLoading();
                view.setRead(false);
                if (!silent) {
                    view.showMessage(R.string.http_error);
                }
            }
        }

        @Override
        public void onError(Throwable e) {
            view.hideLoading();
            // silent is only honoured on this observer; RecordsObserver.onError always shows the
            // message.
            if (!silent) {
                view.showMessage(R.string.http_error);
            }
            view.setRead(false);
        }

        @Override
        public void onComplete() {
        }
    }

    class RecordsObserver implements Observer<BaseResponse> {
        // 外部 Presenter，供等待保存的辅助类使用
        final RecordPresenterImpl presenter = RecordPresenterImpl.this;

        @Override
        public void onSubscribe(Disposable d) {
        }

        @Override
        public void onNext(BaseResponse response) {
            if (response.isOk()) {
                // Load-more disabled by an earlier failure is turned back on by any successful
                // reply, whichever sequence it matches.
                if (pendingRefresh) {
                    pendingRefresh = false;
                    view.setLoadMoreEnabled(true);
                }

                // The local shadows the field, so every write to the presenter's list below is
                // qualified.
                List<Record> records = JSON.parseArray(
                        JSON.toJSONString(response.getParams()),
                        Record.class);

                // A refresh replaces the whole list. Paging starts over from the ids computed
                // below.
                if (response.getSeq() == refreshSeq) {
                    RecordPresenterImpl.this.records.clear();
                    RecordPresenterImpl.this.records.addAll(records);
                    sortRecords(RecordPresenterImpl.this.records);

                    /*
                     * 全部警情和没有查询条件的情况下，缓存首页数据
                     */
                    view.setRefreshing(true);

                    // The first page is cached only for all neighbourhoods with no filter. The
                    // parsed page is synced, not the merged list.
                    if (view.getNeighNo() == -1 && TextUtils.isEmpty(condition)) {
                        RecordDao.getInstance().startSync(records);
                    }
                }
                else if (response.getSeq() == loadMoreSeq) {
                    // Example: with sorted ids 40, 33, 21, the next fetchRecords sent oldId 21.
                    // The returned page is merged in and re-sorted, and oldId moves to the new
                    // last id.
                    RecordPresenterImpl.this.records.addAll(records);
                    sortRecords(RecordPresenterImpl.this.records);
                    // A reply of 20 or more records keeps load-more enabled. A shorter reply means
                    // the end has been reached.
                    if (records.size() >= 20) {
                        view.setLoadMoreEnabled(true);
                    }
                    else {
                        view.setLoadMoreEnabled(false);
                    }
                }
                // An empty list keeps the previous newId and oldId.
                if (RecordPresenterImpl.this.records.size() > 0) {
                    newId = RecordPresenterImpl.this.records.get(0).getReId();
                    oldId = RecordPresenterImpl.this.records.get(RecordPresenterImpl.this.records.size() - 1).getReId();
                }
                LogUtils.error(className, "newId = " + newId);
                LogUtils.error(className, "oldId = " + oldId);
            }
            // 等待本地缓存保存完成
            if (RecordDao.getInstance().isSyncFinished()) {
                LogUtils.error(className, "Save record to db finish,no need to wait");
                view.hideLoading();
            }
            else {
                // db没有同步完,等待
                LogUtils.error(className, "Save record to db no finish,need to wait");
                // Ticks every 100 ms on the main thread. WaitSaveTimeoutPredicate decides when the
                // ticks stop and RecordSaveWaitConsumer handles each tick; both are given this
                // observer.
                Observable.interval(100, TimeUnit.MILLISECONDS)
                        .takeWhile(new WaitSaveTimeoutPredicate(this))
                        .observeOn(AndroidSchedulers.mainThread())
                        .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(lifecycleOwner, Lifecycle.Event.ON_DESTROY)))
                        .subscribe(new RecordSaveWaitConsumer(this));
            }
        }

        @Override
        public void onError(Throwable e) {
            view.hideLoading();
            // Load-more stays off until the next successful reply clears pendingRefresh and
            // re-enables it.
            pendingRefresh = true;
            view.showMessage(R.string.http_error);
            view.setLoadMoreEnabled(false);
            view.setRefreshing(true);
        }

        @Override
        public void onComplete() {
        }

    }

    /** 一次刷新,切换筛选项使用 --- */
    public void refreshRecordList(boolean silent) {
        // The parameter shadows the field; only the indicator depends on it, and the silent field
        // is left unchanged.
        if (!silent) {
            view.showLoading(R.string.loading);
        }

        // A neighbourhood change reloads local data, which leads to another silent refresh once
        // the neighbourhood list returns. refreshSeq is overwritten each time, so only the newest
        // reply replaces the list.
        if (neighNo != view.getNeighNo()) {
            LogUtils.error(className, "refreshRecordList() -- neigh_change");
            neighNo = view.getNeighNo();
            // Cleared first because loadRecordsByNeigh appends rather than replaces.
            records.clear();
            loadRecordsByNeigh(neighNo);
        }
        else if (!view.getConditions().equals(condition)) {
            LogUtils.error(className, "refreshRecordList() -- condition_change");
            condition = view.getConditions();
            // Local records are not reloaded on a filter change; the list stays empty until the
            // reply arrives.
            records.clear();
            // A new filter restarts paging from the beginning.
            oldId = 0;
        }

        // Example: switching from -1 to neighbourhood 5 clears the list, shows 5's cached records,
        // requests the neighbourhood list and sends this request. The silent refresh that follows
        // takes a newer number, so this reply is ignored if it arrives later.
        refreshSeq = SequenceCounter.getInstance().nextValue();

        // A refresh always starts from id 0 with the current filter.
        recordModel.getPendingRecords(refreshSeq, view.getNeighNo(), 0, condition)
                .observeOn(AndroidSchedulers.mainThread())
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(lifecycleOwner, Lifecycle.Event.ON_DESTROY)))
                .subscribe(new RecordsObserver());
    }

    public void sortRecords(List<Record> records) {
        // Sorts in place, using a comparator that is handed this presenter.
        Collections.sort(records, new RecordComparator(this));
    }

}
