package app.home.presenter;

import app.state.SyncInfo;
import io.reactivex.functions.Consumer;

/**
 * SyncInfo carries the record id in timestamp and the record type in count; the view is
 * retargeted, then reloaded.
 */
public class DealResultConsumer implements Consumer<SyncInfo> {

    public final DetailPresenter presenter;

    public DealResultConsumer(DetailPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void accept(SyncInfo streamState) throws Exception {
        presenter.view.setRecordId(streamState.getTimestamp());
        presenter.view.setRecordType(streamState.getCount());
        presenter.reload();
    }

}
