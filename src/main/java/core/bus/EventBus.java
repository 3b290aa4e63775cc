/*
 * A single process-wide RxJava subject: post feeds an event in, and each subscriber gets the
 * events of the type it asked for.
 */
package core.bus;

import io.reactivex.Observable;
import io.reactivex.subjects.PublishSubject;
import io.reactivex.subjects.Subject;

/**
 * The app's one event bus: events posted here reach every subscriber of their class.
 */
public class EventBus {
    private static final EventBus INSTANCE = new EventBus();

    /**
     * Serialized, so posts from several threads reach subscribers one at a time. A PublishSubject
     * replays nothing, so a subscriber misses every event posted before it subscribed.
     */
    private final Subject<Object> bus = PublishSubject.create().toSerialized();

    public static EventBus getInstance() {
        return INSTANCE;
    }

    public static EventBus getDefault() {
        return INSTANCE;
    }

    public void post(Object event) {
        bus.onNext(event);
    }

    public <T> Observable<T> toObservable(Class<T> eventType) {
        // ofType also passes subclass instances, so observing Object sees every event.
        return bus.ofType(eventType);
    }

    public <T> Observable<T> observe(Class<T> eventType) {
        return toObservable(eventType);
    }
}
