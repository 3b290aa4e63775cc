/*
 * Connectivity check built on the system ConnectivityManager.
 */
package app.util;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * 网络有关工具类
 */
public class NetworkUtils {

    /**
     *
     * @param ctx 上下文
     * @return    ConnectivityManager
     */
    public static ConnectivityManager getConnectivityManager(Context ctx) {
        // Looks up the service on the given context; isNetworkConnected treats a missing active
        // network as offline, and also a network that exists but is not yet connected.
        return (ConnectivityManager) ctx.getSystemService(ctx.CONNECTIVITY_SERVICE);
    }

    /**
     * 判断是否已经联网
     * @param ctx 上下文
     * @return    网络是否连接
     */
    public static boolean isNetworkConnected(Context ctx){
        //获取系统中connectivity对象
        ConnectivityManager cm = getConnectivityManager(ctx);
        //从connectivity对象中获取网络信息
        NetworkInfo ni = cm.getActiveNetworkInfo();
        //判断是否有网络连接
        return ni != null && ni.isConnected();
    }
}
