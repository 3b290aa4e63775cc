/*
 * Request body for marking one alarm record as dealt, carrying the record, the chosen result code,
 * a free-text remark and the alarm's rule type.
 */
package com.telvozo.police.home.bean;

/**
 * Summary: 处理警报请求参数
 */
public class DealAlarmRequestParam {


    /**
     * recordId : 0
     * dealResult : 0
     * dealRemark : string
     * reportRuleType : 0
     */
    public long recordId;
    /**
     * Result code as chosen from the deal-type list.
     */
    public int dealResult;
    /**
     * Free-text remark; may be an empty string if nothing was typed.
     */
    public String dealRemark;
    /**
     * Rule type of the alarm, the same codes as AlarmDTO.reportRuleType.
     */
    public int reportRuleType;

    public long getRecordId() {
        return recordId;
    }

    public void setRecordId(long recordId) {
        this.recordId = recordId;
    }

    public int getDealResult() {
        return dealResult;
    }

    public void setDealResult(int dealResult) {
        this.dealResult = dealResult;
    }

    public String getDealRemark() {
        return dealRemark;
    }

    public void setDealRemark(String dealRemark) {
        this.dealRemark = dealRemark;
    }

    public int getReportRuleType() {
        return reportRuleType;
    }

    public void setReportRuleType(int reportRuleType) {
        this.reportRuleType = reportRuleType;
    }
}
