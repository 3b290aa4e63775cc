/*
 * New-record push argument that adds one RecordInfo to PushBeanBaseArg, giving the record type,
 * community number and record id.
 */
package com.telvozo.police.push.bean;

public class PushBeanNewRecordArg extends PushBeanBaseArg {

    public RecordInfo recordInfo;

    public RecordInfo getRecordInfo() {
        return recordInfo;
    }

    public void setRecordInfo(RecordInfo recordInfo) {
        this.recordInfo = recordInfo;
    }

    /**
     * An inner, non-static class: each RecordInfo needs an enclosing PushBeanNewRecordArg, so
     * plain code must create it as outer.new RecordInfo().
     */
    public class RecordInfo {
        /** 记录类型 */
        public int recordType;
        /** 社区编号 */
        public long neighNo;
        /** 记录ID */
        public long recordId;

        public long getNeighNo() {
            return neighNo;
        }

        public long getRecordId() {
            return recordId;
        }

        public int getRecordType() {
            return recordType;
        }

        public void setNeighNo(long neighNo) {
            this.neighNo = neighNo;
        }

        public void setRecordId(long recordId) {
            this.recordId = recordId;
        }

        public void setRecordType(int recordType) {
            this.recordType = recordType;
        }
    }
}
