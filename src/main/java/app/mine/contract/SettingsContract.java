package app.mine.contract;

/**
 * Empty. SettingsModel implements it only as a type marker.
 */
public interface SettingsContract {
}
