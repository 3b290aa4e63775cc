/*
 * Declares the network operations the app calls, each returning an RxJava Observable of
 * BaseResponse, plus two methods that set and read the community security server address. Most
 * operations take a caller-supplied seq, which SafeRepository, the shown implementation, copies
 * into the request envelope; refreshToken takes none. The operations are split between a fixed
 * cloud server and a community server that exists only after initSafeServer, and calls to the
 * community server fail until then.
 */
package app.net;

import com.telvozo.police.account.bean.AccountLoginRequestParam;
import com.telvozo.police.account.bean.AuthTerminalRequestParam;
import com.telvozo.police.account.bean.GetVerifyCodeRequestParam;
import com.telvozo.police.account.bean.ResetPasswordRequestParam;
import com.telvozo.police.common.http.bean.BaseResponse;
import com.telvozo.police.db.bean.Archive;
import com.telvozo.police.db.bean.Condition;
import com.telvozo.police.db.bean.LoginUser;
import com.telvozo.police.home.bean.Combobox;
import com.telvozo.police.home.bean.DealAlarmRequestParam;
import com.telvozo.police.home.bean.GetConditionListRequestParam;
import com.telvozo.police.home.bean.GetRecordDetailRequestParam;
import com.telvozo.police.home.bean.GetRecordListRequestParma;
import com.telvozo.police.mine.setting.about.bean.CheckVersionResponseParams;
import com.telvozo.police.mine.setting.safe.bean.ModifyPwdRequestParam;
import com.telvozo.police.mine.setting.safe.bean.Terminal;
import com.telvozo.police.mine.star.bean.GetStarListRequestParam;
import com.telvozo.police.push.bean.PushToken;

import java.util.List;

import io.reactivex.Observable;

public interface SafeApi {

    Observable<BaseResponse<LoginUser>> login(int seq, AccountLoginRequestParam param);

    Observable<BaseResponse> authTerminal(int seq, AuthTerminalRequestParam param);

    Observable<BaseResponse> getVerifyCode(int seq, GetVerifyCodeRequestParam param);

    Observable<BaseResponse> resetPassword(int seq, ResetPasswordRequestParam param);

    Observable<BaseResponse> dealAlarm(int seq, DealAlarmRequestParam param);

    Observable<BaseResponse<List<Condition>>> getConditionList(int seq, GetConditionListRequestParam param);

    Observable<BaseResponse> getRecordList(int seq, GetRecordListRequestParma param);

    Observable<BaseResponse> getRecordDetail(int seq, GetRecordDetailRequestParam param);

    Observable<BaseResponse> modifyPassword(int seq, ModifyPwdRequestParam param);

    Observable<BaseResponse> getStarList(int seq, GetStarListRequestParam param);

    /**
     * The id becomes the request params as it is; a null id leaves params unset, so only seq is
     * sent.
     */
    Observable<BaseResponse> collectRecord(int seq, Long collectionId);

    Observable<BaseResponse<List<Terminal>>> getTerminals(int seq);

    Observable<BaseResponse<CheckVersionResponseParams>> checkVersion(int seq, String version);

    Observable<BaseResponse> getNeighList(int seq);

    /**
     * Takes no seq because the implementation draws one itself and reads both tokens from the user
     * session.
     */
    Observable<BaseResponse> refreshToken();

    Observable<BaseResponse> deleteCollections(int seq, List<Long> collectionIdList);

    /**
     * 获取小区安防服务器所在的host服务器名称
     */
    String getHost();

    /**
     * 根据host地址和端口号来生成baseUrl,并初始化安防服务器接口
     */
    void initSafeServer(String host, String port);

    /**
     * The terminal id is sent directly as params, as a bare string rather than a wrapper object.
     */
    Observable<BaseResponse> cancelTerminal(int seq, String terminalId);

    Observable<BaseResponse> savePushToken(int seq, List<PushToken> pushTokenList);

    Observable<BaseResponse> getHistoryVersions(int seq);

    /**
     * Served by the community server, so it yields an error observable until initSafeServer has
     * run.
     */
    Observable<BaseResponse<List<Archive>>> getArchives(int seq);

    Observable<BaseResponse<List<Combobox>>> getComboboxes(int seq);

    Observable<BaseResponse> logout(int seq);

    Observable<BaseResponse> getBindingSafeCloud(int seq);

    Observable<BaseResponse<String>> getDownloadPageUrl(int seq);
}
