// Stand-in for LitePal 2.x (not served by Maven Central): base class of stored models; save() and
// saveOrUpdate() write the object's fields to its SQLite table through ModelStore.
package org.litepal.crud;

/**
 * A model extends this class. Its non-static, non-transient fields of simple types (numbers,
 * booleans, strings) are the columns of a table named after the lower-case simple class name; the
 * table also has an auto-increment column "id".
 */
public class LitePalSupport {

    /**
     * Row id of this object once saved or loaded; 0 while it has no row.
     */
    long baseObjId;

    /**
     * Inserts this object as a new row, or updates its row when it was saved or loaded before.
     *
     * @return true when the row was written
     */
    public boolean save() {
        try {
            return ModelStore.save(this);
        } catch (RuntimeException e) {
            ModelStore.logError("save failed for " + getClass().getName(), e);
            return false;
        }
    }

    /**
     * Updates every row that matches the conditions with this object's values; when none matches
     * (or no conditions are given) it saves this object like {@link #save()}.
     *
     * @param conditions where clause with "?" placeholders, followed by its arguments
     * @return true when a row was written
     */
    public boolean saveOrUpdate(String... conditions) {
        try {
            // When several rows match, LitePal leaves baseObjId at the last matched row; this stub
            // sets it to the smallest matching id.
            return ModelStore.saveOrUpdate(this, conditions);
        } catch (RuntimeException e) {
            ModelStore.logError("saveOrUpdate failed for " + getClass().getName(), e);
            return false;
        }
    }
}
