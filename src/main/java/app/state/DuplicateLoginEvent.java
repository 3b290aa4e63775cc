package app.state;

/**
 * Posted when the account has logged in on another terminal (result 10013 of refreshToken).
 */
public class DuplicateLoginEvent {
}
