/*
 * Request body for fetching a page of records: count items starting at start, of one type, within
 * an optional neighbourhood, filtered by a conditions string.
 */
package com.telvozo.police.home.bean;

/**
 * Summary: 获取信息列表
 */
public class GetRecordListRequestParma {

    /**
     * count : 0
     * neighNo : 0
     * start : 0
     * type : 0
     * conditions : string
     */

    public int count;
    /**
     * Boxed so it can stay null when no neighbourhood is chosen, unlike the primitive fields,
     * which default to 0.
     */
    public Long neighNo;
    /**
     * Starting point of the page; a long, set per request.
     */
    public long start;
    public int type;
    /**
     * Starts as an empty string rather than null, so callers that never set conditions still send
     * a value.
     */
    public String conditions = "";

    public String getConditions() {
        return conditions;
    }

    public void setConditions(String conditions) {
        this.conditions = conditions;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public Long getNeighNo() {
        return neighNo;
    }

    public void setNeighNo(Long neighNo) {
        this.neighNo = neighNo;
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
