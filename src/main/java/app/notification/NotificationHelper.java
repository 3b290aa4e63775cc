/*
 * Wraps the system NotificationManager for the app context: it creates channels, builds and posts
 * notifications, and reposts or cancels them by id. Callers chain createChannel with
 * buildNotification or buildCustomNotification, both of which feed buildNotificationWithLayout,
 * and the channel ids must match, since on Android O and later a notification needs an existing
 * channel to be shown. Each notification's click sends a broadcast to
 * NotificationBroadcastReceiver carrying the type and extras. One instance, made by the holder
 * class on first use, holds the context and manager.
 */
package app.notification;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.support.v4.app.NotificationCompat;
import android.widget.RemoteViews;

import com.telvozo.police.R;
import com.telvozo.police.application.PoliceApplication;
import com.telvozo.police.common.broadcast.NotificationBroadcastReceiver;

import java.util.Map;

public class NotificationHelper {
    public NotificationManager notificationManager;
    public Context context;

    public NotificationHelper() {
        context = PoliceApplication.getAppContext();
        notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
    }

    private static class SingletonHolder {
        public static final NotificationHelper instance = new NotificationHelper();

        public static NotificationHelper getInstance() {
            return instance;
        }
    }

    public static NotificationHelper getInstance() {
        return SingletonHolder.getInstance();
    }

    /**
     * 创建通道，必须和buildNotification方法搭配起来处理
     */
    public NotificationHelper createChannel(String channelId, String channelName) {
        NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        // Below API 26 channels do not exist, so nothing is created and only the singleton is
        // returned for chaining.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
            // Low importance together with disabled vibration keeps these notifications quiet;
            // once a channel exists, later calls with the same id do not change its behavior.
            NotificationChannel channel = new NotificationChannel(
                    channelId, channelName,
                    NotificationManager.IMPORTANCE_LOW);
            channel.enableVibration(false);
            channel.setVibrationPattern(new long[]{0});
            notificationManager.createNotificationChannel(channel);
            return SingletonHolder.getInstance();
        } else {
            return SingletonHolder.getInstance();
        }
    }

    /**
     * 创建并且显示一条新通知
     *
     * @param channelId        通道ID
     * @param id               通知ID
     * @param requestCode      请求码
     * @param notificationType 通知类型
     * @param title            通知标题
     * @param content          通知内容
     * @param extras           要携带的数据
     */
    public Notification buildNotification(String channelId, int id, int requestCode,
                                          int notificationType,
                                          String title, String content, Map<String, String> extras) {
        // Passing -1 as the layout selects the plain title-and-text form.
        return buildNotificationWithLayout(channelId, id, requestCode, notificationType,
                title, content, extras, -1);
    }

    /**
     * 创建并且显示一条新的自定义布局的通知
     *
     * @param channelId        通道ID
     * @param id               通知ID
     * @param requestCode      请求码
     * @param notificationType 通知类型
     * @param resource         布局资源id
     */
    public Notification buildCustomNotification(String channelId, int id, int requestCode,
                                                int notificationType,
                                                int resource) {
        // Title and content are empty and no extras are added, so the custom layout alone carries
        // what is shown.
        return buildNotificationWithLayout(channelId, id, requestCode, notificationType,
                "", "", null, resource);
    }

    /**
     * 创建并且显示一条新通知
     *
     * @param channelId        通道ID
     * @param id               通知ID
     * @param requestCode      请求码
     * @param notificationType 通知类型
     * @param title            标题
     * @param content          内容
     * @param extras           要携带的数据
     * @param layoutResId      布局id,使用 -1 代表不用指定布局
     */
    public Notification buildNotificationWithLayout(String channelId, int id, int requestCode,
                                                    int notificationType,
                                                    String title, String content, Map<String,
            String> extras, int layoutResId) {
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context);
        builder.setChannelId(channelId);
        builder.setContentTitle(title).setContentText(content);
        builder.setSmallIcon(R.mipmap.ic_launcher);
        builder.setDefaults(Notification.DEFAULT_ALL);
        builder.setVibrate(new long[]{0});

        //用户点击后自动取消
        builder.setAutoCancel(true);
        builder.setShowWhen(true);

        //设置点击事件
        Intent intent = new Intent(context, NotificationBroadcastReceiver.class);
        intent.setAction("notification_clicked");
        // The type goes in as an int, while every extras value is put as a String, so the receiver
        // must read each with the matching getter.
        intent.putExtra("NOTIFICATION_TYPE", notificationType);
        if (extras != null) {
            for (String key : extras.keySet()) {
                String value = extras.get(key);
                intent.putExtra(key, value);
            }
        }
        // The system treats pending intents with the same request code and intent as one, and
        // FLAG_UPDATE_CURRENT replaces that one's extras, so distinct request codes keep older
        // notifications' click data intact.
        PendingIntent pendingIntent =
                PendingIntent.getBroadcast(context, requestCode, intent, PendingIntent.FLAG_UPDATE_CURRENT);//点击后发送通知
        builder.setContentIntent(pendingIntent);

        //自定义通知布局
        if (layoutResId != -1) {
            // The views are tied to this app's package so the system can inflate the layout
            // resource.
            RemoteViews views = new RemoteViews(context.getPackageName(), layoutResId);
            builder.setCustomContentView(views);
        }

        //创建并显示通知
        Notification notification = builder.build();
        // Posting under an id already shown replaces that notification instead of adding another.
        notificationManager.notify(id, notification);
        return notification;
    }

    /**
     * 显示一条指定的通知
     */
    public void showNotification(int id, Notification notification) {
        // Reposts a notification whose views were edited; the same id updates it in place.
        notificationManager.notify(id, notification);
    }

    /**
     * 取消指定id的通知
     */
    public void cancelNotification(int id) {
        notificationManager.cancel(id);
    }

    /**
     * 取消所有通知
     */
    public void cancelAllNotifications() {
        notificationManager.cancelAll();
    }
}
