package app.version.presenter;

import app.login.repository.UserSession;
import app.state.UnusedModelE;

import io.reactivex.functions.Consumer;

public class VersionUpdateConsumer implements Consumer<UnusedModelE> {
    public final VersionPresenterImpl presenter;

    public VersionUpdateConsumer(VersionPresenterImpl versionPresenter) {
        this.presenter = versionPresenter;
    }

    @Override
    public void accept(UnusedModelE unusedModelE) throws Exception {
        // Logout comes before the no-new-version message.
        UserSession.getInstance().logout();
        presenter.versionView.showNoNewVersion();
    }
}
