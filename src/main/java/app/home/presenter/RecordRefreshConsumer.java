package app.home.presenter;

import app.state.RecordRefreshEvent;
import io.reactivex.functions.Consumer;

public class RecordRefreshConsumer implements Consumer<RecordRefreshEvent> {

    public final RecordPresenterImpl presenter;

    public RecordRefreshConsumer(RecordPresenterImpl presenter) {
        this.presenter = presenter;
    }

    @Override
    public void accept(RecordRefreshEvent event) throws Exception {
        // Any RecordRefreshEvent reloads the neighbourhood list; the event's content is ignored.
        presenter.loadNeighList();
    }
}
