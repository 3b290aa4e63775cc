/*
 * Logs the message of whichever error ends a SafeRepository.applySchedulers chain, under
 * SafeRepository's tag; it only observes the error and neither rethrows nor alters it.
 */
package app.net;

import app.util.LogUtils;

import io.reactivex.functions.Consumer;

public class ErrorLogConsumer implements Consumer<Throwable> {
    public final SafeRepository repository;

    public ErrorLogConsumer(SafeRepository safeRepository) {
        this.repository = safeRepository;
    }

    @Override
    public void accept(Throwable throwable) throws Exception {
        LogUtils.error(SafeRepository.getTag(), "wrapperObservable() throwable message : " + throwable.getMessage());
    }
}
