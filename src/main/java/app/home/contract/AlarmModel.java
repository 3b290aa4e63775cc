package app.home.contract;

/**
 * 告警 Model 接口
 */
public interface AlarmModel extends DetailModel{
}
