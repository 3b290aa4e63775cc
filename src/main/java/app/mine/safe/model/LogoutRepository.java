/*
 * Model for logout: sends the logout request through the inherited service, tagged with the next
 * sequence value.
 */
package app.mine.safe.model;

import com.telvozo.police.common.http.bean.BaseResponse;

import app.mine.safe.contract.LogoutModel;
import app.net.SequenceCounter;

import common.base.BaseModel;

import io.reactivex.Observable;

/**
 * 退出登录接口
 */
public class LogoutRepository extends BaseModel implements LogoutModel {

    /**
     * 退出登录
     *
     * @return BaseResponse
     */
    public Observable<BaseResponse> requestLogout() {
        // Each call takes a new value from the shared counter.
        int seq = SequenceCounter.getInstance().nextValue();
        return service.logout(seq);
    }
}
