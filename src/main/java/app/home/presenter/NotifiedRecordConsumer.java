/*
 * Reacts to record-click events for a detail screen. It compares the event's kind with the
 * screen's through the presenter's view, copies the id and type onto the view, and asks the
 * presenter to reload.
 */
package app.home.presenter;

import app.state.NewRecordClickEvent;
import io.reactivex.functions.Consumer;

/**
 * The event carries the record id and the record type; the view is retargeted, then reloaded,
 * when the record is of the kind it shows (type 0 an alarm, any other a rent record).
 */
public class NotifiedRecordConsumer implements Consumer<NewRecordClickEvent> {

    public final DetailPresenter presenter;

    public NotifiedRecordConsumer(DetailPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void accept(NewRecordClickEvent event) throws Exception {
        // Only the zero or non-zero split matters. An event of type 2 on a screen showing type 1
        // passes, while an event of type 0 on that screen returns early.
        if ((event.getRecordType() == 0) != (presenter.view.getRecordType() == 0)) {
            return;
        }
        presenter.view.setRecordId(event.getRecordId());
        presenter.view.setRecordType(event.getRecordType());
        // reload runs after the setters, so it fetches using the new id and type.
        presenter.reload();
    }

}
