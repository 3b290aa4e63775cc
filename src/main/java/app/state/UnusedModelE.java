package app.state;

/**
 * No fields or methods; instances exist only as distinct object identities.
 */
public class UnusedModelE {
}
