/*
 * Plain holder of a record type and a record id, filled through the setters and read through the
 * getters by whatever receives the posted event.
 */
package app.state;

/**
 * Posted when a new-record notification is tapped; an open detail screen switches to that record.
 * Fields start at 0 and are public; setters store values unchecked.
 */
public class NewRecordClickEvent {
    public int recordType;
    public long recordId;

    public long getRecordId() {
        return recordId;
    }

    public int getRecordType() {
        return recordType;
    }

    public void setRecordType(int recordType) {
        this.recordType = recordType;
    }

    public void setRecordId(long recordId) {
        this.recordId = recordId;
    }
}
