/*
 * Base data holder for records. It holds recordId, recordName, recordType, realAddress, name,
 * imgUrl, neighNo, dealStatus, dealResult, isRead, reId, the selected and star flags, and a time
 * value. Star extends it without adding anything.
 */
package com.telvozo.police.db.bean;

/**
 * 记录Recordbase基类
 */
public class Record extends BaseLitePalSupport {

    /**
     * Each of these constants spells the name of a field exactly (dealResult, dealStatus, isRead,
     * reId, neighNo and star), so code that refers to those fields by string can use a constant
     * instead of a literal.
     */
    public static final String DEAL_RESULT= "dealResult";

    public static final String DEAL_STATUS="dealStatus";

    public static final String ISREAD="isRead";

    public static final String REID="reId";

    public static final String NEIGH_NO="neighNo";

    public static final String STAR="star";

    /**
     * recordId and reId are boxed Long values that read null until set, while neighNo and time are
     * primitive longs that read 0.
     */
    public Long recordId;

    public String recordName;

    public int recordType;

    public String realAddress;

    public String name;

    public String imgUrl;

    public long neighNo;

    public  int dealStatus;

    public int dealResult;

    /**
     * isRead is an int rather than a boolean, and it starts at 0.
     */
    public int isRead;

    public Long reId;

    public boolean selected = false;

    public boolean star=false;

    public long time;


    /**
     * Flips selected, which starts false, so two calls return it to its earlier value.
     */
    public void changeSelected() {
        selected = !selected;
    }

    public int getDealResult() {
        return dealResult;
    }

    public int getDealStatus() {
        return dealStatus;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public int getIsRead() {
        return isRead;
    }

    public String getName() {
        return name;
    }

    public long getNeighNo() {
        return neighNo;
    }

    public Long getReId() {
        return reId;
    }

    public String getRealAddress() {
        return realAddress;
    }

    /**
     * Returns the boxed id, so a caller that unboxes it to a long gets a NullPointerException if
     * the id was never set.
     */
    public Long getRecordId() {
        return recordId;
    }

    public String getRecordName() {
        return recordName;
    }

    public int getRecordType() {
        return recordType;
    }

    public boolean getSelected() {
        return selected;
    }

    public boolean getStar() {
        return star;
    }

    public long getTime(){
        return time;
    }

    public void setDealResult(int dealResult) {
        this.dealResult = dealResult;
    }

    public void setDealStatus(int dealStatus) {
        this.dealStatus = dealStatus;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public void setIsRead(int isRead) {
        this.isRead = isRead;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setNeighNo(long neighNo) {
        this.neighNo = neighNo;
    }

    public void setReId(Long reId) {
        this.reId = reId;
    }

    public void setRealAddress(String realAddress) {
        this.realAddress = realAddress;
    }

    public void setRecordId(Long recordId) {
        this.recordId = recordId;
    }

    public void setRecordName(String recordName) {
        this.recordName = recordName;
    }

    public void setRecordType(int recordType) {
        this.recordType = recordType;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public void setStar(boolean star) {
        this.star = star;
    }

    public void setTime(long time) {
        this.time = time;
    }
}
