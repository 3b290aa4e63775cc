/*
 * Sets up process-wide services when the app starts: multidex in attachBaseContext, then crash
 * reporting, the database, preferences, logging and push SDKs in onCreate. The static appContext
 * lets other code reach the application context without holding a Context of its own. Huawei push
 * starts only on devices whose brand reads HUAWEI. The app's own push client is registered only
 * when isMainProcess finds the current pid running under the package name.
 */
package com.telvozo.police.application;

import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.support.multidex.MultiDex;

import cn.jpush.android.api.JPushInterface;

import com.huawei.android.hms.agent.HMSAgent;
import com.tencent.bugly.crashreport.CrashReport;

import app.util.DeviceUtils;
import app.util.LogUtils;
import app.config.AppPrefs;
import app.storage.StoragePaths;
import app.push.client.sdk.PushClient;

import java.util.List;

import org.litepal.LitePal;

/**
 * @desc : 应用程序入口
 */
public class PoliceApplication extends Application {

    public static final String TAG = PoliceApplication.class.getSimpleName();

    /**
     * Assigned in onCreate and stays null until then, so callers that run before the application
     * is created get null from getAppContext.
     */
    public static Context appContext;

    public static Context getAppContext() {
        return appContext;
    }

    @Override
    public void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // Installed in attachBaseContext so that classes in secondary dex files can already be
        // loaded when onCreate runs.
        MultiDex.install(this);
    }

    /**
     * Walks the running processes and returns true only if one has our pid and a process name
     * equal to the package name; a secondary process such as "pkg:remote" fails the name check and
     * gets false.
     */
    public final boolean isMainProcess() {
        String packageName = this.getPackageName();
        ActivityManager mActivityManager = (ActivityManager) this
                .getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningAppProcessInfo> mRunningProcessList = mActivityManager
                .getRunningAppProcesses();
        int myPid = android.os.Process.myPid();
        boolean isMainProcess = false;
        for (ActivityManager.RunningAppProcessInfo runningProcessInfo : mRunningProcessList) {
            if (runningProcessInfo.pid == myPid
                    && packageName.equals(runningProcessInfo.processName)) {
                isMainProcess = true;
                break;
            }
        }
        return isMainProcess;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Crash reporting starts first so that failures in the setup steps after it can be
        // reported.
        CrashReport.initCrashReport(getApplicationContext(), "YOUR_BUGLY_APP_ID", true);
        appContext = getApplicationContext();
        LitePal.initialize(this);
        // AppPrefs must be initialised before LogUtils.init, because the logging flags passed on
        // the next line are read from it.
        AppPrefs.init();
        LogUtils.init(AppPrefs.isPrintLog(), AppPrefs.isSaveLogFiles(), StoragePaths.logDir);
        /**
         * Jpush Init
         */
        JPushInterface.setDebugMode(true);
        JPushInterface.init(this);

        /**
         * 华为推送初始化
         */
        if (DeviceUtils.getBrand().equals("HUAWEI")) {
            LogUtils.error(TAG, "Init Huawei push");
            HMSAgent.init(this);
        } else {
            LogUtils.error(TAG, "Close Huawei push");
        }

        /**
         * 仅在主进程注册推送
         */
        if (isMainProcess()) {
            // onCreate runs once in every process of the app, so this check stops extra processes
            // from registering with the push service a second time.
            PushClient.registerPush(this, "YOUR_PUSH_APP_ID", "YOUR_PUSH_APP_KEY"); // 注册AppId, AppKey
        }
    }
}
