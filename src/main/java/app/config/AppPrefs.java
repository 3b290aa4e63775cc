/*
 * Keeps app settings in one private SharedPreferences file through static getters and setters that
 * share one prefs object and one editor. init must run before any of them, or they throw
 * NullPointerException. Each setter writes with commit, so the value is on disk when it returns.
 * The login list is a single comma-joined string with the newest name first, and addLoginAccount
 * caps it at five entries.
 */
package app.config;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.telvozo.police.application.PoliceApplication;

import app.util.LogUtils;

/**
 * SharedPreference
 */
public class AppPrefs {

    /**
     * Both stay null until init runs, and every accessor below goes through them, so init has to
     * come first.
     */
    private static SharedPreferences prefs;
    /**
     * All setters share this one editor; each put is followed by commit, so no change is left
     * pending in it between calls.
     */
    private static SharedPreferences.Editor editor;

    /**
     * Log tag used by addLoginAccount.
     */
    private static final String TAG = "b";

    //KEY
    private static final String FIRST_USE = "FIRST_USE";
    private static final String OPS_USE_HTTPS = "OPS_USE_HTTPS";
    private static final String OPS_HTTP_HOST = "OPS_HTTP_HOST";

    /**
     * These two keys are public, unlike most of the others, so other classes can refer to them
     * directly.
     */
    public static final String SAFE_HTTP_HOST_IP = "SAFE_HTTP_HOST_IP";
    public static final String SAFE_HTTP_HOST_PORT = "SAFE_HTTP_HOST_PORT";

    private static final String DOWNLOAD_QRCODE_URL = "DOWNLOAD_QRCODE_URL";
    private static final String FIND_NEW_VERSION = "FIND_NEW_VERSION";
    private static final String PRINT_LOG = "PRINT_LOG";
    private static final String SAVE_LOG_FILES = "SAVE_LOG_FILES";

    private static final String LOGIN_ACCOUNT_LIST = "LOGIN_ACCOUNT_LIST";
    public static final String CUR_PUSH_TIME = "CUR_PUSH_TIME";
    private static final String NEIGH_ID = "NEIGH_ID";

    //OPTION VALUE
    public static final int HOST_ONLINE = 0;
    /**
     * ServerUrl.getServerUrl switches on the stored host value: this one picks the test address,
     * HOST_DEVELOPER the develop address on port 8888, and HOST_ONLINE or any unlisted int picks
     * the default address.
     */
    public static final int HOST_LUANDAN = 1;
    public static final int HOST_DEVELOPER = 2;

    public static void init() {
        // MODE_PRIVATE limits the file to this app; getAppContext must already be available when
        // init is called.
        prefs = PoliceApplication.getAppContext().getSharedPreferences("sp_lezhian", Context.MODE_PRIVATE);
        editor = prefs.edit();
    }

    public static boolean isFirstUse() {
        // Defaults to true when nothing has been stored yet, so a fresh install reports first use.
        return prefs.getBoolean(FIRST_USE, true);
    }

    public static void setFirstUse(boolean flag) {
        // commit writes synchronously and returns a success flag that is ignored here; the same
        // holds for every setter below.
        editor.putBoolean(FIRST_USE, flag).commit();
    }


    /**
     * HTTPS
     */

    public static boolean isOpsUseHttps() {
        // HTTPS is assumed when nothing is stored.
        return prefs.getBoolean(OPS_USE_HTTPS, true);
    }

    public static void setOpsUseHttps(boolean https) {
        editor.putBoolean(OPS_USE_HTTPS, https).commit();
    }

    public static int getOpsHttpHost() {
        // Defaults to HOST_ONLINE, and any stored int is returned as is, including values outside
        // the three constants.
        return prefs.getInt(OPS_HTTP_HOST, HOST_ONLINE);
    }

    public static void setOpsHttpHost(int host) {
        editor.putInt(OPS_HTTP_HOST, host).commit();
    }

    public static String getSafeHttpHostIp() {
        // Returns an empty string, not null, when unset; the port below follows the same rule and
        // is kept as text.
        return prefs.getString(SAFE_HTTP_HOST_IP, "");
    }

    public static void setSafeHttpHostIp(String ip) {
        editor.putString(SAFE_HTTP_HOST_IP, ip).commit();
    }

    public static String getSafeHttpHostPort() {
        return prefs.getString(SAFE_HTTP_HOST_PORT, "");
    }

    public static void setSafeHttpHostPort(String port) {
        editor.putString(SAFE_HTTP_HOST_PORT, port).commit();
    }

    /**
     * 查看二维码
     */
    public static String getDownloadQrcodeUrl() {
        return prefs.getString(DOWNLOAD_QRCODE_URL, "");
    }

    public static void setDownloadQrcodeUrl(String url) {
        editor.putString(DOWNLOAD_QRCODE_URL, url).commit();
    }

    /**
     * 打印日志开关
     */
    public static boolean isPrintLog() {
        // Both log switches default to off.
        return prefs.getBoolean(PRINT_LOG, false);
    }

    public static void setPrintLog(boolean flag) {
        editor.putBoolean(PRINT_LOG, flag).commit();
    }

    /**
     * 保存日志开关
     */
    public static boolean isSaveLogFiles() {
        return prefs.getBoolean(SAVE_LOG_FILES, false);
    }

    public static void setSaveLogFiles(boolean flag) {
        editor.putBoolean(SAVE_LOG_FILES, flag).commit();
    }

    /**
     * 检查到新版本
     */
    public static boolean isFindNewVersion() {
        return prefs.getBoolean(FIND_NEW_VERSION, false);
    }

    public static void setFindNewVersion(boolean flag) {
        editor.putBoolean(FIND_NEW_VERSION, flag).commit();
    }

    /**
     * 缓存登录过的账号
     */
    public static void addLoginAccount(String userName) {
        // Stored as names joined by commas, newest first.
        String resultAccountList = prefs.getString(LOGIN_ACCOUNT_LIST, "");
        if (!TextUtils.isEmpty(resultAccountList)) {
            String[] accountList = resultAccountList.split(",");
            //判断列表中是否已经存在该账号
            boolean hasExist = false;
            for (String account : accountList) {
                if (userName.equals(account)) {
                    hasExist = true;
                    break;
                }
            }
            // The list is rebuilt starting from userName, which puts it first in both branches.
            StringBuffer accountResult = new StringBuffer(userName);
            if (!hasExist) {
                //最多只保存5个账号
                for (int i = 0; i < 4; i++) {
                    // A new name keeps at most four older ones. For example, with a,b,c,d,e
                    // stored, adding f gives f,a,b,c,d and e drops off.
                    if (i < accountList.length) {
                        accountResult.append(",").append(accountList[i]);
                    } else {
                        break;
                    }
                }
            } else {
                //把已经存在的账号移到最前面
                for (int i = 0; i < 5; i++) {
                    if (i < accountList.length) {
                        // Skipping the name where it already stood moves it to the front without
                        // changing the count. For example, with a,b,c stored, adding b gives
                        // b,a,c.
                        if (!accountList[i].equals(userName)) {
                            accountResult.append(",").append(accountList[i]);
                        }
                    } else {
                        break;
                    }
                }
            }
            LogUtils.error(TAG, "accountList = " + accountResult.toString());
            editor.putString(LOGIN_ACCOUNT_LIST, accountResult.toString()).commit();
        } else {
            // On an empty or unset list, the first name is stored alone with no comma.
            editor.putString(LOGIN_ACCOUNT_LIST, userName).commit();
        }
    }

    public static void removeLoginAccount(String userName) {
        String accountList = prefs.getString(LOGIN_ACCOUNT_LIST, "");
        // If nothing is stored, nothing is written.
        if (accountList.equals("")) return;
        StringBuffer newAccountList = new StringBuffer();
        String[] array = accountList.split(",");
        for (int i = 0; i < array.length; i++) {
            if (!userName.equals(array[i])) {
                // Every entry that does not match is kept, each followed by a comma, so all copies
                // of userName are removed.
                newAccountList.append(array[i]).append(",");
            }
        }
        String result = newAccountList.toString();
        // Drops the trailing comma: removing b from a,b,c builds "a,c," and stores "a,c". Removing
        // the only name leaves an empty string, and that is what gets stored.
        if (!result.equals(""))
            result = result.substring(0, result.length() - 1);
        editor.putString(LOGIN_ACCOUNT_LIST, result).commit();
    }

    public static String[] getLoginAccountList() {
        String accountList = prefs.getString(LOGIN_ACCOUNT_LIST, "");
        // Returns null rather than an empty array when nothing is stored, so callers must check
        // for null.
        if (TextUtils.isEmpty(accountList)) return null;
        return accountList.split(",");
    }

    public static long getNeighId() {
        // Returns -1 when unset; getCurPushTime uses the same default.
        return prefs.getLong(NEIGH_ID, -1);
    }

    public static void setNeighId(long neighId) {
        editor.putLong(NEIGH_ID, neighId).commit();
    }

    public static long getCurPushTime() {
        return prefs.getLong(CUR_PUSH_TIME, -1);
    }

    public static void setCurPushTime(long pushTime) {
        editor.putLong(CUR_PUSH_TIME, pushTime).commit();
    }

}
