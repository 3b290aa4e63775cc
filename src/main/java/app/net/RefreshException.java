/*
 * Checked exception with no message or cause.
 */
package app.net;

public class RefreshException extends Exception {
    public RefreshException() {
        super();
    }
}
