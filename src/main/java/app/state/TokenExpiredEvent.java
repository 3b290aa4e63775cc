package app.state;

/**
 * Posted when the refresh token has expired (result 10002 of refreshToken).
 */
public class TokenExpiredEvent {
}
