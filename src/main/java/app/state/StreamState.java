package app.state;

/**
 * Fields start at false and -1 and are public, so writes can bypass the setters; nothing checks
 * any range.
 */
public class StreamState {
    public boolean enabled = false;
    public long timestamp = -1;
    public int position = -1;
    //总数量
    public int count = -1;

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public int getPosition() {
        return position;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public int getCount() {
        return count;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }
}
