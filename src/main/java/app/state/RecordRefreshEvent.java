package app.state;

/**
 * Asks the home list to reload its neighbourhoods and records.
 */
public class RecordRefreshEvent {
}
