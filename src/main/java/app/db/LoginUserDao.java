/*
 * Persists the logged-in user record through LitePal, matching rows by the user name column.
 */
package app.db;

import com.telvozo.police.db.bean.BaseLitePalSupport;
import com.telvozo.police.db.bean.LoginUser;

import org.litepal.LitePal;

public class LoginUserDao {
    private static class SingletonHolder {
        public static final LoginUserDao instance = new LoginUserDao();

        public static LoginUserDao getInstance() {
            return instance;
        }
    }

    public static LoginUserDao getInstance() {
        return SingletonHolder.getInstance();
    }

    public LoginUserDao() {
    }

    /**
     * 查询本地保存的第一个登录用户(最近一个用户登录的用户)。
     */
    public LoginUser findLoginUser() {
        // Takes whatever row LitePal returns first, with no filter or ordering by user name.
        return LitePal.findFirst(LoginUser.class);
    }

    public boolean saveOrUpdateLoginUser(LoginUser loginUser) {
        // Updates the rows whose user name equals this user's name, or inserts the user when none
        // match; the boolean is LitePal's success result.
        return loginUser.saveOrUpdate(BaseLitePalSupport.USER_NAME + " =? ",
                loginUser.getUserName());
    }

    public void deleteLoginUser(String userName) {
        LitePal.deleteAll(LoginUser.class, BaseLitePalSupport.USER_NAME +
                " =?", userName);
    }
}
