package app.home.contract;

/**
 * 条件 Model 接口
 */
public interface ConditionModel {

}
