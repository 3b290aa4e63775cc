package app.state;

/**
 * Declares nothing; every instance behaves exactly like any other one.
 */
public class UnusedModelD {
}
