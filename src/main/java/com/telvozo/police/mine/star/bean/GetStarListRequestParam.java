/*
 * Request body for the starred list: count and type are ints and start is a long, all passed as
 * they are with no range checks.
 */
package com.telvozo.police.mine.star.bean;

/**
 * Summary: 获取收藏列表请求参数
 */
public class GetStarListRequestParam {

    public int count;
    public long start;
    public int type;

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public long getStart() {
        return start;
    }

    public void setStart(long start) {
        this.start = start;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
}
