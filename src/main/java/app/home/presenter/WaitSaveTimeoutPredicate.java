/*
 * Decides, for each Long tick it is given, whether polling for the record save should go on. It
 * returns false once the record DAO reports sync finished, hiding the view's loading indicator, or
 * once the tick reaches 100; otherwise it returns true.
 */
package app.home.presenter;

import app.db.RecordDao;
import app.util.LogUtils;

import io.reactivex.functions.Predicate;

public class WaitSaveTimeoutPredicate implements Predicate<Long> {
    public final RecordPresenterImpl.RecordsObserver observer;

    public WaitSaveTimeoutPredicate(RecordPresenterImpl.RecordsObserver observer) {
        this.observer = observer;
    }

    @Override
    public boolean test(Long aLong) throws Exception {
        // Completion is checked before the tick limit, so a tick of 100 that arrives after sync
        // has ended is still logged as finished and hides the loading view.
        if (RecordDao.getInstance().isSyncFinished()) {
            LogUtils.error(observer.presenter.className, "Save record to db finish ：" + aLong);
            observer.presenter.view.hideLoading();
            return false;
        }

        if (aLong >= 100) {
            // 轮询10秒钟,还是没有同步完则 --- 不再等待
            LogUtils.error(observer.presenter.className, "Save record to db timeout：" + aLong);
            return false;
        }

        return true;
    }
}
