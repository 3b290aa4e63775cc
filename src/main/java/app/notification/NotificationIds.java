/*
 * Hands out notification ids: nextId returns 1 up to 65533, then wraps to 0, and never reaches the
 * fixed id 65535.
 */
package app.notification;

/**
 * 本地通知中会用到的id
 */
public class NotificationIds {
    public static int counter;
    public static int fixedId = 65535;

    //获取一个自增的唯一的id
    public static int nextId() {
        counter++;
        if (counter >= 65534) {
            counter = 0;
        }
        return counter;
    }

    //获得不会改变的id
    public static int getFixedId() {
        return fixedId;
    }
}
