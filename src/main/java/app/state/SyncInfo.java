package app.state;

/**
 * Fields start at 0 and are public; setters store values unchecked.
 */
public class SyncInfo {
    public int count;
    public long timestamp;

    public long getTimestamp() {
        return timestamp;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }
}
