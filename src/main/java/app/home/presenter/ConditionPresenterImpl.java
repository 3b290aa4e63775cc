/*
 * Drives the condition filter screen. loadConditions first shows cached conditions from
 * ConditionDao grouped by addCondition, then requests a fresh list. A successful reply is cached
 * and replaces the groups. The view reads the same groups list through getGroups and redraws on
 * refresh(). Selection lives on the Condition objects themselves: buildSelectedIds turns it into a
 * comma-joined string and clearSelection resets it.
 */
package app.home.presenter;

import com.telvozo.police.R;
import com.telvozo.police.common.http.bean.BaseResponse;
import com.telvozo.police.db.bean.Condition;
import com.telvozo.police.home.bean.ConditionGroup;

import android.arch.lifecycle.Lifecycle;
import app.db.ConditionDao;
import app.home.contract.ConditionPresenter;
import app.home.contract.ConditionView;
import app.home.model.ConditionRepository;
import app.util.LogUtils;
import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;
import common.base.BasePresenter;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

/**
 * Condition filter presenter: conditions are grouped by record type, shown from the local cache,
 * then refreshed from the server.
 */
public class ConditionPresenterImpl extends BasePresenter implements ConditionPresenter {

    /**
     * Sent as the start argument of the conditions request; nothing here changes it from 0.
     */
    public int pageStart = 0;
    public int conditionType = 0;
    /**
     * Created in the constructor and used only by loadConditions.
     */
    public ConditionRepository repository;
    /**
     * Set by attachView and nulled by detachView; every method here that touches the view expects
     * it to be attached.
     */
    public ConditionView conditionView;
    /**
     * One entry per record type, in first-seen order. The list object is never replaced, so a
     * reference the view takes from getGroups stays current.
     */
    public List<ConditionGroup> groups;

    public ConditionPresenterImpl() {
        this.repository = new ConditionRepository();
        this.groups = new ArrayList<>();
    }

    @Override
    public void attachView(ConditionView view) {
        // Must run before loadConditions, which calls the view before any request is made.
        this.conditionView = view;
    }

    @Override
    public void detachView() {
        this.conditionView = null;
    }

    /**
     * 加载条件
     */
    public void loadConditions() {

        // Cached conditions are grouped and shown before the network request returns.
        List<Condition> conditions = ConditionDao.getInstance().findConditions();
        // groups is not cleared here; only a successful network reply rebuilds it from scratch.
        for (Condition condition : conditions) {
            this.addCondition(condition);
        }

        // refresh() comes first so the cached groups are drawn under the loading indicator.
        conditionView.refresh();
        conditionView.showLoading(R.string.loading_label);
        // Always requests type 1, starting at pageStart.
        this.repository.getConditions(this.pageStart, 1)
                .observeOn(AndroidSchedulers.mainThread())
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(lifecycleOwner, Lifecycle.Event.ON_DESTROY)))
                .subscribe(new ConditionLoadObserver());
    }

    /**
     * 构建已选择的列表
     */
    public String buildSelectedIds() {

        // Joins the selected ids with commas; ids 3 and 7 give "3,7", and no selection gives an
        // empty string.
        StringBuffer conditionBuffer = new StringBuffer();
        // Counts appended ids only so the method knows whether a trailing comma exists to remove.
        int length = 0;
        // Ids follow group order, then list order within each group, so the string order matches
        // the on-screen order.
        for (ConditionGroup group : this.groups) {
            for (Condition condition : group.getList()) {
                if (condition.getSelected()) {
                    length++;
                    conditionBuffer.append(condition.getConditionId());
                    conditionBuffer.append(",");
                }

            }
        }
        // The trailing comma is dropped only if at least one id was appended.
        if (length != 0) {
            conditionBuffer.deleteCharAt(conditionBuffer.length() - 1);
        }

        return conditionBuffer.toString();

    }

    /**
     * 条件加载完成通知
     */
    class ConditionLoadObserver implements Observer<BaseResponse<List<Condition>>> {

        /**
         * Nothing is stored; disposal is handled by the AutoDispose scope at ON_DESTROY.
         */
        @Override
        public void onSubscribe(Disposable d) {

        }

        @Override
        public void onNext(BaseResponse<List<Condition>> response) {
            // Loading is dismissed for every reply. A non-ok reply leaves the cached groups shown
            // and unchanged.
            ConditionPresenterImpl.this.conditionView.dismissLoading();
            if (response.isOk()) {
                List<Condition> params = response.getParams();
                // The fresh list is cached before the in-memory groups are rebuilt.
                ConditionDao.getInstance().saveConditions(params);
                // Clearing discards the groups built from the cache, along with any selections
                // made on them.
                ConditionPresenterImpl.this.groups.clear();
                // Each condition goes through the same grouping rule as the cached ones, so group
                // order follows the server's order.
                for (Condition condition : params) {
                    ConditionPresenterImpl.this.addCondition(condition);
                }
                ConditionPresenterImpl.this.conditionView.refresh();
            }
        }

        @Override
        public void onError(Throwable e) {
            // On a network failure the groups built from the cache stay in place.
            ConditionPresenterImpl.this.conditionView.dismissLoading();
        }

        @Override
        public void onComplete() {

        }
    }

    /**
     * Groups by record type in order of first appearance; a new group takes its name from its
     * first condition.
     */
    public void addCondition(Condition condition) {
        // Example: conditions a, b, c with record types 2, 1, 2 give two groups. Type 2 holds a
        // and c and is named after a; type 1 holds b. Conditions with the same type are never
        // split across groups.
        boolean finded = false;
        for (ConditionGroup group : this.groups) {
            // The search stops at the first matching type, so a condition is added to at most one
            // group.
            if (group.getRecordType() == condition.getRecordType()) {
                finded = true;
                group.getList().add(condition);
                break;
            }
        }
        if (!finded) {
            ConditionGroup group = new ConditionGroup();
            group.setRecordType(condition.getRecordType());
            group.setConditionName(condition.getConditionName());
            List<Condition> conditionList = new ArrayList<>();
            conditionList.add(condition);
            group.setList(conditionList);
            groups.add(group);
        }
    }


    /**
     * Returns the live list, not a copy; callers see later rebuilds and must not expect a
     * snapshot.
     */
    public List<ConditionGroup> getGroups() {
        return groups;
    }

    /**
     * 清除条件选择状态
     */
    public void clearSelection() {
        // Clears the flag on the shared Condition objects in place, so buildSelectedIds returns an
        // empty string afterwards. The view is not refreshed here.
        for (ConditionGroup group : groups) {
            for (Condition condition : group.getList()) {
                condition.setSelected(false);
            }
        }
        // Logs each group's name and size; the lists themselves are not changed.
        for (ConditionGroup group : groups) {
            LogUtils.error(className, group.getConditionName() + " = " + group.getList().size());
        }
    }

}
