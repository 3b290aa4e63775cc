/*
 * Base for LitePal rows: every subclass inherits the userName and reqTime columns along with
 * LitePal's save and query methods. Serializable lets a row be put into a Bundle or an Intent.
 */
package com.telvozo.police.db.bean;

import org.litepal.crud.LitePalSupport;

import java.io.Serializable;

/**
 * 数据库实体基类，每条记录都带有所属的登录用户名
 */
public class BaseLitePalSupport extends LitePalSupport implements Serializable {

    /**
     * 用户名的列名，用于按用户查询：where(USER_NAME + " = ?", userName)
     */
    public static final String USER_NAME = "userName";

    //所属用户名
    public String userName;

    //请求时间
    public long reqTime;

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public long getReqTime() {
        return reqTime;
    }
}
