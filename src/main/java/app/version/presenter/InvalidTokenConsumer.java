/*
 * RxJava consumer that handles an InvalidTokenEvent for VersionPresenterImpl by ending the session
 * and telling the presenter's versionView.
 */
package app.version.presenter;

import app.login.repository.UserSession;
import app.state.InvalidTokenEvent;

import io.reactivex.functions.Consumer;

public class InvalidTokenConsumer implements Consumer<InvalidTokenEvent> {
    public final VersionPresenterImpl presenter;

    public InvalidTokenConsumer(VersionPresenterImpl versionPresenter) {
        this.presenter = versionPresenter;
    }

    @Override
    public void accept(InvalidTokenEvent event) throws Exception {
        // Logout comes before the login-invalid message.
        UserSession.getInstance().logout();
        // versionView is read when the event arrives, so the presenter must still hold a view
        // then.
        presenter.versionView.showLoginInvalid();
    }
}
