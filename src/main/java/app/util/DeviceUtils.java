/*
 * Collects device facts: vendor ROM detection through system properties, Bluetooth name, OS
 * version, model, brand, tablet check and a persistent device ID. isRom runs detection once
 * through getSystemProperty and caches the result in the static fields, and the Flyme and MIUI
 * helpers reuse it. getDeviceId builds an ID from the serial and ANDROID_ID, hashes it, and stores
 * it through SharedPreferenceUtils so later calls return the same value.
 */
package app.util;

import android.bluetooth.BluetoothAdapter;
import android.content.Context;
import android.content.res.Configuration;
import android.os.Build;
import android.provider.Settings;
import android.text.TextUtils;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.UUID;

/**
 * 描述:    Android相关的工具类
 */
public class DeviceUtils {

    /**
     * Set by isRom on its first call and never reset; null means detection has not run yet.
     */
    public static String rom;
    public static String romVersion;

    public static boolean isRom(String rom) {
        if (DeviceUtils.rom == null) {
            // Each probe assigns romVersion inside the condition, so the first non-empty property
            // both picks the ROM and records its version.
            if (!TextUtils.isEmpty(romVersion = getSystemProperty("ro.miui.ui.version.name"))) {
                //小米
                DeviceUtils.rom = "MIUI";
            } else if (!TextUtils.isEmpty(romVersion = getSystemProperty("ro.build.version.emui"))) {
                //华为
                DeviceUtils.rom = "EMUI";
            } else if (!TextUtils.isEmpty(romVersion = getSystemProperty("ro.build.version.opporom"))) {
                //oppo
                DeviceUtils.rom = "OPPO";
            } else if (!TextUtils.isEmpty(romVersion = getSystemProperty("ro.vivo.os.version"))) {
                //VIVO
                DeviceUtils.rom = "VIVO";
            } else if (!TextUtils.isEmpty(romVersion = getSystemProperty("ro.smartisan.version"))) {
                //锤子
                DeviceUtils.rom = "SMARTISAN";
            } else {
                //其他
                romVersion = android.os.Build.DISPLAY;
                // When no property matched, a display string containing FLYME (in any case)
                // selects that ROM; otherwise the uppercase manufacturer name becomes rom and
                // romVersion is "unknown".
                if (romVersion.toUpperCase().contains("FLYME")) {
                    DeviceUtils.rom = "FLYME";
                } else {
                    romVersion = "unknown";
                    DeviceUtils.rom = android.os.Build.MANUFACTURER.toUpperCase();
                }
            }
        }
        // The comparison is exact and case-sensitive, so callers must pass the uppercase names
        // used above, e.g. isRom("MIUI").
        return DeviceUtils.rom.equals(rom);
    }

    public static String getSystemProperty(String propName) {

        String line;
        BufferedReader input = null;
        try {
            // Runs getprop for the named property and keeps only the first line of its output;
            // readLine gives null if the process prints nothing.
            java.lang.Process p = Runtime.getRuntime().exec("getprop " + propName);
            input = new BufferedReader(new InputStreamReader(p.getInputStream()), 1024);
            line = input.readLine();
            input.close();
            p.destroy();
        } catch (IOException ex) {
            return null;
        } finally {
            if (input != null) {
                try {
                    input.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return line;
    }

    /**
     * Android 获取蓝牙名, 系统蓝牙名, 配对蓝牙名称
     * @return 获取到的蓝牙名称
     */
    public static String getBluetoothName() {
        BluetoothAdapter bluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
        // Devices without a Bluetooth adapter, and adapters that report an empty name, fall back
        // to the model string.
        if (bluetoothAdapter == null) {
            return android.os.Build.MODEL;
        }
        String deviceName = bluetoothAdapter.getName();
        return TextUtils.isEmpty(deviceName) ? android.os.Build.MODEL : deviceName;
    }

    /**
     *
     * @return 返回当前的操作系统的版本
     */
    public static String getOsVersion() {
        return android.os.Build.VERSION.RELEASE;
    }

    /**
     *
     * @return 判断是否是魅族系统
     */
    public static boolean isFlyme() {
        return isRom("FLYME");
    }

    /**
     *
     * @return 判断是否是小米系统
     */
    public static boolean isMiui() {
        return isRom("MIUI");
    }

    /**
     *
     * @return 返回手机的型号
     */
    public static String getModel() {
        return android.os.Build.MODEL;
    }

    /**
     *
     * @param context 上下文
     * @return 判断当前应用是否运行在平板上
     */
    public static boolean isTablet(Context context) {
        // Masks out the size bits of screenLayout; both LARGE and XLARGE pass, because the size
        // constants grow with screen size.
        return (context.getResources().getConfiguration().screenLayout
                & Configuration.SCREENLAYOUT_SIZE_MASK)
                >= Configuration.SCREENLAYOUT_SIZE_LARGE;
    }

    /**
     * 获取设备的DeviceId, 该DeviceId会被缓存
     *
     * @param context          上下文
     * @param deviceIdStoreKey 保存Key
     * @param appName          当前应用使用的名称
     * @return 设备DeviceId
     */
    public static String getDeviceId(Context context, String deviceIdStoreKey, String appName) {
        // The stored ID is keyed by deviceIdStoreKey and appName; once it is set, every later call
        // returns it without recomputing.
        String deviceIdInCache = SharedPreferenceUtils.get(deviceIdStoreKey, appName);
        if (TextUtils.isEmpty(deviceIdInCache)) {
            String serial = android.os.Build.SERIAL;
            String androidID = Settings.Secure.getString(context.getContentResolver(),
                    Settings.Secure.ANDROID_ID);

            //SERIAL为空或为unknown, ANDROID_ID为空或为9774d56d682e549c时均视为无效
            String deviceId;
            // The serial and ANDROID_ID are combined only when both are valid; otherwise the valid
            // one is used alone, e.g. serial "unknown" with a usable ANDROID_ID yields just the
            // ANDROID_ID.
            if (TextUtils.isEmpty(serial)
                    || "unknown".equals(serial)
                    || TextUtils.isEmpty(androidID)
                    || "9774d56d682e549c".equals(androidID)) {
                if (!TextUtils.isEmpty(serial) && !"unknown".equals(serial)) {
                    deviceId = serial;
                } else if (!TextUtils.isEmpty(androidID) && !"9774d56d682e549c".equals(androidID)) {
                    deviceId = androidID;
                } else {
                    deviceId = null;
                }
            } else {
                deviceId = serial + androidID;
            }
            // 再取设备ID为空时UUID随机生成(少数设备取不到设备ID)
            if (TextUtils.isEmpty(deviceId)) {
                // A random UUID makes the ID unique, but it then lasts only as long as the stored
                // copy does.
                deviceId = UUID.randomUUID().toString();
            }
            // Every new ID is "ANDROID-" plus the HashUtils hash, so raw serial or ANDROID_ID
            // values are never returned or stored directly.
            deviceId = "ANDROID-" + HashUtils.hash(deviceId);
            SharedPreferenceUtils.set(deviceIdStoreKey, appName, deviceId);
            return deviceId;
        } else {
            return deviceIdInCache;
        }
    }

    /**
     * 获取设备的厂商名称
     * @return 设备厂商名称
     */
    public static String getBrand() {
        return Build.BRAND;
    }
}
