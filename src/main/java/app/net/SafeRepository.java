/*
 * Implements SafeApi by turning each call into a BaseRequest envelope and sending it to one of two
 * servers: the cloud service, created in the constructor, or the community security server API,
 * created only by initSafeServer from a host and port. Every call except refreshToken passes its
 * Retrofit observable through applySchedulers, which adds a network check, io-thread scheduling,
 * mapping of result 10001 to a token refresh and retry, and error logging. Until initSafeServer
 * has run, community server calls return an error observable and getHost returns an empty string.
 * Callers supply seq; refreshToken draws its own from SequenceCounter.
 */
package app.net;

import android.content.Context;
import android.text.TextUtils;

import app.config.ServerUrl;
import app.login.repository.UserSession;
import app.util.LogUtils;

import com.telvozo.police.account.bean.AccountLoginRequestParam;
import com.telvozo.police.account.bean.AuthTerminalRequestParam;
import com.telvozo.police.account.bean.GetVerifyCodeRequestParam;
import com.telvozo.police.account.bean.RefreshTokenRequestParam;
import com.telvozo.police.account.bean.ResetPasswordRequestParam;
import com.telvozo.police.common.http.bean.BaseRequest;
import com.telvozo.police.common.http.bean.BaseResponse;
import com.telvozo.police.db.bean.Archive;
import com.telvozo.police.db.bean.Condition;
import com.telvozo.police.db.bean.LoginUser;
import com.telvozo.police.home.bean.Combobox;
import com.telvozo.police.home.bean.DealAlarmRequestParam;
import com.telvozo.police.home.bean.GetConditionListRequestParam;
import com.telvozo.police.home.bean.GetRecordDetailRequestParam;
import com.telvozo.police.home.bean.GetRecordListRequestParma;
import com.telvozo.police.mine.setting.about.bean.CheckVersionRequestParams;
import com.telvozo.police.mine.setting.about.bean.CheckVersionResponseParams;
import com.telvozo.police.mine.setting.safe.bean.ModifyPwdRequestParam;
import com.telvozo.police.mine.setting.safe.bean.Terminal;
import com.telvozo.police.mine.star.bean.GetStarListRequestParam;
import com.telvozo.police.push.bean.PushToken;

import java.util.List;

import io.reactivex.Observable;
import io.reactivex.schedulers.Schedulers;

/**
 * M层的分层操作, 最先做的就是配置baseUrl
 * 统一管理的接口
 */
public class SafeRepository implements SafeApi {

    /**
     * Log tag that getTag hands to the helper classes of the applySchedulers chain.
     */
    public static final String TAG = "g";
    //小区安防服务器的baseUrl, 根据端口判断协议
    public String baseUrl = "";
    //小区安防服务器的host
    public String host = "";
    /**
     * Set once in the constructor and not reassigned in this class, unlike safeServerApi, which
     * each initSafeServer call replaces.
     */
    public SafeCloudService cloudService;
    //小区安防服务器接口
    public RecordApi safeServerApi;
    //上下文
    public Context context;

    //构造函数
    public SafeRepository(Context context) {
        this.context = context;
        // Reads the cloud server URL once, at construction, and configures the shared
        // RetrofitClient singleton with it before the cloud service is created on the next line.
        RetrofitClient.getInstance().initCloudRetrofit(ServerUrl.getServerUrl(), 3, 20);
        this.cloudService = RetrofitClient.getInstance().createCloudApi(SafeCloudService.class);
    }

    //供网络检查使用的上下文
    public static Context getContext(SafeRepository repository) {
        // Static accessor that lets NetworkCheckAction reach the context for its connectivity
        // check.
        return repository.context;
    }

    //日志标签
    public static String getTag() {
        return TAG;
    }

    @Override
    public Observable<BaseResponse> refreshToken() {
        // The seq comes from SequenceCounter rather than from the caller, since refreshToken takes
        // no arguments.
        int seq = SequenceCounter.getInstance().nextValue();

        RefreshTokenRequestParam requestParam = new RefreshTokenRequestParam();
        // Both the current access token and the refresh token are read from UserSession at call
        // time and sent together in one request.
        requestParam.setAccessToken(UserSession.getInstance().getAccessToken());
        requestParam.setRefreshToken(UserSession.getInstance().getRefreshToken());
        BaseRequest<RefreshTokenRequestParam> request = buildRequest(seq, requestParam);
        // Returned without applySchedulers, so the refresh call itself gets no network check, no
        // io scheduling, no 10001 mapping and no retry; the double cast only drops the
        // RefreshTokenResponseParam type argument, which generics erase at runtime.
        return (Observable<BaseResponse>) (Observable) cloudService.refreshToken(request);
    }


    /**
     * 获取小区列表
     */
    @Override
    public Observable<BaseResponse<List<Archive>>> getArchives(int seq) {
        // The community server API exists only after initSafeServer; before that the caller
        // receives an error when it subscribes rather than a NullPointerException here, and this
        // error skips the network check and the error log.
        if (safeServerApi == null)
            return Observable.error(new IllegalArgumentException("mSafeServerApi == null"));
        // No params are passed, so the envelope carries only seq.
        BaseRequest request = buildRequest(seq, null);
        return applySchedulers(safeServerApi.getNeighArchivesList(request));
    }

    @Override
    public Observable<BaseResponse<List<Combobox>>> getComboboxes(int seq) {
        if (safeServerApi == null)
            return Observable.error(new IllegalArgumentException("mSafeServerApi == null"));
        BaseRequest request = buildRequest(seq, null);
        return applySchedulers(safeServerApi.getDetailType(request));
    }

    @Override
    public Observable<BaseResponse> logout(int seq) {
        BaseRequest request = buildRequest(seq, null);
        // Goes to the cloud service, so it works even before initSafeServer.
        return applySchedulers(cloudService.logout(request));
    }

    @Override
    public Observable<BaseResponse> getBindingSafeCloud(int seq) {
        BaseRequest request = buildRequest(seq, null);
        // showToast false: without a network the call still fails, just without a toast.
        return applySchedulers(cloudService.getBindingSafeCloud(request), false);
    }

    @Override
    public Observable<BaseResponse<String>> getDownloadPageUrl(int seq) {
        BaseRequest request = buildRequest(seq, null);
        return applySchedulers(cloudService.getDownloadPageUrl(request));
    }

    @Override
    public void initSafeServer(String host, String port) {
        // An empty port means http's own; 443 alone is https.
        this.host = host;
        if (TextUtils.isEmpty(port)) {
            //如果端口为空
            if ("80".equals(port)) {
                baseUrl = "http://" + host;
            } else if ("443".equals(port)) {
                baseUrl = "https://" + host;
            } else {
                baseUrl = "http://" + host;
            }
        } else {
            if (port.equals("80")) {
                baseUrl = "http://" + host + ":" + port;
            } else if (port.equals("443")) {
                baseUrl = "https://" + host + ":" + port;
            } else {
                // Any other port is plain http on that port.
                baseUrl = "http://" + host + ":" + port;
            }
        }

        // Logs the derived baseUrl under TAG before the Retrofit is rebuilt with it.
        LogUtils.error(TAG, "Init safe api：" + baseUrl);
        RetrofitClient.getInstance().initSafeServerRetrofit(baseUrl, 3, 20);
        // Replacing the field means that observables built earlier keep the old API instance,
        // while calls made afterwards go to the new server.
        safeServerApi = RetrofitClient.getInstance().createApi(RecordApi.class);
    }


    /**
     * 获取历史版本信息
     */
    @Override
    public Observable<BaseResponse> getHistoryVersions(int seq) {
        BaseRequest request = buildRequest(seq, null);
        return applySchedulers(cloudService.getHistoryVersionList(request));
    }

    @Override
    public Observable<BaseResponse> cancelTerminal(int seq, String terminalId) {
        // The terminal id string itself becomes params, with no wrapper object.
        BaseRequest request = buildRequest(seq, terminalId);
        return applySchedulers(cloudService.cancelTerminal(request));
    }

    /**
     * 保存pushToken
     */
    @Override
    public Observable<BaseResponse> savePushToken(int seq, List<PushToken> pushTokenList) {
        // The whole list becomes params; a null list leaves params unset through buildRequest.
        BaseRequest request = buildRequest(seq, pushTokenList);
        return applySchedulers(cloudService.savePushToken(request));
    }

    @Override
    public Observable<BaseResponse> getNeighList(int seq) {
        if (safeServerApi == null)
            return Observable.error(new IllegalArgumentException("mSafeServerApi == null"));
        BaseRequest request = buildRequest(seq, null);
        // Quiet when offline, like getBindingSafeCloud.
        return applySchedulers(safeServerApi.getNeighList(request), false);
    }

    @Override
    public String getHost() {
        // Empty string until initSafeServer sets it; it holds the bare host, without scheme or
        // port.
        return host;
    }

    @Override
    public Observable<BaseResponse<LoginUser>> login(int seq, AccountLoginRequestParam requestParam) {
        BaseRequest request = buildRequest(seq, requestParam);
        return applySchedulers(cloudService.login(request));
    }

    @Override
    public Observable<BaseResponse> getVerifyCode(int seq, GetVerifyCodeRequestParam requestParam) {
        BaseRequest request = buildRequest(seq, requestParam);
        return applySchedulers(cloudService.getVerifyCode(request));
    }

    @Override
    public Observable<BaseResponse> resetPassword(int seq, ResetPasswordRequestParam requestParam) {
        BaseRequest request = buildRequest(seq, requestParam);
        return applySchedulers(cloudService.resetPassword(request));
    }

    @Override
    public Observable<BaseResponse> modifyPassword(int seq, ModifyPwdRequestParam requestParam) {
        BaseRequest request = buildRequest(seq, requestParam);
        return applySchedulers(cloudService.modifyPassword(request));
    }

    @Override
    public Observable<BaseResponse> authTerminal(int seq, AuthTerminalRequestParam requestParam) {
        BaseRequest request = buildRequest(seq, requestParam);
        return applySchedulers(cloudService.authTerminal(request));
    }

    @Override
    public Observable<BaseResponse<List<Terminal>>> getTerminals(int seq) {
        BaseRequest request = buildRequest(seq, null);
        return applySchedulers(cloudService.getTerminalList(request));
    }

    @Override
    public Observable<BaseResponse<CheckVersionResponseParams>> checkVersion(int seq, String version) {
        // The version string is wrapped in CheckVersionRequestParams rather than sent as params
        // directly, unlike the bare string in cancelTerminal.
        CheckVersionRequestParams requestParam = new CheckVersionRequestParams();
        requestParam.setVersion(version);
        BaseRequest request = buildRequest(seq, requestParam);
        return applySchedulers(cloudService.checkVersion(request));
    }

    @Override
    public Observable<BaseResponse> getRecordList(int seq, GetRecordListRequestParma requestParma) {
        if (safeServerApi == null)
            return Observable.error(new IllegalArgumentException("mSafeServerApi == null"));
        BaseRequest request = buildRequest(seq, requestParma);
        return applySchedulers(safeServerApi.getRecordList(request));
    }

    @Override
    public Observable<BaseResponse> getRecordDetail(int seq, GetRecordDetailRequestParam requestParam) {
        if (safeServerApi == null)
            return Observable.error(new IllegalArgumentException("mSafeServerApi == null"));
        BaseRequest request = buildRequest(seq, requestParam);
        // Also quiet when offline: the network check still fails the call but shows no toast.
        return applySchedulers(safeServerApi.getRecordDetail(request), false);
    }

    @Override
    public Observable<BaseResponse<List<Condition>>> getConditionList(int seq, GetConditionListRequestParam requestParam) {
        if (safeServerApi == null)
            return Observable.error(new IllegalArgumentException("mSafeServerApi == null"));
        BaseRequest request = buildRequest(seq, requestParam);
        return applySchedulers(safeServerApi.getConditionList(request));
    }

    @Override
    public Observable<BaseResponse> dealAlarm(int seq, DealAlarmRequestParam requestParam) {
        if (safeServerApi == null)
            return Observable.error(new IllegalArgumentException("mSafeServerApi == null"));
        BaseRequest request = buildRequest(seq, requestParam);
        return applySchedulers(safeServerApi.dealAlarm(request));
    }

    @Override
    public Observable<BaseResponse> collectRecord(int seq, Long id) {
        if (safeServerApi == null)
            return Observable.error(new IllegalArgumentException("mSafeServerApi == null"));
        BaseRequest request = buildRequest(seq, id);
        // A null id leaves params unset, so the request then carries only seq.
        return applySchedulers(safeServerApi.collectRecord(request));
    }

    @Override
    public Observable<BaseResponse> getStarList(int seq, GetStarListRequestParam requestParam) {
        if (safeServerApi == null)
            return Observable.error(new IllegalArgumentException("mSafeServerApi == null"));
        BaseRequest request = buildRequest(seq, requestParam);
        return applySchedulers(safeServerApi.getCollectionList(request));
    }

    @Override
    public Observable<BaseResponse> deleteCollections(int seq, List<Long> collectIds) {
        if (safeServerApi == null)
            return Observable.error(new IllegalArgumentException("mSafeServerApi == null"));
        BaseRequest request = buildRequest(seq, collectIds);
        // The list of collection ids is sent as params as it is.
        return applySchedulers(safeServerApi.delCollections(request));
    }

    //构建请求体
    public final BaseRequest buildRequest(int seq, Object requestParam) {
        // Each call gets a fresh envelope; seq is always set, while params is set only when it is
        // non-null, so a null argument and no argument produce the same request.
        BaseRequest request = new BaseRequest();
        request.setSeq(seq);
        if (requestParam != null) {
            request.setParams(requestParam);
        }
        return request;
    }

    //默认调用弹吐司的方法
    public final synchronized Observable applySchedulers(Observable observable) {
        // Default overload used by most calls: it shows a toast when the network check fails.
        return applySchedulers(observable, true);
    }

    //统一处理线程切换、网络检查、结果码判断与token刷新
    public final synchronized Observable applySchedulers(Observable observable, boolean showToast) {
        // Order matters. The network check runs at each subscription, on the io thread just before
        // the request, so a failed check sends nothing. flatMap turns result 10001
        // into RefreshException before retryWhen, which only sees errors. retryWhen resubscribes
        // everything above it, so a retry re-checks the network and resends the same request with
        // the same seq. doOnError sits last, so only the error that ends the chain is logged, not
        // those that led to a retry. synchronized covers only building the chain, not running the
        // request.
        return observable
                .doOnSubscribe(new NetworkCheckAction(this, showToast))
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .flatMap(new ResultCodeMapper(this))
                .retryWhen(new RetryOnTokenExpired(this))
                .doOnError(new ErrorLogConsumer(this));
    }
}
