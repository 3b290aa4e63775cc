/*
 * Declares an empty class with no fields or methods.
 */
package app.update.presenter;

public class UpdateEmptyHolder {}
