/*
 * Empty marker interface that VersionInfoModel implements, declaring no methods.
 */
package app.mine.contract;

public interface VersionInfoContract {
}
