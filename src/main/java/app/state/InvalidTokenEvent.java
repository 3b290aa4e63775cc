package app.state;

/**
 * Posted when the server no longer accepts the token (result 10019 of refreshToken).
 */
public class InvalidTokenEvent {
}
