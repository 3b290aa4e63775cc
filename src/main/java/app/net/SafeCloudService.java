/*
 * Retrofit description of the cloud server's HTTP endpoints: every method POSTs a BaseRequest
 * envelope as its JSON body to a fixed path and returns an RxJava Observable of BaseResponse,
 * which SafeRepository wraps with scheduling, a network check and a token-expiry retry. The seq
 * and params inside the envelope come from SafeRepository.buildRequest, and methods documented as
 * 无参 receive an envelope whose params are left unset. Each path starts with a slash, so Retrofit
 * resolves it against the host of the base URL and drops any path the base URL carries.
 */
package app.net;

import com.telvozo.police.account.bean.AccountLoginRequestParam;
import com.telvozo.police.account.bean.AuthTerminalRequestParam;
import com.telvozo.police.account.bean.GetVerifyCodeRequestParam;
import com.telvozo.police.account.bean.RefreshTokenRequestParam;
import com.telvozo.police.account.bean.RefreshTokenResponseParam;
import com.telvozo.police.account.bean.ResetPasswordRequestParam;
import com.telvozo.police.common.http.bean.BaseRequest;
import com.telvozo.police.common.http.bean.BaseResponse;
import com.telvozo.police.db.bean.LoginUser;
import com.telvozo.police.mine.setting.about.bean.CheckVersionRequestParams;
import com.telvozo.police.mine.setting.about.bean.CheckVersionResponseParams;
import com.telvozo.police.mine.setting.safe.bean.ModifyPwdRequestParam;
import com.telvozo.police.mine.setting.safe.bean.Terminal;
import com.telvozo.police.push.bean.PushToken;

import java.util.List;

import io.reactivex.Observable;
import retrofit2.http.Body;
import retrofit2.http.Headers;
import retrofit2.http.POST;

/**
 * 安防管理系统的api接口文档
 */
public interface SafeCloudService {

    @Headers("Content-Type: application/json;charset=UTF-8")
    @POST("/app/safe/version/getHistoryVersionList")
    Observable<BaseResponse> getHistoryVersionList(@Body BaseRequest request);

    /**
     * SafeRepository calls this with showToast false, so an attempt made without a network still
     * fails, only without a toast.
     */
    @Headers("Content-Type: application/json;charset=UTF-8")
    @POST("/app/safe/user/getBindingSafeCloud")
    Observable<BaseResponse> getBindingSafeCloud(@Body BaseRequest baseRequest);

    /**
     * The only method here whose response data is declared as a bare String;
     * SafeRepository.getDownloadPageUrl returns that type through applySchedulers.
     */
    @Headers("Content-Type: application/json;charset=UTF-8")
    @POST("/app/safe/version/downloadPageUrl")
    Observable<BaseResponse<String>> getDownloadPageUrl(@Body BaseRequest baseRequest);

    /**
     * 获取验证码接口
     */
    @Headers("Content-Type: application/json;charset=UTF-8")
    @POST("/app/safe/security/getVerifyCode")
    Observable<BaseResponse> getVerifyCode(@Body BaseRequest<GetVerifyCodeRequestParam> baseRequest);

    /**
     * 登录接口
     */
    @Headers("Content-Type: application/json;charset=UTF-8")
    @POST("/app/safe/user/login")
    Observable<BaseResponse<LoginUser>> login(@Body BaseRequest<AccountLoginRequestParam> baseRequest);

    /**
     * 登出接口
     *
     * @param baseRequest 无参
     */
    @Headers("Content-Type: application/json;charset=UTF-8")
    @POST("/app/safe/user/logout")
    Observable<BaseResponse> logout(@Body BaseRequest baseRequest);

    /**
     * 重置密码接口
     */
    @Headers("Content-Type: application/json;charset=UTF-8")
    @POST("/app/safe/user/resetPassword")
    Observable<BaseResponse> resetPassword(@Body BaseRequest<ResetPasswordRequestParam> baseRequest);

    /**
     * 修改密码接口
     */
    @Headers("Content-Type: application/json;charset=UTF-8")
    @POST("/app/safe/user/modifyPassword")
    Observable<BaseResponse> modifyPassword(@Body BaseRequest<ModifyPwdRequestParam> baseRequest);

    /**
     * 获取终端列表接口
     *
     * @param baseRequest 无参
     */
    @Headers("Content-Type: application/json;charset=UTF-8")
    @POST("/app/safe/security/getTerminalList")
    Observable<BaseResponse<List<Terminal>>> getTerminalList(@Body BaseRequest baseRequest);

    /**
     * 授权终端接口
     */
    @Headers("Content-Type: application/json;charset=UTF-8")
    @POST("/app/safe/security/authTerminal")
    Observable<BaseResponse> authTerminal(@Body BaseRequest<AuthTerminalRequestParam> baseRequest);

    /**
     * 取消授权接口
     */
    @Headers("Content-Type: application/json;charset=UTF-8")
    @POST("/app/safe/security/cancelTerminal")
    Observable<BaseResponse> cancelTerminal(@Body BaseRequest<String> baseRequest);

    /**
     * 刷新Token接口
     */
    @Headers("Content-Type: application/json;charset=UTF-8")
    @POST("/app/safe/security/refreshToken")
    Observable<BaseResponse<RefreshTokenResponseParam>> refreshToken(@Body BaseRequest<RefreshTokenRequestParam> baseRequest);

    /**
     * 检查版本接口
     */
    @Headers("Content-Type: application/json;charset=UTF-8")
    @POST("/app/safe/version/check")
    Observable<BaseResponse<CheckVersionResponseParams>> checkVersion(@Body BaseRequest<CheckVersionRequestParams> baseRequest);

    /**
     * 保存pushToken
     */
    @Headers("Content-Type: application/json;charset=UTF-8")
    @POST("/app/safe/user/savePushToken")
    Observable<BaseResponse> savePushToken(@Body BaseRequest<List<PushToken>> baseRequest);

}
