package app.home.presenter;

import app.state.RefreshEvent;
import io.reactivex.functions.Consumer;

public class RecordRefreshConsumer implements Consumer<RefreshEvent> {

    public final RecordListPresenter2 presenter;

    public RecordRefreshConsumer(RecordListPresenter2 presenter) {
        this.presenter = presenter;
    }

    @Override
    public void accept(RefreshEvent event) throws Exception {
        // Any RefreshEvent reloads the neighbourhood list; the event's content is ignored.
        presenter.loadNeighList();
    }
}
