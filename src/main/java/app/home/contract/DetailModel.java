package app.home.contract;

/**
 * Model基类
 */
public interface DetailModel {
}
