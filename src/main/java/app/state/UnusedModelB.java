package app.state;

/**
 * An empty class: no state, no behavior, nothing to configure.
 */
public class UnusedModelB {
}
