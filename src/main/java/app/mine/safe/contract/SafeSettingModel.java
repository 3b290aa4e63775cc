package app.mine.safe.contract;

/**
 * 安全设置相关接口
 */
public interface SafeSettingModel {

}
