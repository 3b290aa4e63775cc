/*
 * Treats a null collection as empty, so callers need no separate null check.
 */
package app.util;

import java.util.Collection;

/**
 * 功能概要：CollectionUtils
 */
public class CollectionUtils {
    public static boolean isEmpty(Collection<?> collection) {
        return collection == null || collection.isEmpty();
    }
}
