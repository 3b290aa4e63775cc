/*
 * Plain holder for one alarm record's details: who was matched, the captured and library photos,
 * where and when the event happened, the previous sighting, and how the alarm was dealt with.
 * Every field is public and also has a getter and setter, so callers may use either. The detail
 * screen in this document reads it through the getters to fill its views, mapping zero values to
 * "-" and choosing layouts by reportRuleType and dealStatus.
 */
package com.telvozo.police.home.bean;

/**
 * Summary: 报警对象
 */
public class AlarmDTO {

    /**
     * Person's name; the detail screen shows "-" when it is null or empty.
     */
    public String name;
    /**
     * Age in years; 0 is shown as "-" on the detail screen.
     */
    public int age;
    /**
     * Shown as the event address row on the detail screen, separately from everntAddr.
     */
    public String address;
    /**
     * Sex code: the detail screen shows "-" for 0, the male label for 1 and the female label for
     * any other value.
     */
    public int sex;
    //报警唯一id
    public long alarmId;
    //记录唯一id
    public long recordId;
    //记录编号（身份证号码）
    public String certificatesNumber;
    //标签
    public String tagSign;
    //图片地址
    public String snapImgUrl;
    //相似度
    public String similarity;
    //事件时间
    public long eventTime;
    //事件地点
    public String everntAddr;
    //事件内容
    public String alarmContent;
    //是否已收藏（1：已收藏）
    public int isCollect;
    //人员库照片地址
    public String collectionImgUrl;
    //上次时间
    public long lastTime;
    //上次地点
    public String lastAddr;
    //报警处理状态 0:未处理 1：已处理
    public int dealStatus;
    //报警处理结果
    public int dealResult;
    //报警处理时间
    public long dealTime;
    //处理人员警号
    public String dealPerson;
    //处理备注
    public String dealRemark;
    /**
     * Selects the detail layout: 0 shows the last time and place rows, 1 hides them and relabels
     * the address as the start address; other values leave those rows as they were.
     */
    public int reportRuleType;
    /**
     * Task name; only reachable through its accessors here, since the detail screen does not
     * display it.
     */
    public String taskName;

    public String getTaskName() {
        return taskName;
    }

    public void setTaskName(String taskName) {
        this.taskName = taskName;
    }


    public long getAlarmId() {
        return alarmId;
    }

    public void setAlarmId(long alarmId) {
        this.alarmId = alarmId;
    }

    public int getReportRuleType() {
        return reportRuleType;
    }

    public void setReportRuleType(int reportRuleType) {
        this.reportRuleType = reportRuleType;
    }

    public String getTagSign() {
        return tagSign;
    }

    public void setTagSign(String tagSign) {
        this.tagSign = tagSign;
    }

    public int getIsCollect() {
        return isCollect;
    }

    public void setIsCollect(int isCollect) {
        this.isCollect = isCollect;
    }

    public String getCollectionImgUrl() {
        return collectionImgUrl;
    }

    public void setCollectionImgUrl(String collectionImgUrl) {
        this.collectionImgUrl = collectionImgUrl;
    }

    public String getSnapImgUrl() {
        return snapImgUrl;
    }

    public void setSnapImgUrl(String snapImgUrl) {
        this.snapImgUrl = snapImgUrl;
    }

    /**
     * The detail screen drops the last character and parses the rest as an integer (e.g. "87%"
     * gives 87), so it must be non-null, non-empty and end in one extra character after the
     * digits.
     */
    public String getSimilarity() {
        return similarity;
    }

    public void setSimilarity(String similarity) {
        this.similarity = similarity;
    }

    /**
     * Event time as a long passed to DateUtils.formatTime; 0 is treated as unknown and shown as
     * "-".
     */
    public long getEventTime() {
        return eventTime;
    }

    public void setEventTime(long eventTime) {
        this.eventTime = eventTime;
    }

    public String getEverntAddr() {
        return everntAddr;
    }

    public void setEverntAddr(String everntAddr) {
        this.everntAddr = everntAddr;
    }

    public String getAlarmContent() {
        return alarmContent;
    }

    public void setAlarmContent(String alarmContent) {
        this.alarmContent = alarmContent;
    }

    public long getLastTime() {
        return lastTime;
    }

    public void setLastTime(long lastTime) {
        this.lastTime = lastTime;
    }

    public String getLastAddr() {
        return lastAddr;
    }

    public void setLastAddr(String lastAddr) {
        this.lastAddr = lastAddr;
    }

    public int getSex() {
        return sex;
    }

    public void setSex(int sex) {
        this.sex = sex;
    }

    /**
     * 0 means not yet dealt and makes the screen show the deal input; any other value shows the
     * deal result rows.
     */
    public int getDealStatus() {
        return dealStatus;
    }

    public void setDealStatus(int dealStatus) {
        this.dealStatus = dealStatus;
    }

    /**
     * Deal result code, looked up against the deal-type list to get its display text.
     */
    public int getDealResult() {
        return dealResult;
    }

    public void setDealResult(int dealResult) {
        this.dealResult = dealResult;
    }

    public long getDealTime() {
        return dealTime;
    }

    public void setDealTime(long dealTime) {
        this.dealTime = dealTime;
    }

    public String getDealPerson() {
        return dealPerson;
    }

    public void setDealPerson(String dealPerson) {
        this.dealPerson = dealPerson;
    }

    public String getDealRemark() {
        return dealRemark;
    }

    public void setDealRemark(String dealRemark) {
        this.dealRemark = dealRemark;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getAge() {
        return age;
    }

    public void setAge(int age) {
        this.age = age;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public long getRecordId() {
        return recordId;
    }

    public void setRecordId(long recordId) {
        this.recordId = recordId;
    }

    public String getCertificatesNumber() {
        return certificatesNumber;
    }

    public void setCertificatesNumber(String certificatesNumber) {
        this.certificatesNumber = certificatesNumber;
    }
}
