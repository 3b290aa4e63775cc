/*
 * Caches the session user's records in LitePal and refreshes them on a background thread.
 * startSync hands a list to a SyncThread, which deletes the user's stored records and saves the
 * new ones, and isSyncFinished lets callers poll whether that has ended. The single syncThread
 * field is the shared state: a new sync starts only when there is no thread or the last one has
 * finished. The update methods set one column on rows matched by user name and reId.
 */
package app.db;

import android.content.ContentValues;

import app.login.repository.UserSession;

import com.telvozo.police.db.bean.BaseLitePalSupport;
import com.telvozo.police.db.bean.Record;

import java.util.List;

import org.litepal.LitePal;

public class RecordDao {
    public RecordDao() {
    }

    private static class SingletonHolder {
        public static final RecordDao instance = new RecordDao();

        public static RecordDao getInstance() {
            return instance;
        }
    }

    public static RecordDao getInstance() {
        return SingletonHolder.getInstance();
    }

    public SyncThread syncThread;

    /**
     * 同步数据库，利用一个异步线程
     *
     * @param records 最近的记录
     */
    public void startSync(List<Record> records) {
        // While a sync is running the new list is dropped, not queued, so nothing from a mid-sync
        // call is saved.
        if (syncThread != null && !syncThread.finished) {
            // 上次同步还未完成，不重新开启线程
            return;
        }
        syncThread = new SyncThread(records);
        syncThread.start();
    }

    /**
     * 查询当前登录账号的所有记录
     *
     * @return 查询到的记录列表
     */
    public List<Record> findRecords() {
        String userName = UserSession.getInstance()
                .getUserName();
        return LitePal.where(BaseLitePalSupport.USER_NAME + " = ?",
                userName)
                .find(Record.class);
    }

    /**
     * 查询指定邻居的所有记录
     */
    public List<Record> findRecordsByNeighNo(Long neighNo) {
        // neighNo is compared as text against the neighNo column, together with the session user.
        return LitePal.where(BaseLitePalSupport.USER_NAME + " = ? and neighNo = ?",
                UserSession.getInstance().getUserName(), String.valueOf(neighNo)).find(Record.class);
    }

    /**
     * 新记录处理结束后，记录置为已处理，使用 {@code recordId} 区分不同的记录。
     *
     * @param recordId 记录
     */
    public void markRecordDealt(String userName, long recordId) {
        // Matches the userName argument rather than the session user; recordId is passed as text
        // for the reId column.
        ContentValues values = new ContentValues();
        values.put("dealStatus", 1);

        LitePal.updateAll(Record.class, values, BaseLitePalSupport.USER_NAME + " = ? and " + "reId =?", userName, String.valueOf(recordId));
    }

    /**
     * 记录处理结果发生变化时，更新记录的处理结果
     */
    public void updateRecordDealResult(String userName, long recordId, int dealResult) {
        ContentValues values = new ContentValues();
        values.put("dealResult", dealResult);
        LitePal.updateAll(Record.class, values, BaseLitePalSupport.USER_NAME + " = ? and " + "reId =?", userName, String.valueOf(recordId));
    }

    /**
     * 新记录处理的记录置为已读，使用 {@code recordId} 区分不同的记录。
     *
     * @param recordId 记录
     */
    public void markRecordRead(String userName, long recordId) {
        ContentValues values = new ContentValues();
        // Stores 1 in isRead on each row matching the user and reId; when no row matches, nothing
        // changes.
        values.put("isRead", 1);
        LitePal.updateAll(Record.class, values, BaseLitePalSupport.USER_NAME + " = ? and " + "reId =?", userName, String.valueOf(recordId));
    }

    /**
     * 删除本地保存的记录列表
     */
    public void deleteRecordsForCurrentUser() {
        LitePal.deleteAll(Record.class, BaseLitePalSupport.USER_NAME +
                " =?", UserSession.getInstance().getUserName());
    }

    /**
     * 判断同步是否已经结束
     *
     * @return true 结束；false 未结束
     */
    public boolean isSyncFinished() {
        // With no thread ever started, the sync counts as finished, so the first startSync always
        // proceeds.
        if (syncThread != null) {
            return syncThread.finished;
        }
        return true;
    }

    /**
     * 异步线程
     */
    class SyncThread extends Thread {
        public List<Record> records;
        /**
         * volatile so the value the sync thread writes is seen by the thread calling
         * isSyncFinished or startSync.
         */
        public volatile boolean finished;

        public SyncThread(List<Record> records) {
            // Not finished from the start, so a second startSync before run() starts no thread.
            this.finished = false;
            this.records = records;
        }

        @Override
        public void run() {
            // finished stays false while the delete and save run, so isSyncFinished reports the
            // sync as busy.
            finished = false;
            deleteRecordsForCurrentUser();

            for (Record record : records) {
                // The session name is read per record at save time, so the rows go to whoever is
                // logged in while the thread runs.
                record.setUserName(UserSession.getInstance()
                        .getUserName());
                record.save();
            }
            finished = true;
        }
    }

}
