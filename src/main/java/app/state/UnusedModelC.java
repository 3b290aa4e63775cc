package app.state;

/**
 * Has no members, so instances carry no data at all.
 */
public class UnusedModelC {
}
