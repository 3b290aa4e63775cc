// Stand-in for LitePal 2.x (not served by Maven Central): the static entry points the app calls.
// Models are stored for real in SQLite through android.database.sqlite (see crud.ModelStore).
package org.litepal;

import android.content.ContentValues;
import android.content.Context;

import org.litepal.crud.ModelStore;

/**
 * Static API: initialise the database from assets/litepal.xml, then query, update and delete rows
 * of a model class. Conditions follow LitePal's form: the first element is the where clause with
 * "?" placeholders, the rest are its arguments.
 */
public class LitePal {

    private LitePal() {
    }

    /**
     * Reads assets/litepal.xml (database name, version, mapped classes) and opens the database.
     */
    public static void initialize(Context context) {
        // LitePal itself only keeps the context here and reads litepal.xml on first database use;
        // this stub reads the file now.
        ModelStore.init(context);
    }

    /**
     * Starts a query limited by the given conditions; finish it with {@link FluentQuery#find}.
     */
    public static FluentQuery where(String... conditions) {
        return new FluentQuery(conditions);
    }

    /**
     * The row with the smallest id of the model's table, or null when the table is empty.
     */
    public static <T> T findFirst(Class<T> modelClass) {
        return ModelStore.findFirst(modelClass);
    }

    /**
     * Deletes the rows that match the conditions (every row when none are given).
     *
     * @return the number of rows deleted
     */
    public static int deleteAll(Class<?> modelClass, String... conditions) {
        return ModelStore.deleteAll(modelClass, conditions);
    }

    /**
     * Writes the given column values into the rows that match the conditions (every row when none
     * are given).
     *
     * @return the number of rows updated
     */
    public static int updateAll(Class<?> modelClass, ContentValues values, String... conditions) {
        return ModelStore.updateAll(modelClass, values, conditions);
    }
}
