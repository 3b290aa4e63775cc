// Stand-in for the third-party push SDK behind app.push.client.sdk.PushClient (not served by Maven
// Central; a plain stand-in): a pass-through message as PushMessageReceiver receives it.
package app.push.client.sdk;

/**
 * A pass-through message: the text the server sent.
 */
public class PushMessage {
    private final String content;

    public PushMessage(String content) {
        this.content = content;
    }

    public String getContent() {
        return content;
    }
}
