/*
 * RxJava consumer that handles a TokenExpiredEvent for VersionPresenterImpl: it ends the session
 * and then drives the presenter's versionView.
 */
package app.version.presenter;

import com.telvozo.police.R;

import app.login.repository.UserSession;
import app.state.TokenExpiredEvent;

import io.reactivex.functions.Consumer;

public class TokenExpiredConsumer implements Consumer<TokenExpiredEvent> {
    public final VersionPresenterImpl presenter;

    public TokenExpiredConsumer(VersionPresenterImpl versionPresenter) {
        presenter = versionPresenter;
    }

    @Override
    public void accept(TokenExpiredEvent event) throws Exception {
        // On this event the user is logged out first, then the toast is shown and login opened.
        UserSession.getInstance().logout();
        // versionView must be non-null here; the toast shows the string
        // police_vice_new_version_download_failed.
        presenter.versionView.showToast(R.string.police_vice_new_version_download_failed);
        presenter.versionView.goToLogin();
    }
}
