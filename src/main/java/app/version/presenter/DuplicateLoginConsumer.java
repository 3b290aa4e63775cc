/*
 * RxJava consumer that handles a DuplicateLoginEvent for VersionPresenterImpl by ending the
 * session and telling the presenter's versionView.
 */
package app.version.presenter;

import app.login.repository.UserSession;
import app.state.DuplicateLoginEvent;

import io.reactivex.functions.Consumer;

public class DuplicateLoginConsumer implements Consumer<DuplicateLoginEvent> {
    public final VersionPresenterImpl presenter;

    public DuplicateLoginConsumer(VersionPresenterImpl versionPresenter) {
        this.presenter = versionPresenter;
    }

    @Override
    public void accept(DuplicateLoginEvent event) throws Exception {
        // Logout comes before the logged-in-elsewhere message.
        UserSession.getInstance().logout();
        // versionView is read when the event arrives, so the presenter must still hold a view at
        // that point.
        presenter.versionView.showLoggedInElsewhere();
    }
}
