/*
 * Reacts to each push-token event on the bus by having the presenter report its push tokens again;
 * that report is skipped when no token is set or no user is logged in.
 */
package app.version.presenter;

import app.state.PushTokenEvent;

import io.reactivex.functions.Consumer;

public class PushReportConsumer implements Consumer<PushTokenEvent> {
    public final VersionPresenterImpl presenter;

    public PushReportConsumer(VersionPresenterImpl versionPresenter) {
        this.presenter = versionPresenter;
    }

    @Override
    public void accept(PushTokenEvent pushTokenEvent) throws Exception {
        presenter.reportPushBrands();
    }
}
