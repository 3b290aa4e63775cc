/*
 * Applies record change events to the record list presenter. A new-record event reloads the list.
 * Otherwise each loaded record with the event's id is marked read in memory and in the local
 * database, its neighbourhood's unread count is lowered if it was unread, and its deal status and
 * result are stored when the event reports status 1.
 */
package app.home.presenter;

import com.telvozo.police.db.bean.Neigh;
import com.telvozo.police.db.bean.Record;

import app.db.RecordDao;
import app.login.repository.UserSession;
import app.state.RecordChangeEvent;
import app.util.LogUtils;
import io.reactivex.functions.Consumer;

/**
 * Applies record change events to the loaded records and the neighbourhood unread counts.
 */
public class RecordChangeConsumer implements Consumer<RecordChangeEvent> {

    public final RecordPresenterImpl presenter;

    public RecordChangeConsumer(RecordPresenterImpl presenter) {
        this.presenter = presenter;
    }

    @Override
    public void accept(RecordChangeEvent recordChange) throws Exception {
        LogUtils.error(presenter.className, "Receive RecordChange rxBus");
        LogUtils.error(presenter.className, "getNewRecord = " + recordChange.isNewRecord());
        LogUtils.error(presenter.className, "getReId = " + recordChange.getReId());
        LogUtils.error(presenter.className, "getDealStatus = " + recordChange.getDealStatus());
        LogUtils.error(presenter.className, "getDealResult = " + recordChange.getDealResult());

        // A new record triggers a full refresh; otherwise the record with this reId is patched in
        // place.
        if (recordChange.isNewRecord()) {
            presenter.refreshRecords();
        } else {
            // The loop does not stop at the first match, so every loaded record with this id is
            // updated.
            for (Record record : presenter.records) {
                if (record.getReId() == recordChange.getReId()) {
                    // The count drops only for a record not yet read; because the record is then
                    // marked read, a repeated event for it lowers nothing.
                    if (record.getIsRead() == 0) {
                        // The label ends only the neighbourhood search: the first neighbourhood
                        // with a matching number is decremented, for example from 3 unread to 2.
                        findNeigh:
                        for (Neigh neigh : presenter.neighs) {
                            if (neigh.getNeighNo() == record.getNeighNo()) {
                                neigh.setUnReadingNum(neigh.getUnReadingNum() - 1);
                                break findNeigh;
                            }
                        }
                    }
                    // Read state is set in memory and also persisted under the current user name.
                    record.setIsRead(1);
                    RecordDao.getInstance().markRecordRead(UserSession.getInstance().getUserName(), recordChange.getReId());
                    // Deal status 1 marks the record dealt, with its deal result; any other event
                    // only marks it read.
                    if (recordChange.getDealStatus() == 1) {
                        record.setDealStatus(recordChange.getDealStatus());
                        record.setDealResult(recordChange.getDealResult());
                        RecordDao.getInstance().markRecordDealt(UserSession.getInstance().getUserName(), recordChange.getReId());
                        RecordDao.getInstance().updateRecordDealResult(UserSession.getInstance().getUserName(), recordChange.getReId(), recordChange.getDealResult());
                    }
                    // The view is told a record was read, and any refresh indicator is stopped,
                    // once per matched record.
                    presenter.view.setRead(true);
                    presenter.view.setRefreshing(false);
                }
            }
        }
    }
}
