package app.version.contract;

/**
 * Contract with no methods; VersionContractImpl implements it.
 */
public interface VersionPresenterContract {
}
