package app.state;

/**
 * Posted when a push service hands over a new token, so the main screen reports the tokens again.
 */
public class PushTokenEvent {
}
