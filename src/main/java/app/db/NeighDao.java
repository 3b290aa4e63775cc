/*
 * Caches the session user's neighbor list in LitePal, and every query and delete filters by the
 * session user name, read afresh on each call. saveNeighs replaces the stored list and skips
 * entries whose neighNo is -1.
 */
package app.db;

import app.login.repository.UserSession;

import com.telvozo.police.db.bean.BaseLitePalSupport;
import com.telvozo.police.db.bean.Neigh;

import java.util.List;

import org.litepal.LitePal;

public class NeighDao {
    private static class SingletonHolder {
        public static final NeighDao instance = new NeighDao();

        public static NeighDao getInstance() {
            return instance;
        }
    }

    public static NeighDao getInstance() {
        return SingletonHolder.getInstance();
    }

    public NeighDao() {
    }

    /**
     * 保存用户的邻居列表
     *
     * @param neighs 邻居列表
     */
    public void saveNeighs(List<Neigh> neighs) {
        // The delete runs before filtering, so a list made only of -1 entries leaves the user with
        // no stored neighbors.
        deleteAllNeighs();
        for (Neigh neigh : neighs) {
            // neighNo为-1代表非邻居，置其值为-1时没有意义的
            if (neigh.getNeighNo() != -1) {
                neigh.setUserName(UserSession.getInstance().getUserName());
                neigh.save();
            }

        }
    }

    /**
     * 查询当前登录账号的邻居列表
     *
     * @return 邻居列表
     */
    public List<Neigh> findNeighs() {
        // Rows come back in LitePal's default order; no sort is applied here.
        return LitePal.where(BaseLitePalSupport.USER_NAME + " = ?",
                UserSession.getInstance().getUserName())
                .find(Neigh.class);
    }

    /**
     * 删除本地保存的指定登录用户的所有邻居列表
     */
    public void deleteAllNeighs() {
        LitePal.deleteAll(Neigh.class, BaseLitePalSupport.USER_NAME +
                " =?", UserSession.getInstance().getUserName());
    }
}
