// Stand-in for LitePal 2.x (not served by Maven Central): the storage engine behind LitePal and
// LitePalSupport. Reads assets/litepal.xml, opens the database with SQLiteOpenHelper, keeps one
// table per model class and maps fields to columns by reflection.
package org.litepal.crud;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.database.sqlite.SQLiteStatement;
import android.util.Log;
import android.util.Xml;

import org.xmlpull.v1.XmlPullParser;

import java.io.InputStream;
import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

/**
 * Internal engine shared by {@link org.litepal.LitePal}, {@link org.litepal.FluentQuery} and
 * {@link LitePalSupport}; the app does not call it directly.
 */
public final class ModelStore {

    private static final String TAG = "LitePal";
    private static final String CONFIG_FILE = "litepal.xml";
    private static final String ID_COLUMN = "id";

    private static Context appContext;
    private static Helper helper;
    private static final List<String> mappedClasses = new ArrayList<>();
    private static final Map<Class<?>, Table> tables = new HashMap<>();

    private ModelStore() {
    }

    /**
     * Reads the configuration and opens the database. Called again with another context (a new
     * application, as in each Robolectric test), it closes the old database and starts over.
     */
    public static synchronized void init(Context context) {
        Context app = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        if (helper != null && appContext == app) {
            return;
        }
        if (helper != null) {
            helper.close();
        }
        appContext = app;
        tables.clear();
        mappedClasses.clear();

        // LitePal throws when assets/litepal.xml cannot be found; this stub falls back to a
        // database named litepal with no mapped classes.
        String dbName = "litepal";
        int version = 1;
        InputStream in = null;
        try {
            in = app.getAssets().open(CONFIG_FILE);
            XmlPullParser parser = Xml.newPullParser();
            parser.setInput(in, "UTF-8");
            for (int event = parser.getEventType(); event != XmlPullParser.END_DOCUMENT; event = parser.next()) {
                if (event != XmlPullParser.START_TAG) {
                    continue;
                }
                String tag = parser.getName();
                if ("dbname".equals(tag)) {
                    dbName = parser.getAttributeValue(null, "value");
                } else if ("version".equals(tag)) {
                    version = Integer.parseInt(parser.getAttributeValue(null, "value").trim());
                } else if ("mapping".equals(tag)) {
                    mappedClasses.add(parser.getAttributeValue(null, "class").trim());
                }
            }
        } catch (Exception e) {
            // Without a readable configuration the defaults stand; tables are still made on first use.
            Log.w(TAG, "cannot read assets/" + CONFIG_FILE + ", using database \"" + dbName + "\"", e);
        } finally {
            if (in != null) {
                try {
                    in.close();
                } catch (Exception ignored) {
                    // nothing left to do
                }
            }
        }
        if (!dbName.toLowerCase(Locale.ROOT).endsWith(".db")) {
            dbName = dbName + ".db";
        }
        helper = new Helper(app, dbName, version);
    }

    static void logError(String message, Throwable e) {
        Log.e(TAG, message, e);
    }

    // ---- operations ----

    static synchronized boolean save(LitePalSupport model) {
        SQLiteDatabase db = database();
        Table table = table(db, model.getClass());
        if (model.baseObjId > 0 && rowExists(db, table, model.baseObjId)) {
            return update(db, table, model, ID_COLUMN + " = ?",
                    new String[]{String.valueOf(model.baseObjId)}) > 0;
        }
        long rowId = insert(db, table, model);
        if (rowId == -1) {
            return false;
        }
        model.baseObjId = rowId;
        return true;
    }

    static synchronized boolean saveOrUpdate(LitePalSupport model, String[] conditions) {
        if (conditions == null || conditions.length == 0) {
            return save(model);
        }
        SQLiteDatabase db = database();
        Table table = table(db, model.getClass());
        String where = whereClause(conditions);
        String[] args = whereArgs(conditions);
        List<Long> ids = new ArrayList<>();
        Cursor cursor = db.rawQuery("SELECT " + ID_COLUMN + " FROM " + quote(table.name)
                + (where != null ? " WHERE " + where : "") + " ORDER BY " + ID_COLUMN, args);
        try {
            while (cursor.moveToNext()) {
                ids.add(cursor.getLong(0));
            }
        } finally {
            cursor.close();
        }
        if (ids.isEmpty()) {
            return save(model);
        }
        update(db, table, model, where, args);
        model.baseObjId = ids.get(0);
        return true;
    }

    /**
     * Loads the rows matching the conditions; order and limit are optional SQL fragments.
     */
    public static synchronized <T> List<T> find(Class<T> modelClass, String[] conditions, String order, String limit) {
        SQLiteDatabase db = database();
        Table table = table(db, modelClass);
        String where = whereClause(conditions);
        StringBuilder sql = new StringBuilder("SELECT ").append(ID_COLUMN);
        for (String column : table.columns) {
            sql.append(", ").append(quote(column));
        }
        sql.append(" FROM ").append(quote(table.name));
        if (where != null) {
            sql.append(" WHERE ").append(where);
        }
        if (order != null) {
            sql.append(" ORDER BY ").append(order);
        }
        if (limit != null) {
            sql.append(" LIMIT ").append(limit);
        }
        List<T> result = new ArrayList<>();
        Cursor cursor = db.rawQuery(sql.toString(), whereArgs(conditions));
        try {
            while (cursor.moveToNext()) {
                result.add(read(table, modelClass, cursor));
            }
        } finally {
            cursor.close();
        }
        return result;
    }

    public static <T> T findFirst(Class<T> modelClass) {
        List<T> rows = find(modelClass, null, ID_COLUMN + " ASC", "1");
        return rows.isEmpty() ? null : rows.get(0);
    }

    public static synchronized int deleteAll(Class<?> modelClass, String[] conditions) {
        SQLiteDatabase db = database();
        Table table = table(db, modelClass);
        return db.delete(quote(table.name), whereClause(conditions), whereArgs(conditions));
    }

    public static synchronized int updateAll(Class<?> modelClass, ContentValues values, String[] conditions) {
        if (values == null || values.size() == 0) {
            return 0;
        }
        SQLiteDatabase db = database();
        Table table = table(db, modelClass);
        return db.update(quote(table.name), values, whereClause(conditions), whereArgs(conditions));
    }

    // ---- rows ----

    private static long insert(SQLiteDatabase db, Table table, Object model) {
        if (table.fields.isEmpty()) {
            return db.insert(quote(table.name), ID_COLUMN, new ContentValues());
        }
        StringBuilder sql = new StringBuilder("INSERT INTO ").append(quote(table.name)).append(" (");
        StringBuilder marks = new StringBuilder();
        for (int i = 0; i < table.columns.size(); i++) {
            if (i > 0) {
                sql.append(", ");
                marks.append(", ");
            }
            sql.append(quote(table.columns.get(i)));
            marks.append('?');
        }
        sql.append(") VALUES (").append(marks).append(')');
        SQLiteStatement statement = db.compileStatement(sql.toString());
        try {
            bindFields(statement, table, model);
            return statement.executeInsert();
        } finally {
            statement.close();
        }
    }

    private static int update(SQLiteDatabase db, Table table, Object model, String where, String[] args) {
        if (table.fields.isEmpty()) {
            return 0;
        }
        StringBuilder sql = new StringBuilder("UPDATE ").append(quote(table.name)).append(" SET ");
        for (int i = 0; i < table.columns.size(); i++) {
            if (i > 0) {
                sql.append(", ");
            }
            sql.append(quote(table.columns.get(i))).append(" = ?");
        }
        if (where != null) {
            sql.append(" WHERE ").append(where);
        }
        SQLiteStatement statement = db.compileStatement(sql.toString());
        try {
            bindFields(statement, table, model);
            if (args != null) {
                for (int i = 0; i < args.length; i++) {
                    int index = table.fields.size() + i + 1;
                    if (args[i] == null) {
                        statement.bindNull(index);
                    } else {
                        statement.bindString(index, args[i]);
                    }
                }
            }
            return statement.executeUpdateDelete();
        } finally {
            statement.close();
        }
    }

    private static boolean rowExists(SQLiteDatabase db, Table table, long id) {
        Cursor cursor = db.rawQuery("SELECT 1 FROM " + quote(table.name) + " WHERE " + ID_COLUMN + " = ?",
                new String[]{String.valueOf(id)});
        try {
            return cursor.moveToFirst();
        } finally {
            cursor.close();
        }
    }

    private static void bindFields(SQLiteStatement statement, Table table, Object model) {
        for (int i = 0; i < table.fields.size(); i++) {
            Field field = table.fields.get(i);
            int index = i + 1;
            Object value;
            try {
                value = field.get(model);
            } catch (IllegalAccessException e) {
                throw new IllegalStateException("cannot read field " + field, e);
            }
            if (value == null) {
                statement.bindNull(index);
            } else if (value instanceof Boolean) {
                statement.bindLong(index, ((Boolean) value) ? 1 : 0);
            } else if (value instanceof Float || value instanceof Double) {
                statement.bindDouble(index, ((Number) value).doubleValue());
            } else if (value instanceof Number) {
                statement.bindLong(index, ((Number) value).longValue());
            } else {
                statement.bindString(index, value.toString());
            }
        }
    }

    private static <T> T read(Table table, Class<T> modelClass, Cursor cursor) {
        T model;
        try {
            Constructor<T> constructor = modelClass.getDeclaredConstructor();
            constructor.setAccessible(true);
            model = constructor.newInstance();
        } catch (Exception e) {
            // LitePal also builds models that lack such a constructor, passing default values to
            // the shortest one; this stub requires one without arguments.
            throw new IllegalStateException(modelClass.getName() + " needs a constructor without arguments", e);
        }
        if (model instanceof LitePalSupport) {
            ((LitePalSupport) model).baseObjId = cursor.getLong(0);
        }
        for (int i = 0; i < table.fields.size(); i++) {
            Field field = table.fields.get(i);
            int column = i + 1;
            Class<?> type = field.getType();
            try {
                if (cursor.isNull(column)) {
                    if (!type.isPrimitive()) {
                        field.set(model, null);
                    }
                } else if (type == int.class || type == Integer.class) {
                    field.set(model, cursor.getInt(column));
                } else if (type == long.class || type == Long.class) {
                    field.set(model, cursor.getLong(column));
                } else if (type == short.class || type == Short.class) {
                    field.set(model, cursor.getShort(column));
                } else if (type == boolean.class || type == Boolean.class) {
                    field.set(model, cursor.getInt(column) != 0);
                } else if (type == float.class || type == Float.class) {
                    field.set(model, cursor.getFloat(column));
                } else if (type == double.class || type == Double.class) {
                    field.set(model, cursor.getDouble(column));
                } else {
                    field.set(model, cursor.getString(column));
                }
            } catch (IllegalAccessException e) {
                throw new IllegalStateException("cannot write field " + field, e);
            }
        }
        return model;
    }

    // ---- conditions ----

    private static String whereClause(String[] conditions) {
        if (conditions == null || conditions.length == 0 || conditions[0] == null
                || conditions[0].trim().isEmpty()) {
            return null;
        }
        int marks = 0;
        for (char c : conditions[0].toCharArray()) {
            if (c == '?') {
                marks++;
            }
        }
        if (marks != conditions.length - 1) {
            // LitePal throws its LitePalSupportException for this mismatch; this stub throws
            // IllegalArgumentException instead.
            throw new IllegalArgumentException("The parameters in conditions are incorrect: "
                    + marks + " placeholders, " + (conditions.length - 1) + " arguments");
        }
        return conditions[0];
    }

    private static String[] whereArgs(String[] conditions) {
        if (whereClause(conditions) == null || conditions.length == 1) {
            return null;
        }
        String[] args = new String[conditions.length - 1];
        System.arraycopy(conditions, 1, args, 0, args.length);
        return args;
    }

    // ---- schema ----

    private static SQLiteDatabase database() {
        if (helper == null) {
            throw new IllegalStateException("LitePal.initialize(Context) has not been called");
        }
        return helper.getWritableDatabase();
    }

    private static String quote(String identifier) {
        return "\"" + identifier + "\"";
    }

    /**
     * The table of a model class, created or widened (missing columns added) on first use.
     */
    private static Table table(SQLiteDatabase db, Class<?> modelClass) {
        Table table = tables.get(modelClass);
        if (table == null) {
            table = new Table(modelClass);
            ensureTable(db, table);
            tables.put(modelClass, table);
        }
        return table;
    }

    /**
     * LitePal creates and alters tables only for classes mapped in litepal.xml, when the version
     * rises; this stub creates or widens the table of any model on first use, with no version
     * change.
     */
    private static void ensureTable(SQLiteDatabase db, Table table) {
        StringBuilder sql = new StringBuilder("CREATE TABLE IF NOT EXISTS ").append(quote(table.name))
                .append(" (").append(ID_COLUMN).append(" INTEGER PRIMARY KEY AUTOINCREMENT");
        for (int i = 0; i < table.columns.size(); i++) {
            sql.append(", ").append(quote(table.columns.get(i))).append(' ')
                    .append(sqlType(table.fields.get(i).getType()));
        }
        db.execSQL(sql.append(')').toString());

        Set<String> existing = new HashSet<>();
        Cursor cursor = db.rawQuery("PRAGMA table_info(" + quote(table.name) + ")", null);
        try {
            int nameIndex = cursor.getColumnIndexOrThrow("name");
            while (cursor.moveToNext()) {
                existing.add(cursor.getString(nameIndex).toLowerCase(Locale.ROOT));
            }
        } finally {
            cursor.close();
        }
        // Columns are only added: unlike LitePal's upgrade, which drops columns whose fields were
        // removed, stale columns stay here and are neither written nor read.
        for (int i = 0; i < table.columns.size(); i++) {
            String column = table.columns.get(i);
            if (!existing.contains(column.toLowerCase(Locale.ROOT))) {
                db.execSQL("ALTER TABLE " + quote(table.name) + " ADD COLUMN " + quote(column) + " "
                        + sqlType(table.fields.get(i).getType()));
            }
        }
    }

    private static void ensureMappedTables(SQLiteDatabase db) {
        for (String className : mappedClasses) {
            try {
                Class<?> modelClass = Class.forName(className, true, ModelStore.class.getClassLoader());
                Table table = new Table(modelClass);
                ensureTable(db, table);
                tables.put(modelClass, table);
            } catch (ClassNotFoundException e) {
                Log.w(TAG, "mapped class not found: " + className);
            }
        }
    }

    /**
     * LitePal also stores char, Date and byte[] fields and model associations; this stub leaves
     * such fields out of the table without notice.
     */
    private static boolean isStorable(Class<?> type) {
        return type == int.class || type == Integer.class || type == long.class || type == Long.class
                || type == short.class || type == Short.class || type == boolean.class || type == Boolean.class
                || type == float.class || type == Float.class || type == double.class || type == Double.class
                || type == String.class;
    }

    private static String sqlType(Class<?> type) {
        if (type == String.class) {
            return "TEXT";
        }
        if (type == float.class || type == Float.class || type == double.class || type == Double.class) {
            return "REAL";
        }
        return "INTEGER";
    }

    /**
     * Columns of one model class: its storable fields and those of its superclasses up to
     * LitePalSupport; a subclass field hides a superclass field of the same name.
     */
    private static final class Table {
        final String name;
        final List<Field> fields = new ArrayList<>();
        final List<String> columns = new ArrayList<>();

        Table(Class<?> modelClass) {
            name = modelClass.getSimpleName().toLowerCase(Locale.ROOT);
            Set<String> seen = new HashSet<>();
            // Reserving id means a model field named id is never stored or filled in; LitePal
            // instead sets such a field to the row id.
            seen.add(ID_COLUMN);
            for (Class<?> c = modelClass; c != null && c != LitePalSupport.class && c != Object.class;
                    c = c.getSuperclass()) {
                Field[] declared = c.getDeclaredFields();
                List<Field> own = new ArrayList<>();
                for (Field field : declared) {
                    int modifiers = field.getModifiers();
                    if (Modifier.isStatic(modifiers) || Modifier.isTransient(modifiers) || field.isSynthetic()
                            || !isStorable(field.getType())) {
                        continue;
                    }
                    if (seen.add(field.getName().toLowerCase(Locale.ROOT))) {
                        field.setAccessible(true);
                        own.add(field);
                    }
                }
                // Superclass columns come first, as the class hierarchy reads from the top.
                fields.addAll(0, own);
            }
            for (Field field : fields) {
                columns.add(field.getName());
            }
        }
    }

    private static final class Helper extends SQLiteOpenHelper {
        Helper(Context context, String name, int version) {
            super(context, name, null, version);
        }

        @Override
        public void onCreate(SQLiteDatabase db) {
            ensureMappedTables(db);
        }

        @Override
        public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
            // On a version rise LitePal also drops the tables of classes no longer mapped; this
            // stub keeps them.
            ensureMappedTables(db);
        }

        @Override
        public void onDowngrade(SQLiteDatabase db, int oldVersion, int newVersion) {
            ensureMappedTables(db);
        }
    }
}
