package app.home.contract;

/**
 * Model接口
 */
public interface RecordModel {

}
