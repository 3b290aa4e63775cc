package app.home.contract;

/**
 * 处警 Model 接口
 */
public interface AlarmDealModel extends DetailModel {
}
