/*
 * Empty public class with no fields or methods.
 */
package app.net;

public class DummyArg {
}
