/*
 * Drives the deal-alarm screen in two steps. loadComboboxes fetches the disposition choices,
 * preselects the first and reloads the record detail through the inherited DetailPresenter. deal
 * submits the view's record id, type, remark and chosen result. A successful submit informs the
 * view, posts a RecordChangeEvent for the record and reloads the detail. All observers run on the
 * main thread and are disposed at ON_DESTROY.
 */
package app.home.presenter;

import com.telvozo.police.R;
import com.telvozo.police.common.http.bean.BaseResponse;
import com.telvozo.police.home.bean.Combobox;

import android.arch.lifecycle.Lifecycle;
import app.home.contract.DealAlarmPresenter;
import app.home.contract.DealAlarmView;
import app.home.model.AlarmDealRepository;
import app.state.RecordChangeEvent;
import core.bus.EventBus;
import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

/**
 * Loads disposition choices and submits the chosen disposition for the record shown.
 */
public class DealAlarmPresenterImpl extends DetailPresenter<DealAlarmView, AlarmDealRepository> implements DealAlarmPresenter {

    /**
     * Each successful choice reply is appended to this list, not swapped in. The view reads the
     * same list through getComboboxList.
     */
    public List<Combobox> comboboxes;
    /**
     * Stays -1 until deal() runs; then holds the submitted result for the callbacks.
     */
    public int dealResult = -1;


    public DealAlarmPresenterImpl() {
        super();
        // The model is fixed here; the view arrives later through attachView and must be set
        // before loadComboboxes or deal.
        this.model = new AlarmDealRepository();
        this.comboboxes = new ArrayList<>();
    }

    @Override
    public void detachView() {
        // Only the view reference is cleared; the model and loaded choices are kept.
        this.view = null;
    }

    /**
     * 加载处警处置类型
     */
    public void loadComboboxes() {
        // The loading indicator is dismissed by whichever ComboboxLoadObserver callback runs.
        view.showLoading(R.string.loading_label);
        this.model.getComboboxes()
                .observeOn(AndroidSchedulers.mainThread())
                .as(AutoDispose.<BaseResponse<List<Combobox>>>autoDisposable(AndroidLifecycleScopeProvider.from(lifecycleOwner, Lifecycle.Event.ON_DESTROY)))
                .subscribe(new ComboboxLoadObserver());
    }

    /**
     * 记录处置操作
     */
    public void deal() {
        this.view.showLoading(R.string.commiting_label);
        // Captured before the request so both success and failure report the same value.
        dealResult = view.getDealResult();
        // Id, type and remark are read from the view at call time, so edits made after this point
        // are not sent.
        model
                .dealAlarm(view.getRecordId(), view.getRecordType(), view.getDealRemark(), dealResult)
                .observeOn(AndroidSchedulers.mainThread())
                .as(AutoDispose.<BaseResponse>autoDisposable(AndroidLifecycleScopeProvider.from(lifecycleOwner, Lifecycle.Event.ON_DESTROY)))
                .subscribe(new SaveObserver());
    }

    class ComboboxLoadObserver implements Observer<BaseResponse<List<Combobox>>> {

        @Override
        public void onSubscribe(Disposable d) {

        }

        @Override
        public void onNext(BaseResponse<List<Combobox>> response) {
            DealAlarmPresenterImpl.this.view.dismissLoading();
            if (response.isOk()) {
                // response.getParams() is added as is; the selection flag set next marks only
                // index 0.
                comboboxes.addAll(response.getParams());
                // The first choice becomes the default selection; an empty list selects nothing.
                if (comboboxes.size() > 0) {
                    comboboxes.get(0).setSelected(true);
                }
                view.showComboboxes();
                // The detail reload starts only after choices load successfully; a failed load
                // takes the failed-detail path instead, so the screen closes after a second.
                reload();
            } else {
                // A non-ok reply sends the same failed-detail signal as a network error, and no
                // detail reload is started.
                view.showDetail(false, null, null);
            }
        }

        @Override
        public void onError(Throwable e) {
            view.dismissLoading();
            view.showDetail(false, null, null);
        }

        @Override
        public void onComplete() {

        }
    }

    class SaveObserver implements Observer<BaseResponse> {

        @Override
        public void onSubscribe(Disposable d) {

        }

        @Override
        public void onNext(BaseResponse response) {
            // Loading is dismissed before the result is reported, on both the success and
            // rejection paths.
            view.dismissLoading();
            if (response.isOk()) {
                view.onDealResult(true, dealResult);
                RecordChangeEvent recordChange = new RecordChangeEvent();
                // The id comes from presenter state inherited from DetailPresenter, not from the
                // view's getter used in deal().
                recordChange.setReId(recordId);
                // The status is always 1 on this path; the chosen value travels separately as
                // dealResult.
                recordChange.setDealStatus(1);
                recordChange.setDealResult(dealResult);
                EventBus.getInstance().post(recordChange);
                // Refetches the detail; DetailLoadObserver then posts the record id on the bus.
                reload();
            } else {
                // The error code is handled first, then the view is told the deal failed.
                handleErrorCode(view, response.getResult(), response.getMessage());
                // A server rejection goes through handleErrorCode first; a network error in
                // onError skips it and only reports false.
                view.onDealResult(false, dealResult);
            }
        }

        @Override
        public void onError(Throwable e) {
            view.dismissLoading();
            // dealResult still holds the value captured in deal(), so the view learns which choice
            // failed.
            view.onDealResult(false, dealResult);
        }

        @Override
        public void onComplete() {

        }
    }

    public List<Combobox> getComboboxList() {
        return comboboxes;
    }

    @Override
    public void attachView(DealAlarmView view) {
        // Replaces any earlier view; detachView later clears it without touching the loaded
        // choices.
        this.view = view;
    }

    /**
     * Returns the first choice whose value matches, or null when none does.
     */
    public Combobox findCombobox(int type) {
        // Example: with choice values 1, 2, 2 and type 2, the first choice with value 2 is
        // returned and the second is never reached.
        if (comboboxes != null) {
            for (Combobox combobox : comboboxes) {
                if (combobox.getValue() == type) {
                    return combobox;
                }
            }
        }
        return null;
    }


}
