/*
 * Request body asking for one record's detail by its id and record type.
 */
package com.telvozo.police.home.bean;

public class GetRecordDetailRequestParam {


    /**
     * recordId : 0
     * recordType : 0
     */

    public long recordId;
    /**
     * Type of the record, read together with recordId.
     */
    public int recordType;

    public long getRecordId() {
        return recordId;
    }

    public void setRecordId(long recordId) {
        this.recordId = recordId;
    }

    public int getRecordType() {
        return recordType;
    }

    public void setRecordType(int recordType) {
        this.recordType = recordType;
    }
}
