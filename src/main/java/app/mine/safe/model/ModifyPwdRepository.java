/*
 * Model for changing the password: both passwords are encrypted, packed into a
 * ModifyPwdRequestParam, and sent through the inherited service with the next sequence value.
 */
package app.mine.safe.model;

import com.telvozo.police.common.http.bean.BaseResponse;
import com.telvozo.police.mine.setting.safe.bean.ModifyPwdRequestParam;

import app.mine.safe.contract.ModifyPwdModel;
import app.net.SequenceCounter;
import app.util.EncryptUtils;

import common.base.BaseModel;

import io.reactivex.Observable;

/**
 * 修改密码接口
 */
public class ModifyPwdRepository extends BaseModel implements ModifyPwdModel {

    /**
     * 修改密码
     *
     * @param oldPwd 旧密码
     * @param newPwd 新密码
     * @return BaseResponse
     */
    public Observable<BaseResponse> changePassword(String oldPwd, String newPwd) {
        int seq = SequenceCounter.getInstance().nextValue();
        ModifyPwdRequestParam requestParam = new ModifyPwdRequestParam();
        // The raw passwords are replaced by their EncryptUtils output before they are set, so only
        // the encrypted forms go on the request.
        oldPwd = EncryptUtils.encrypt(oldPwd);
        newPwd = EncryptUtils.encrypt(newPwd);
        requestParam.setOldPwd(oldPwd);
        requestParam.setNewPwd(newPwd);
        return service.modifyPassword(seq, requestParam);
    }
}
