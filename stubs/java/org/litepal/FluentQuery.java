// Stand-in for LitePal 2.x (not served by Maven Central): the query object returned by
// LitePal.where(...); runs a real SELECT on the model's SQLite table.
package org.litepal;

import org.litepal.crud.ModelStore;

import java.util.List;

/**
 * Holds the where conditions of a query until a find method runs it.
 */
public class FluentQuery {

    private final String[] conditions;

    FluentQuery(String[] conditions) {
        this.conditions = conditions;
    }

    /**
     * Runs the query on the table of modelClass.
     *
     * @return the matching rows as model objects, in storage order; empty when none match
     */
    public <T> List<T> find(Class<T> modelClass) {
        // Unlike LitePal, this stub offers no order, limit, offset or select.
        return ModelStore.find(modelClass, conditions, null, null);
    }
}
