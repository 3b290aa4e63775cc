/*
 * Keeps the trigger conditions of whoever is logged in, reading the user name from the session
 * singleton on every call, so results follow the current session user. Saving replaces rather than
 * merges: deleteConditionsForCurrentUser runs first, then each condition is tagged with the
 * session name and saved.
 */
package app.db;

import app.login.repository.UserSession;

import com.telvozo.police.db.bean.BaseLitePalSupport;
import com.telvozo.police.db.bean.Condition;

import java.util.List;

import org.litepal.LitePal;

public class ConditionDao {
    private static class SingletonHolder {
        public static final ConditionDao instance = new ConditionDao();

        public static ConditionDao getInstance() {
            return instance;
        }
    }

    public static ConditionDao getInstance() {
        return SingletonHolder.getInstance();
    }

    public ConditionDao() {
    }

    public void saveConditions(List<Condition> conditions) {
        // Deleting before the loop means an empty list leaves the current user with no stored
        // conditions.
        deleteConditionsForCurrentUser();

        for (Condition condition : conditions) {
            condition.setUserName(UserSession.getInstance().getUserName());
            condition.save();
        }
    }

    /**
     * 查询当前登录用户的触发条件
     *
     * @return 查询到的触发条件
     */
    public List<Condition> findConditions() {
        return LitePal.where(BaseLitePalSupport.USER_NAME + " = ?",
                UserSession.getInstance().getUserName())
                .find(Condition.class);
    }

    /**
     * 删除本地保存的指定登录用户的条件列表
     */
    public void deleteConditionsForCurrentUser() {
        LitePal.deleteAll(Condition.class, BaseLitePalSupport.USER_NAME +
                " =?", UserSession.getInstance().getUserName());
    }
}
