package app.mine.safe.contract;

/**
 * 修改密码相关接口
 */
public interface ModifyPwdModel {

}
