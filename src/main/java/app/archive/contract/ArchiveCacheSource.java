/*
 * Empty type for the archive cache model; it declares no methods.
 */
package app.archive.contract;

public interface ArchiveCacheSource {
}
