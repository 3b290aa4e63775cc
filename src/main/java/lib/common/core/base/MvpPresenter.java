/*
 * Generic over the view type V, so a presenter holds a typed view between attachView and
 * detachView and can rely on the call order given in the interface comment.
 */
package lib.common.core.base;

import android.arch.lifecycle.LifecycleOwner;

/**
 * Presenter side of the MVP pair. BaseActivity and BaseFragment call, in order, setLifecycleView,
 * init, attachView and start, and detachView when they are destroyed; BaseActivity calls stop
 * each time the screen stops.
 */
public interface MvpPresenter<V> {

    void attachView(V view);

    void detachView();

    /**
     * Hands in the screen whose lifecycle bounds the presenter's subscriptions.
     */
    void setLifecycleView(LifecycleOwner owner);

    void init();

    void start();

    void stop();
}
