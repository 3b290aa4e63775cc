/*
 * Receives push messages and acts on them. onPushReceived parses the aps part and drops it when no
 * user is logged in, when its id is not newer than the last stored one, or when it has outlived
 * its valid time. Otherwise it dispatches by cmd to a forced logout, a neighbour bind or unbind
 * dialog, or a new-record notification. One shared instance also holds a token per push channel,
 * and registerPushTokens reports the non-empty tokens it is given to the server, with
 * PushReportObserver logging the outcome. The last accepted push id lives in AppPrefs, so the
 * duplicate check spans messages.
 */
package app.push.handler;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import app.di.AppServices;
import app.config.AppPrefs;
import app.state.RecordRefreshEvent;
import app.state.RecordChangeEvent;
import app.net.SequenceCounter;
import app.notification.DownloadNotifier;
import push.queue.PushQueue;
import app.db.StarDao;
import app.login.repository.UserSession;
import core.bus.EventBus;
import app.util.DateUtils;
import app.util.LogUtils;

import com.telvozo.police.R;
import com.telvozo.police.account.view.activity.LoginActivity;
import com.telvozo.police.application.PoliceApplication;
import com.telvozo.police.common.dialog.view.ActivityDialog;
import com.telvozo.police.common.http.bean.BaseResponse;
import com.telvozo.police.push.bean.LackNeigh;
import com.telvozo.police.push.bean.PushBeanAps;
import com.telvozo.police.push.bean.PushBeanNewRecordArg;
import com.telvozo.police.push.bean.PushBeanUnbindArg;
import com.telvozo.police.push.bean.PushToken;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.parser.Feature;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class PushManager {
    /**
     * Callers set these three tokens as plain fields; registerPushTokens takes its tokens as
     * arguments and does not read them.
     */
    public String jiguangToken = ""; //极光token
    public String xiaomiToken = ""; //小米token
    public String huaweiToken = ""; //华为token

    /**
     * Every log line this class writes uses this tag, directly or through getTag().
     */
    public final static String TAG = "b";

    /**
     * Holder idiom: INSTANCE is built when getInstance first touches this class, and JVM class
     * initialisation makes that happen once.
     */
    private static class InstanceHolder{
        public final static PushManager INSTANCE = new PushManager();

        public static PushManager get() {
            return INSTANCE;
        }
    }

    public static String getTag() {
        return TAG;
    }

    public static PushManager getInstance(){
        return InstanceHolder.get();
    }

    public void setJiguangToken(String token){
        this.jiguangToken = token;
    }

    public String getJiguangToken(){
        return this.jiguangToken;
    }

    public String getXiaomiToken() {
        return xiaomiToken;
    }

    public void setHuaweiToken(String huaweiToken) {
        this.huaweiToken = huaweiToken;
    }

    public String getHuaweiToken() {
        return huaweiToken;
    }

    public void setXiaomiToken(String xiaomiToken) {
        this.xiaomiToken = xiaomiToken;
    }

    /**
     * 向服务端注册Token
     */
    public void registerPushTokens(String jgToken, String hwToken, String xmToken) {
        // Sequence number sent with the request, taken from the shared counter.
        int seq = SequenceCounter.getInstance().nextValue();
        List<PushToken> list = new ArrayList<>();
        // Platform codes are 1 Jiguang, 3 Huawei and 2 Xiaomi, matching getPlatformName.
        // TextUtils.isEmpty treats null as empty, so missing tokens are skipped; if all three are
        // empty, an empty list is still sent.
        if (!TextUtils.isEmpty(jgToken)) {
            PushToken token = new PushToken();
            token.setToken(jgToken);
            token.setPlatform(1);
            list.add(token);
        }
        if (!TextUtils.isEmpty(hwToken)) {
            PushToken token = new PushToken();
            token.setToken(hwToken);
            token.setPlatform(3);
            list.add(token);
        }
        if (!TextUtils.isEmpty(xmToken)) {
            PushToken token = new PushToken();
            token.setToken(xmToken);
            token.setPlatform(2);
            list.add(token);
        }
        // Both the request and its disposal run on the io scheduler. The observer switches no
        // thread, so its callbacks run off the main thread, which is fine because they only log.
        AppServices.getInstance().getService()
                .savePushToken(seq, list)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .subscribe(new PushReportObserver());
    }

    /**
     * 推送上报接收监听
     */
    class PushReportObserver implements Observer<BaseResponse> {

        public void onSubscribe(Disposable d) {

        }

        /**
         * Success is logged at error level too, like every other message here.
         */
        public void onNext(BaseResponse baseResponse) {
            if(baseResponse.isOk()) {
                LogUtils.error(getTag(), "Push report success");
            }else{
                LogUtils.error(getTag(), "Push report fail:" + baseResponse.getResult());
            }
        }

        public void onError(Throwable e) {
            LogUtils.error(getTag(), "Push report fail:" + e.getMessage());
        }

        public void onComplete() {

        }
    }

    /**
     * 提示用户信息
     *
     * @param info 信息
     */
    public void showAlertDialog(PushBeanAps info) {
        // The message is queued before the dialog activity starts. The activity is launched from
        // the application context, hence NEW_TASK; SINGLE_TOP reuses it if it is already on top.
        PushQueue.getInstance().offer(info);
        Intent intent = new Intent(PoliceApplication.getAppContext(), ActivityDialog.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        PoliceApplication.getAppContext().startActivity(intent);

        // The kind is chosen by comparing the subtitle with localized string resources, so it must
        // match the current language's text exactly. A subtitle matching neither only shows the
        // dialog.
        if (info.getAlert().getSubtitle().equals(PoliceApplication.getAppContext().getResources().getString(R.string.message_bound))) {//邻居绑定
            EventBus.getInstance().post(new RecordRefreshEvent());
        }else if(info.getAlert().getSubtitle().equals(PoliceApplication.getAppContext().getResources().getString(R.string.message_ubbound))){//邻居解绑
            EventBus.getInstance().post(new RecordRefreshEvent());

            // The loosely typed arg is written back to JSON and parsed again to get a
            // PushBeanUnbindArg.
            PushBeanUnbindArg pushBeanUnbindArg = JSON.parseObject(JSON.toJSONString(info.getArg()), PushBeanUnbindArg.class);
            List<LackNeigh> list = pushBeanUnbindArg.getLackNeigh();
            // Local stars of every neighbour listed as unbound are deleted by neighbour number.
            for(LackNeigh lackNeigh: list){
                StarDao.getInstance().deleteStarByNeighNo(lackNeigh.getNeighNo());
            }
        }

    }

    /**
     * 提示新记录
     *
     * @param info 信息
     */
    public void showNewRecordNotification(PushBeanAps<PushBeanNewRecordArg> info) {
        // Same JSON round trip as in showAlertDialog, here to get the record id and type.
        PushBeanNewRecordArg pushBeanNewRecordArg = JSON.parseObject(JSON.toJSONString(info.getArg()), PushBeanNewRecordArg.class);
        DownloadNotifier.getInstance().notifyNewRecord(info.getAlert().getTitle(), info.getAlert().getSubtitle(),
                pushBeanNewRecordArg.getRecordInfo().getRecordId(), pushBeanNewRecordArg.getRecordInfo().getRecordType());
        // Two events go out: a RecordChangeEvent marked as a new record, then a plain
        // RecordRefreshEvent.
        RecordChangeEvent recordChange = new RecordChangeEvent();
        recordChange.setNewRecord(true);
        EventBus.getInstance().post(recordChange);

        EventBus.getInstance().post(new RecordRefreshEvent());
    }


    /**
     * 处理Push消息的入口
     */
    public void onPushReceived(String jsonStr, int platform, Context context) {
        // The string is parsed twice: first as a generic object to pull the APS field out as text,
        // then that text into PushBeanAps through the type token, with no extra parser features.
        PushBeanAps info = JSON.parseObject(JSON.parseObject(jsonStr).getString(PushBeanAps.APS), new PushApsTypeToken(this), new Feature[0]);

        // The message is parsed before the login check, so a malformed payload fails even when
        // logged out.
        if (!UserSession.getInstance().isLoggedIn()) {
            //账号未登录
            LogUtils.error(TAG, getPlatformName(platform) + "--push filter--account logout");
            return;
        }
        // The pid minus its last four characters is read as a number in the same millisecond scale
        // as the current time. Example: pid "9000001234" gives 900000.
        long pushPid = Long.valueOf(info.getPid().substring(0, info.getPid().length() - 4));
        // Any pid not above the stored value is treated as a repeat. The mark is advanced before
        // the validity check, so an expired message still counts as seen.
        if(pushPid <= AppPrefs.getCurPushTime()){
            //重复消息
            LogUtils.error(TAG, getPlatformName(platform) + "--push filter--duplicate message，current message id = " + AppPrefs.getCurPushTime());
            return;
        }
        AppPrefs.setCurPushTime(pushPid);

        //计算是否在有效期内
        long validTime = Long.valueOf(info.getValidTime()) * 1000L;
        long curTime = DateUtils.currentTimeMillis();

        LogUtils.error(TAG, "sendTime = " + pushPid);
        LogUtils.error(TAG, "validTime = " + validTime);
        LogUtils.error(TAG, "curTime = " + curTime);

        if(pushPid + validTime < curTime){
            LogUtils.error(TAG, "push delay");
            return;
        }

        LogUtils.error(TAG, "push intime");

        // Any other cmd value is ignored, though the message is already marked as seen.
        if (info.getCmd() == 1001) {//强制登出
            // The context is only used to read the default logout text.
            forceLogout(info, context);
        }else if(info.getCmd() == 1002){//强制登出并提示推送内容
            forceLogoutWithMessage(info);
        }else if (info.getCmd() == 1003) {//绑定解绑邻居
            showAlertDialog(info);
        }else if (info.getCmd() == 1004) {//产生新记录
            showNewRecordNotification(info);
        }

    }


    /**
     * 强制登出
     */
    public void forceLogout(PushBeanAps info, Context context) {
        // The session is ended before the login screen opens. NEW_TASK with CLEAR_TASK removes the
        // existing task, leaving login as its only activity; the title comes from the push and the
        // message is a fixed default.
        UserSession.getInstance().logout();
        Intent intent = new Intent(PoliceApplication.getAppContext(), LoginActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
        intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.putExtra("BUNDLE_LOGOUT_TITLE", info.getAlert().getTitle());
        intent.putExtra("BUNDLE_LOGOUT_MSG", context.getString(R.string.message_logout_default));
        PoliceApplication.getAppContext().startActivity(intent);
    }

    /**
     * 强制登出
     */
    public void forceLogoutWithMessage(PushBeanAps info) {
        // Same as forceLogout, except that the shown message is the push subtitle.
        UserSession.getInstance().logout();
        Intent intent = new Intent(PoliceApplication.getAppContext(), LoginActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
        intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.putExtra("BUNDLE_LOGOUT_TITLE", info.getAlert().getTitle());
        intent.putExtra("BUNDLE_LOGOUT_MSG", info.getAlert().getSubtitle());
        PoliceApplication.getAppContext().startActivity(intent);
    }

    /**
     * Names for the codes used in registerPushTokens; unknown codes give an empty string.
     */
    public static String getPlatformName(int platform){
        switch (platform){
            case 1:
                return "JIGUANG";
            case 2:
                return "XIAOMI";
            case 3:
                return "HUAWEI";
        }
        return "";
    }
}
