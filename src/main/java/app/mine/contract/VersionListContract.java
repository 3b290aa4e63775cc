package app.mine.contract;

/**
 * Empty. VersionListModel implements it only as a type marker.
 */
public interface VersionListContract {
}
