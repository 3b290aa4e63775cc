package app.home.presenter;

import app.state.SyncInfo;
import io.reactivex.functions.Consumer;

/**
 * SyncInfo carries the record id in timestamp and the record type in count; the view is
 * retargeted, then reloaded, when the record is of the kind it shows (type 0 an alarm, any other
 * a rent record).
 */
public class NotifiedRecordConsumer implements Consumer<SyncInfo> {

    public final DetailPresenter presenter;

    public NotifiedRecordConsumer(DetailPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void accept(SyncInfo syncInfo) throws Exception {
        if ((syncInfo.getCount() == 0) != (presenter.view.getRecordType() == 0)) {
            return;
        }
        presenter.view.setRecordId(syncInfo.getTimestamp());
        presenter.view.setRecordType(syncInfo.getCount());
        presenter.reload();
    }

}
