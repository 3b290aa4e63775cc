/*
 * Stores and reads archive rows in the local LitePal database, keyed by a user name column that
 * every query filters on. Saving replaces a user's whole set: it first deletes that user's rows,
 * then stamps each archive with the name and saves it. A singleton from the holder class, created
 * on the first getInstance call, serves callers, though the public constructor still allows other
 * instances.
 */
package app.db;

import com.telvozo.police.db.bean.Archive;
import com.telvozo.police.db.bean.BaseLitePalSupport;

import java.util.List;

import org.litepal.LitePal;

public class ArchiveDao {
    private static class SingletonHolder {
        public static final ArchiveDao instance = new ArchiveDao();

        public static ArchiveDao getInstance() {
            return instance;
        }
    }

    public static ArchiveDao getInstance() {
        return SingletonHolder.getInstance();
    }

    public ArchiveDao() {
    }

    /**
     * 保存一个用户所有的专用档案
     *
     * @param archives 专用档案实体
     * @param userName 用户名
     */
    public void saveArchives(List<Archive> archives, String userName) {
        // 先删除，再保存
        deleteArchivesByUser(userName);

        // The delete has already run by this point, so an empty list just clears the user's stored
        // archives.
        for (Archive archive : archives) {
            archive.setUserName(userName);
            archive.save();
        }
    }

    /**
     * 根据用户名，查询专用档案
     *
     * @param userName 要查询的用户限制
     * @return 查询到的专用档案
     */
    public List<Archive> findArchivesByUser(String userName) {
        return LitePal.where(BaseLitePalSupport.USER_NAME + " = ?",
                userName).find(Archive.class);
    }

    /**
     * 删除本地保存的指定登录用户的专用档案列表
     */
    public void deleteArchivesByUser(String userName) {
        LitePal.deleteAll(Archive.class, BaseLitePalSupport.USER_NAME
                + " =?", userName);
    }
}
