// Stand-in for the JPush Android client SDK (not served by Maven Central; a plain stand-in): a
// custom (pass-through) message as JPushMessageReceiver.onMessage receives it.
package cn.jpush.android.api;

/**
 * A custom message: its id and the text the server sent.
 */
public class CustomMessage {
    /**
     * Only the id and text are kept here; JPush's CustomMessage also carries a title, a content
     * type and extras.
     */
    public String messageId;
    public String message;
}
