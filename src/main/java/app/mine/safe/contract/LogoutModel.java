package app.mine.safe.contract;

/**
 * 退出登录相关接口
 */
public interface LogoutModel {

}
