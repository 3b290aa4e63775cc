package app.net;

import app.util.NetworkUtils;
import app.util.ToastUtils;

import com.telvozo.police.R;
import com.telvozo.police.application.PoliceApplication;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

/**
 * 1.查看是否有网络连接
 */
public class NetworkCheckAction implements Consumer<Disposable> {
    public final SafeRepository repository;
    public final boolean showToast;

    /**
     * Builds a new {@link NetworkCheckAction} instance.
     *
     * @param safeRepository the repository
     * @param showToast      whether to show a toast when there is no network
     */
    public NetworkCheckAction(SafeRepository safeRepository, boolean showToast) {
        this.repository = safeRepository;
        this.showToast = showToast;
    }

    /**
     * Runs on every subscription, including each retry after a token refresh. Throwing fails that
     * subscription through onError whether or not the toast is shown; the toast uses the
     * application context.
     */
    @Override
    public void accept(Disposable disposable) throws Exception {
        if (!NetworkUtils.isNetworkConnected(SafeRepository.getContext(repository))) {
            if (showToast) {
                ToastUtils.showToast(PoliceApplication.getAppContext(), R.string.error_network_unconnected);
            }
            throw new IllegalArgumentException("net work is unconnected!");
        }
    }

}
