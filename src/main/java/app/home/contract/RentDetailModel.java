package app.home.contract;

/**
 * 出租 Model 接口
 */
public interface RentDetailModel extends DetailModel{
}
