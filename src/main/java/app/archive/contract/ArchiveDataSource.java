/*
 * Empty type implemented by the remote archive model; it has no methods.
 */
package app.archive.contract;

public interface ArchiveDataSource {
}
