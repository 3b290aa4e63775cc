/*
 * Helpers around installed packages: a version name and an install check through PackageManager, a
 * device id through DeviceUtils, and opening the system installer for an APK file.
 */
package app.util;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.support.v4.content.FileProvider;

import java.io.File;

import app.storage.StoragePaths;

/**
 * 功能概要：应用信息与安装相关的工具类
 */
public class AppUtils {

    /**
     * @return 当前应用的版本名, 取不到时返回空字符串
     */
    public static String getVersionName(Context context) {
        try {
            // Flag 0 asks for no extra package data, since only versionName is read;
            // NameNotFoundException falls back to an empty string.
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }

    /**
     * 与登录时上报的终端id相同
     */
    public static String getDeviceId(Context context) {
        return DeviceUtils.getDeviceId(context, StoragePaths.dataDir, ".deviceIdentification");
    }

    /**
     * 通过FileProvider打开系统安装界面
     *
     * @param authority FileProvider的authority
     */
    public static void installApk(Context context, File file, String authority) {
        // getUriForFile needs the file to lie under a path declared for this authority in the
        // FileProvider configuration, otherwise it throws IllegalArgumentException.
        Uri uri = FileProvider.getUriForFile(context, authority, file);
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setDataAndType(uri, "application/vnd.android.package-archive");
        // The read grant lets the installer open the content URI; NEW_TASK is required when
        // context is not an Activity.
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    /**
     * @param pkg 应用包名
     * @return 该应用是否已安装
     */
    public static boolean isAppInstalled(Context context, String pkg) {
        try {
            // Returning normally means the package is installed; only NameNotFoundException means
            // it is not.
            context.getPackageManager().getPackageInfo(pkg, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }
}
