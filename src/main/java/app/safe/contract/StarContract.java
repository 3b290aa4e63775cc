/*
 * Declares an empty interface with no methods or constants.
 */
package app.safe.contract;

public interface StarContract {
}
