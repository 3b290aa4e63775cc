/*
 * Keeps the session user's starred records in LitePal, and every query, update and delete filters
 * by the session user name read at call time. Rows are picked by reId or neighNo, passed as text.
 * saveStars replaces the whole set, while the other methods update or remove single rows.
 */
package app.db;

import android.content.ContentValues;

import app.login.repository.UserSession;

import com.telvozo.police.db.bean.BaseLitePalSupport;
import com.telvozo.police.db.bean.Star;

import java.util.List;

import org.litepal.LitePal;

public class StarDao {
    public StarDao() {
    }

    private static class SingletonHolder {
        public static final StarDao instance = new StarDao();

        public static StarDao getInstance() {
            return instance;
        }
    }

    public static StarDao getInstance() {
        return SingletonHolder.getInstance();
    }

    /**
     * 同步当前登录用户的星标列表
     *
     * @param starList 最近的记录
     */
    public void saveStars(List<Star> starList) {
        // An empty list returns before any delete, so the stars already stored stay in place; a
        // one-item list, by contrast, replaces all of them with that one.
        if (starList.size() == 0) {
            return;
        }
        deleteAllStars();

        for (Star star : starList) {
            star.setUserName(UserSession.getInstance()
                    .getUserName());
            star.save();
        }
    }

    /**
     * 查询当前登录账号的所有星标
     *
     * @return 查询到的星标列表
     */
    public List<Star> findStars() {
        return LitePal.where(BaseLitePalSupport.USER_NAME + " = ?",
                UserSession.getInstance().getUserName())
                .find(Star.class);
    }

    /**
     * 新记录处理结束后，记录置为已处理，使用 {@code recordId} 区分不同的记录。
     *
     * @param recordId 记录
     */
    public void markStarDealt(long recordId) {
        ContentValues values = new ContentValues();
        values.put("dealStatus", 1);
        // Sets dealStatus to 1 on rows matching the session user and reId; unlike markRecordDealt,
        // no user name is passed in.
        LitePal.updateAll(Star.class, values, BaseLitePalSupport.USER_NAME + " = ? and " + "reId =?", UserSession.getInstance()
                .getUserName(), String.valueOf(recordId));
    }

    /**
     * 删除指定id的星标
     */
    public void deleteStarById(long reId) {
        LitePal.deleteAll(Star.class, BaseLitePalSupport.USER_NAME + " =? and reId =?", UserSession.getInstance()
                .getUserName(), String.valueOf(reId));
    }

    /**
     * 删除指定邻居的星标
     */
    public void deleteStarByNeighNo(long neighNo) {
        // Removes every star of the user whose neighNo matches, which may be several rows.
        LitePal.deleteAll(Star.class, BaseLitePalSupport.USER_NAME + " =? and neighNo =?", UserSession.getInstance()
                .getUserName(), String.valueOf(neighNo));
    }

    /**
     * 记录处理结果发生变化时，更新记录的处理结果
     */
    public void updateStarDealResult(long recordId, int dealResult) {
        ContentValues values = new ContentValues();
        values.put("dealResult", dealResult);
        // dealResult is written as given, with no range check.
        LitePal.updateAll(Star.class, values, BaseLitePalSupport.USER_NAME + " = ? and " + "reId =?", UserSession.getInstance()
                .getUserName(), String.valueOf(recordId));
    }

    /**
     * 删除本地保存的所有星标记录
     */
    public void deleteAllStars() {
        LitePal.deleteAll(Star.class,
                BaseLitePalSupport.USER_NAME + " =?",
                UserSession.getInstance().getUserName());
    }

    /**
     * 删除指定的星标
     */
    public void deleteStarsByIds(List<Long> ids) {
        // One delete per id; an empty list deletes nothing, and a repeated id simply matches no
        // rows the second time.
        for (long id : ids) {
            LitePal.deleteAll(Star.class,
                    BaseLitePalSupport.USER_NAME + " =? and reId =?",
                    UserSession.getInstance().getUserName(), String.valueOf(id));
        }
    }
}
