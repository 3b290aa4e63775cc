package app.version.contract;

/**
 * Contract with no methods; VersionModel implements it.
 */
public interface VersionContract {
}
