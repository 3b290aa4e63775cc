/*
 * Shows two kinds of notifications through NotificationHelper: one new entry per incoming record,
 * and a single progress notification for a download. startDownloadNotification builds the download
 * notification once and keeps it in the notification field. updateDownloadProgress then edits its
 * custom view and reposts it under the fixed id, which replaces the shown one in place. totalSize
 * carries the size from a status 20 call to later progress calls.
 */
package app.notification;

import android.app.Notification;

import app.util.LogUtils;

import com.telvozo.police.R;

import java.util.HashMap;
import java.util.Map;

public class DownloadNotifier {
    public static final String TAG = "b";

    public Notification notification;
    /**
     * Starts at -1 and holds the size sent with status 20, which every status 30 call reads.
     */
    public int totalSize = -1;

    private static class SingletonHolder {
        public static final DownloadNotifier instance = new DownloadNotifier();

        public static DownloadNotifier getInstance() {
            return instance;
        }
    }

    public static DownloadNotifier getInstance() {
        return SingletonHolder.getInstance();
    }

    public void notifyNewRecord(String notiTitle, String notiContent, long recordId, int recordType) {
        // A fresh id, used as both notification id and request code, keeps each record
        // notification and its click extras apart from earlier ones.
        int id = NotificationIds.nextId();
        LogUtils.error(TAG, "Notify new record ,set new id = " + id);
        LogUtils.error(TAG, "recordId = " + recordId);
        LogUtils.error(TAG, "recordType = " + recordType);
        // Both values travel as strings in the click intent.
        Map<String, String> extras = new HashMap<>();
        extras.put("BUNDLE_RECORD_ID", String.valueOf(recordId));
        extras.put("BUNDLE_RECORD_TYPE", String.valueOf(recordType));
        NotificationHelper.getInstance().createChannel(
                "THEME_CHANNEL_NEW_RECORD",
                "THEME_CHANNEL_NEW_RECORD")
                .buildNotification(
                        "THEME_CHANNEL_NEW_RECORD",
                        id,
                        id,
                        1,
                        notiTitle,
                        notiContent,
                        extras);
    }

    public void startDownloadNotification() {
        int fixedId = NotificationIds.getFixedId();
        notification = NotificationHelper.getInstance().createChannel("THEME_CHANNEL_DOWNLOAD_APK",
                "THEME_CHANNEL_DOWNLOAD_APK")
                .buildCustomNotification(
                        "THEME_CHANNEL_DOWNLOAD_APK",
                        fixedId,
                        fixedId,
                        2,
                        R.layout.layout_update_notification);
    }

    public void cancelDownloadNotification() {
        LogUtils.error(TAG, "download err cancel download notification");
        NotificationHelper.getInstance().cancelNotification(NotificationIds.getFixedId());
    }


    public void updateDownloadProgress(int status, int data) {
        LogUtils.error(TAG, "\u66f4\u65b0\u4e0b\u8f7d\u901a\u77e5status = " + status + " , data = " + data);
        // A null notification, meaning startDownloadNotification has not run, or status 10 skips
        // every update; 50 and unlisted statuses also do nothing.
        if (notification != null && status != 10) {
            switch (status) {
                case 40:
                    notification.contentView.setProgressBar(R.id.pb_update, 100, 100, false);
                    notification.contentView.setTextViewText(R.id.tv_update_progress, "100 %");
                    NotificationHelper.getInstance().showNotification(NotificationIds.getFixedId(), notification);
                    break;
                case 30:
                    notification.contentView.setProgressBar(R.id.pb_update, totalSize, data, false);
                    // totalSize is first cut to one percent, then data is divided by it; for
                    // example, totalSize 2000 and data 500 give 500 / 20 = 25 %.
                    notification.contentView.setTextViewText(R.id.tv_update_progress,
                            (data / (totalSize / 100)) + " %");
                    NotificationHelper.getInstance().showNotification(NotificationIds.getFixedId(), notification);
                    break;
                case 20:
                    totalSize = data;
                    break;
                case 50:
                    break;
                case 60:
                    cancelDownloadNotification();
                    break;
            }
        }
    }

}
