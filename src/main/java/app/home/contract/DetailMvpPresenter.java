package app.home.contract;

/**
 * Presenter 基类
 */
public interface DetailMvpPresenter<T extends DetailView> extends lib.common.core.base.MvpPresenter<T> {
}
