package app.mine.contract;

/**
 * Empty. ConfigModel implements it only as a type marker.
 */
public interface ConfigContract {
}
