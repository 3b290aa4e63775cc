/*
 * Mutable holder for one record change: whether it is new, its id, and its deal status and result,
 * each set separately by the sender.
 */
package app.state;

/**
 * Posted when a record is read or dealt on another screen, or when a new record arrives; the
 * home list applies it. Fields start at false and -1 and are public, so writes can bypass the
 * setters; nothing checks any range.
 */
public class RecordChangeEvent {
    public boolean newRecord = false;
    /**
     * -1 is the value left when setReId was never called.
     */
    public long reId = -1;
    /**
     * The same -1 default lets a receiver tell an untouched status or result from one set to 0.
     */
    public int dealStatus = -1;
    public int dealResult = -1;

    public void setNewRecord(boolean newRecord) {
        this.newRecord = newRecord;
    }

    public int getDealStatus() {
        return dealStatus;
    }

    public boolean isNewRecord() {
        return newRecord;
    }

    public long getReId() {
        return reId;
    }

    public int getDealResult() {
        return dealResult;
    }

    public void setDealStatus(int dealStatus) {
        this.dealStatus = dealStatus;
    }

    public void setDealResult(int dealResult) {
        this.dealResult = dealResult;
    }

    public void setReId(long reId) {
        this.reId = reId;
    }
}
