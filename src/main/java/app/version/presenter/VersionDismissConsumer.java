package app.version.presenter;

import app.login.repository.UserSession;
import app.state.UnusedModelB;

import io.reactivex.functions.Consumer;

public class VersionDismissConsumer implements Consumer<UnusedModelB> {
    public final VersionPresenterImpl presenter;

    public VersionDismissConsumer(VersionPresenterImpl versionPresenter) {
        this.presenter = versionPresenter;
    }

    @Override
    public void accept(UnusedModelB unusedModelB) throws Exception {
        // Logout comes before the up-to-date message.
        UserSession.getInstance().logout();
        presenter.versionView.showUpToDate();
    }
}
