/*
 * Holds a records observer and acts as an RxJava consumer of Long values, though its accept method
 * does nothing with them.
 */
package app.home.presenter;

import io.reactivex.functions.Consumer;

public class RecordSaveWaitConsumer implements Consumer<Long> {
    public final RecordPresenterImpl.RecordsObserver observer;

    public RecordSaveWaitConsumer(RecordPresenterImpl.RecordsObserver observer) {
        this.observer = observer;
    }

    @Override
    public void accept(Long aLong) throws Exception {

    }
}
