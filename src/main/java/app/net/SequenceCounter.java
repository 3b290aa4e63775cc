/*
 * Process-wide counter. nextValue increments before returning, so the first call gives 1, the next
 * 2, and so on.
 */
package app.net;

/**
 * 获取序列值
 */
public class SequenceCounter {

    private int value;

    private SequenceCounter() {
        super();
        value = 0;
    }

    public static SequenceCounter getInstance() {
        return Holder.getInstance();
    }

    public int nextValue() {
        // Because this is a plain int increment, the value wraps to a negative number after
        // Integer.MAX_VALUE.
        ++value;
        return value;
    }

    private static class Holder {
        private static SequenceCounter INSTANCE = new SequenceCounter();

        private Holder() {
        }

        private static SequenceCounter getInstance() {
            return Holder.INSTANCE;
        }
    }
}
