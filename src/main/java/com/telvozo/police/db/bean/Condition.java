/*
 * Data holder for a condition with an id, a name and a record type, plus a selected flag that can
 * be set directly or flipped.
 */
package com.telvozo.police.db.bean;

public class Condition extends BaseLitePalSupport {

    public long conditionId;

    /**
     * conditionName is null until it is set.
     */
    public String conditionName;

    public int recordType;

    public boolean selected = false;

    public long getConditionId() {
        return conditionId;
    }

    public String getConditionName() {
        return conditionName;
    }

    public int getRecordType() {
        return recordType;
    }

    /**
     * Flips selected, which starts false, so calling it twice restores the earlier state.
     */
    public void changeSelected() {
        selected = !selected;
    }

    public boolean getSelected() {
        return selected;
    }

    public void setConditionId(long conditionId) {
        this.conditionId = conditionId;
    }

    public void setConditionName(String conditionName) {
        this.conditionName = conditionName;
    }

    public void setRecordType(int recordType) {
        this.recordType = recordType;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
