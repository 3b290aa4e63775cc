package app.home.contract;

/**
 * Presenter 基类
 */
public interface DetailMvpPresenter<T extends DetailView> extends core.mvp.MvpPresenter<T> {
}
