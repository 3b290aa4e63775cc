package app.home.presenter;

import com.telvozo.police.db.bean.Neigh;
import com.telvozo.police.db.bean.Record;

import app.db.RecordDao;
import app.login.repository.UserSession;
import app.state.StreamState;
import app.util.LogUtils;
import io.reactivex.functions.Consumer;

/**
 * Applies StreamState events to the loaded records and the neighbourhood unread counts.
 */
public class RecordChangeConsumer implements Consumer<StreamState> {

    public final RecordPresenterImpl presenter;

    public RecordChangeConsumer(RecordPresenterImpl presenter) {
        this.presenter = presenter;
    }

    @Override
    public void accept(StreamState streamState) throws Exception {
        LogUtils.error(presenter.className, "Receive RecordChange rxBus");
        LogUtils.error(presenter.className, "getNewRecord = " + streamState.isEnabled());
        LogUtils.error(presenter.className, "getReId = " + streamState.getTimestamp());
        LogUtils.error(presenter.className, "getDealStatus = " + streamState.getPosition());
        LogUtils.error(presenter.className, "getDealResult = " + streamState.getCount());

        // Enabled triggers a full refresh; otherwise the record whose reId equals timestamp is
        // patched in place.
        if (streamState.isEnabled()) {
            presenter.refreshRecords();
        } else {
            for (Record record : presenter.records) {
                if (record.getReId() == streamState.getTimestamp()) {
                    // The neighbourhood unread count drops only while the record is still unread,
                    // so a repeated event does not decrement it twice.
                    if (record.getIsRead() == 0) {
                        findNeigh:
                        for (Neigh neigh : presenter.neighs) {
                            if (neigh.getNeighNo() == record.getNeighNo()) {
                                neigh.setUnReadingNum(neigh.getUnReadingNum() - 1);
                                break findNeigh;
                            }
                        }
                    }
                    record.setIsRead(1);
                    RecordDao.getInstance().markRecordRead(UserSession.getInstance().getUserName(), streamState.getTimestamp());
                    // Position 1 marks the record dealt, with count as the deal result; any other
                    // event only marks it read.
                    if (streamState.getPosition() == 1) {
                        record.setDealStatus(streamState.getPosition());
                        record.setDealResult(streamState.getCount());
                        RecordDao.getInstance().markRecordDealt(UserSession.getInstance().getUserName(), streamState.getTimestamp());
                        RecordDao.getInstance().updateRecordDealResult(UserSession.getInstance().getUserName(), streamState.getTimestamp(), streamState.getCount());
                    }
                    presenter.view.setRead(true);
                    presenter.view.setRefreshing(false);
                }
            }
        }
    }
}
