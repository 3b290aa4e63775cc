/*
 * Empty marker type for the account data source; AccountRepository implements it.
 */
package app.login.contract;

public interface AccountModel {
}
