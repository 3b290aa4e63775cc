/*
 * Builds the request objects for the account endpoints and returns the service Observables,
 * leaving threading and subscription to the caller. Every method first takes a new message id from
 * SequenceCounter. login adds OS and terminal details from DeviceUtils, requestVerifyCode sends
 * type 2, and resetPassword passes through the sign from an earlier verify code reply.
 */
package app.login.repository;

import com.telvozo.police.account.bean.AccountLoginRequestParam;
import com.telvozo.police.account.bean.GetVerifyCodeRequestParam;
import com.telvozo.police.account.bean.ResetPasswordRequestParam;
import com.telvozo.police.application.PoliceApplication;
import com.telvozo.police.common.http.bean.BaseResponse;
import com.telvozo.police.db.bean.LoginUser;

import app.login.contract.AccountModel;
import app.net.SequenceCounter;
import app.storage.StoragePaths;
import app.util.DeviceUtils;
import common.base.BaseModel;

import io.reactivex.Observable;

/**
 * <p>
 *      和账号相关的数据获取类，一个Repository包含一个类
 * </>
 */
public class AccountRepository extends BaseModel implements AccountModel {

    /**
     * The password is sent as given; LoginPresenterImpl passes it already encrypted.
     */
    public Observable<BaseResponse<LoginUser>> login(String username, String password) {

        // Taken before any device lookups, so each call uses up one id.
        int messageId = SequenceCounter.getInstance().nextValue();

        int osType;
        // osType is 2 when DeviceUtils.isTablet reports a tablet and 1 otherwise.
        boolean isPad = DeviceUtils.isTablet(PoliceApplication.getAppContext());
        if(isPad) {
            osType = 2;
        } else {
            osType = 1;
        }
        String osVersion = DeviceUtils.getOsVersion();

        // 终端的基本信息
        String terminalID = DeviceUtils.getDeviceId(PoliceApplication.getAppContext(), StoragePaths.dataDir, ".deviceIdentification");
        // TerminalAuthRepository.authTerminal sends the same device id, model and Bluetooth name,
        // built with the same StoragePaths.dataDir and ".deviceIdentification" arguments.
        String terminalModel = DeviceUtils.getModel();
        String terminalName = DeviceUtils.getBluetoothName();

        AccountLoginRequestParam accountLoginRequestParam = new AccountLoginRequestParam();
        // 用户名和密码
        accountLoginRequestParam.setUsername(username);
        accountLoginRequestParam.setPassword(password);

        accountLoginRequestParam.setOsType(osType);
        accountLoginRequestParam.setOsVersion(osVersion);

        accountLoginRequestParam.setTerminalId(terminalID);
        accountLoginRequestParam.setTerminalModel(terminalModel);
        accountLoginRequestParam.setTerminalName(terminalName);

        return service.login(messageId, accountLoginRequestParam);
    }

    public Observable<BaseResponse> getSafeCloudIp() {
        int messageId = SequenceCounter.getInstance().nextValue();

        // Sends no parameters besides the message id; the presenter parses the reply params into
        // SafeCloudIp entries.
        return service.getBindingSafeCloud(messageId);
    }


    /**
     * 获取验证码
     * @param username 用户名
     * @return 获取验证码的结果
     */
    public Observable<BaseResponse> requestVerifyCode(String username) {

        int messageId = SequenceCounter.getInstance().nextValue();

        GetVerifyCodeRequestParam getVerifyCodeRequestParam = new GetVerifyCodeRequestParam();
        // Sends type 2, while TerminalAuthRepository sends 7, so the two flows request codes with
        // different type values.
        getVerifyCodeRequestParam.setVerifyCodeType(2);
        getVerifyCodeRequestParam.setUsername(username);

        return service.getVerifyCode(messageId, getVerifyCodeRequestParam);
    }

    /**
     * 发起重置密码
     * @param username 用户名
     * @param verifyCode 验证码
     * @param verifyCodeSign 从requestVerifyCode中获得
     * @param newPwd 新密码
     * @return 重置密码的结果
     */
    public Observable<BaseResponse> resetPassword(String username, String verifyCode, String verifyCodeSign, String newPwd) {

        int messageId = SequenceCounter.getInstance().nextValue();

        ResetPasswordRequestParam resetPassword = new ResetPasswordRequestParam();
        resetPassword.setUsername(username);
        // newPwd is sent as given; the presenter encrypts it first.
        resetPassword.setNewPwd(newPwd);
        resetPassword.setVerifyCode(verifyCode);
        resetPassword.setVerifyCodeSign(verifyCodeSign);

        return service.resetPassword(messageId, resetPassword);
    }

}
