/*
 * Builds requests for terminal authentication. One asks for a verify code with type 7; the other
 * sends that code, its sign, the user name and this device's id, model and Bluetooth name. Each
 * takes a new message id from SequenceCounter and returns the service Observable for the caller to
 * subscribe.
 */
package app.login.repository;

import com.telvozo.police.account.bean.AuthTerminalRequestParam;
import com.telvozo.police.account.bean.GetVerifyCodeRequestParam;
import com.telvozo.police.application.PoliceApplication;
import com.telvozo.police.common.http.bean.BaseResponse;

import app.login.contract.TerminalAuthModel;
import app.net.SequenceCounter;
import app.storage.StoragePaths;
import app.util.DeviceUtils;
import common.base.BaseModel;

import io.reactivex.Observable;

/**
 * <p>
 *      终端鉴权的数据获取类，一个Repository包含一个类
 * </>
 */
public class TerminalAuthRepository extends BaseModel implements TerminalAuthModel {

    public TerminalAuthRepository() {
        super();
    }

    public Observable<BaseResponse> requestVerifyCode(String username) {

        int messageId = SequenceCounter.getInstance().nextValue();

        GetVerifyCodeRequestParam getVerifyCodeRequestParam = new GetVerifyCodeRequestParam();
        // Type 7, unlike the 2 that AccountRepository sends for the codes used in password resets.
        getVerifyCodeRequestParam.setVerifyCodeType(7);
        getVerifyCodeRequestParam.setUsername(username);
        return service.getVerifyCode(messageId, getVerifyCodeRequestParam);
    }

    public Observable<BaseResponse> authTerminal(String username, String verifyCode, String verifyCodeSign) {

        int messageId = SequenceCounter.getInstance().nextValue();

        AuthTerminalRequestParam authTerminalRequestParam = new AuthTerminalRequestParam();

        // 终端的基本信息
        String terminalID = DeviceUtils.getDeviceId(PoliceApplication.getAppContext(), StoragePaths.dataDir, ".deviceIdentification");
        String terminalModel = DeviceUtils.getModel();
        String terminalName = DeviceUtils.getBluetoothName();

        // These are the same terminal values that AccountRepository.login sends, so both requests
        // describe the device alike.
        authTerminalRequestParam.setTerminalId(terminalID);
        authTerminalRequestParam.setTerminalModel(terminalModel);
        authTerminalRequestParam.setTerminalName(terminalName);
        // The sign and the code are passed through unchanged.
        authTerminalRequestParam.setVerifyCodeSign(verifyCodeSign);
        authTerminalRequestParam.setVerifyCode(verifyCode);

        // 用户名
        authTerminalRequestParam.setUsername(username);

        return service.authTerminal(messageId, authTerminalRequestParam);
    }

}
