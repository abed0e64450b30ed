// Stand-in for xUtils (com.lidroid.xutils, not served): entity storage in SQLite through Android's SQLiteDatabase.
package com.lidroid.xutils;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import com.lidroid.xutils.db.sqlite.Selector;
import com.lidroid.xutils.db.sqlite.WhereBuilder;
import com.lidroid.xutils.exception.DbException;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * One table per entity class (named after the class), one column per instance field of the class
 * and its superclasses (String, numbers, boolean, char, Date, byte[]; other types are not stored).
 * The id column is the field annotated with an annotation named {@code Id}, else the field named
 * "id" or "_id". An int/long id is an autoincrement key: a value of 0 or less means "not saved yet".
 * Tables are created (and missing columns added) on first use.
 */
public class DbUtils {
    private static final Map<String, DbUtils> INSTANCES = new HashMap<String, DbUtils>();

    private final SQLiteDatabase database;
    private final Set<Class<?>> checkedTables = new HashSet<Class<?>>();
    private final Map<Class<?>, TableInfo> tableInfos = new HashMap<Class<?>, TableInfo>();

    public interface DbUpgradeListener {
        void onUpgrade(DbUtils db, int oldVersion, int newVersion);
    }

    private DbUtils(SQLiteDatabase database) {
        this.database = database;
    }

    /** Opens (creating if needed) the database file; when its version differs the listener runs first. */
    public static synchronized DbUtils create(Context context, String dbName, int dbVersion,
                                              DbUpgradeListener listener) {
        DbUtils dao = INSTANCES.get(dbName);
        if (dao == null) {
            Context app = context.getApplicationContext() != null ? context.getApplicationContext() : context;
            SQLiteDatabase db = app.openOrCreateDatabase(dbName, Context.MODE_PRIVATE, null);
            dao = new DbUtils(db);
            INSTANCES.put(dbName, dao);
        }
        int oldVersion = dao.database.getVersion();
        if (oldVersion != dbVersion) {
            // When the version changes and no listener is given, this stub only records the new
            // version and keeps every table. xUtils drops the database's tables in that case.
            if (oldVersion != 0 && listener != null) {
                listener.onUpgrade(dao, oldVersion, dbVersion);
            }
            dao.database.setVersion(dbVersion);
        }
        return dao;
    }

    // ---------------------------------------------------------------- writing

    /** Inserts the entity and writes the new row id back into its autoincrement id field. */
    public synchronized boolean saveBindingId(Object entity) throws DbException {
        if (entity == null) {
            return false;
        }
        TableInfo table = table(entity.getClass());
        Map<String, Object> values = table.values(entity, !table.autoIncrement);
        try {
            long rowId = insert(table, values, "INSERT");
            if (rowId == -1) {
                return false;
            }
            if (table.autoIncrement) {
                table.setId(entity, rowId);
            }
            return true;
        } catch (Exception e) {
            throw new DbException(e);
        }
    }

    /** Inserts the entity when it has no id yet, else replaces the row with its id. */
    public synchronized void saveOrUpdate(Object entity) throws DbException {
        if (entity == null) {
            return;
        }
        TableInfo table = table(entity.getClass());
        if (table.autoIncrement && !table.hasId(entity)) {
            saveBindingId(entity);
            return;
        }
        try {
            insert(table, table.values(entity, true), "INSERT OR REPLACE");
        } catch (Exception e) {
            throw new DbException(e);
        }
    }

    /** Sets all columns but the id of the rows matching the clause. */
    public synchronized void update(Object entity, WhereBuilder whereBuilder) throws DbException {
        if (entity == null) {
            return;
        }
        TableInfo table = table(entity.getClass());
        Map<String, Object> values = table.values(entity, false);
        if (values.isEmpty()) {
            return;
        }
        StringBuilder sql = new StringBuilder("UPDATE ").append(table.quoted).append(" SET ");
        List<Object> args = new ArrayList<Object>();
        for (Map.Entry<String, Object> e : values.entrySet()) {
            if (!args.isEmpty()) {
                sql.append(", ");
            }
            sql.append(WhereBuilder.quoteName(e.getKey())).append(" = ?");
            args.add(e.getValue());
        }
        if (whereBuilder != null) {
            sql.append(" WHERE ").append(whereBuilder.toSql());
            args.addAll(whereBuilder.getArgs());
        }
        try {
            database.execSQL(sql.toString(), args.toArray());
        } catch (Exception e) {
            throw new DbException(e);
        }
    }

    // ---------------------------------------------------------------- deleting

    /** Deletes the entity's row (by id). A null entity is ignored. */
    public synchronized void delete(Object entity) throws DbException {
        if (entity == null) {
            return;
        }
        TableInfo table = table(entity.getClass());
        if (table.idField == null) {
            throw new DbException("no id column in " + entity.getClass().getName());
        }
        Object id = table.get(table.idField, entity);
        try {
            database.execSQL("DELETE FROM " + table.quoted + " WHERE "
                    + WhereBuilder.quoteName(table.idField.getName()) + " = ?", new Object[]{sqlValue(id)});
        } catch (Exception e) {
            throw new DbException(e);
        }
    }

    /** Deletes the rows of the entity's table matching the clause (all rows when it is null). */
    public synchronized void delete(Class<?> entityType, WhereBuilder whereBuilder) throws DbException {
        TableInfo table = table(entityType);
        try {
            if (whereBuilder == null) {
                database.execSQL("DELETE FROM " + table.quoted);
            } else {
                database.execSQL("DELETE FROM " + table.quoted + " WHERE " + whereBuilder.toSql(),
                        whereBuilder.getArgs().toArray());
            }
        } catch (Exception e) {
            throw new DbException(e);
        }
    }

    public synchronized void deleteAll(Class<?> entityType) throws DbException {
        delete(entityType, null);
    }

    /** Drops every table of the database. */
    public synchronized void dropDb() throws DbException {
        Cursor cursor = null;
        try {
            List<String> names = new ArrayList<String>();
            cursor = database.rawQuery("SELECT name FROM sqlite_master WHERE type = 'table'"
                    + " AND name NOT LIKE 'sqlite\\_%' ESCAPE '\\' AND name <> 'android_metadata'", null);
            while (cursor.moveToNext()) {
                names.add(cursor.getString(0));
            }
            for (String name : names) {
                database.execSQL("DROP TABLE IF EXISTS \"" + name.replace("\"", "\"\"") + "\"");
            }
            checkedTables.clear();
        } catch (Exception e) {
            throw new DbException(e);
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
    }

    // ---------------------------------------------------------------- reading

    public synchronized <T> T findFirst(Class<T> entityType) throws DbException {
        return findFirst(Selector.from(entityType));
    }

    @SuppressWarnings("unchecked")
    public synchronized <T> T findFirst(Selector selector) throws DbException {
        List<Object> rows = query(selector, 1);
        return rows.isEmpty() ? null : (T) rows.get(0);
    }

    @SuppressWarnings("unchecked")
    public synchronized <T> List<T> findAll(Selector selector) throws DbException {
        return (List<T>) (List<?>) query(selector, -1);
    }

    public synchronized long count(Class<?> entityType) throws DbException {
        return count(Selector.from(entityType));
    }

    public synchronized long count(Selector selector) throws DbException {
        TableInfo table = table(selector.getEntityType());
        WhereBuilder where = selector.getWhere();
        String sql = "SELECT COUNT(*) FROM " + table.quoted + (where == null ? "" : " WHERE " + where.toSql());
        Cursor cursor = null;
        try {
            cursor = database.rawQuery(sql, whereArgs(where));
            return cursor.moveToFirst() ? cursor.getLong(0) : 0;
        } catch (Exception e) {
            throw new DbException(e);
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
    }

    private List<Object> query(Selector selector, int limit) throws DbException {
        TableInfo table = table(selector.getEntityType());
        WhereBuilder where = selector.getWhere();
        String sql = "SELECT * FROM " + table.quoted + (where == null ? "" : " WHERE " + where.toSql())
                + selector.getOrderSql() + (limit > 0 ? " LIMIT " + limit : "");
        List<Object> result = new ArrayList<Object>();
        Cursor cursor = null;
        try {
            cursor = database.rawQuery(sql, whereArgs(where));
            while (cursor.moveToNext()) {
                result.add(table.read(cursor));
            }
        } catch (DbException e) {
            throw e;
        } catch (Exception e) {
            throw new DbException(e);
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return result;
    }

    // ---------------------------------------------------------------- tables

    private TableInfo table(Class<?> type) throws DbException {
        if (type == null) {
            throw new DbException("no entity type");
        }
        TableInfo info = tableInfos.get(type);
        if (info == null) {
            info = new TableInfo(type);
            tableInfos.put(type, info);
        }
        if (!checkedTables.contains(type)) {
            try {
                createOrExtend(info);
            } catch (Exception e) {
                throw new DbException(e);
            }
            checkedTables.add(type);
        }
        return info;
    }

    private void createOrExtend(TableInfo info) {
        StringBuilder sql = new StringBuilder("CREATE TABLE IF NOT EXISTS ").append(info.quoted).append(" (");
        boolean first = true;
        for (Map.Entry<String, Field> e : info.columns.entrySet()) {
            if (!first) {
                sql.append(", ");
            }
            first = false;
            Field f = e.getValue();
            sql.append(WhereBuilder.quoteName(e.getKey())).append(' ').append(sqlType(f.getType()));
            if (f == info.idField) {
                sql.append(info.autoIncrement ? " PRIMARY KEY AUTOINCREMENT" : " PRIMARY KEY");
            }
        }
        sql.append(')');
        database.execSQL(sql.toString());

        Set<String> existing = new HashSet<String>();
        Cursor cursor = database.rawQuery("PRAGMA table_info(" + info.quoted + ")", null);
        try {
            int nameIndex = cursor.getColumnIndex("name");
            while (cursor.moveToNext()) {
                existing.add(cursor.getString(nameIndex));
            }
        } finally {
            cursor.close();
        }
        // This stub adds missing columns with ALTER TABLE. xUtils only creates a table when it
        // does not exist and leaves an existing table's columns as they are.
        for (Map.Entry<String, Field> e : info.columns.entrySet()) {
            if (!existing.contains(e.getKey())) {
                database.execSQL("ALTER TABLE " + info.quoted + " ADD COLUMN "
                        + WhereBuilder.quoteName(e.getKey()) + " " + sqlType(e.getValue().getType()));
            }
        }
    }

    private static String[] whereArgs(WhereBuilder where) {
        if (where == null) {
            return null;
        }
        List<String> args = where.getArgs();
        return args.toArray(new String[args.size()]);
    }

    private static boolean isStorable(Class<?> t) {
        return t == String.class || t == int.class || t == Integer.class || t == long.class || t == Long.class
                || t == short.class || t == Short.class || t == byte.class || t == Byte.class
                || t == boolean.class || t == Boolean.class || t == float.class || t == Float.class
                || t == double.class || t == Double.class || t == char.class || t == Character.class
                || t == Date.class || t == byte[].class;
    }

    private static String sqlType(Class<?> t) {
        if (t == String.class || t == char.class || t == Character.class) {
            return "TEXT";
        }
        if (t == float.class || t == Float.class || t == double.class || t == Double.class) {
            return "REAL";
        }
        if (t == byte[].class) {
            return "BLOB";
        }
        return "INTEGER";
    }

    /** The value as SQLite stores it: booleans as 1/0, chars as text, dates as millis. */
    private static Object sqlValue(Object v) {
        if (v instanceof Boolean) {
            return ((Boolean) v) ? 1L : 0L;
        }
        if (v instanceof Character) {
            return String.valueOf(v);
        }
        if (v instanceof Date) {
            return ((Date) v).getTime();
        }
        return v;
    }

    /** Runs an INSERT (or INSERT OR REPLACE) of the given column values; returns the new row id. */
    private long insert(TableInfo table, Map<String, Object> values, String verb) {
        StringBuilder sql = new StringBuilder(verb).append(" INTO ").append(table.quoted).append(" (");
        StringBuilder marks = new StringBuilder();
        for (String column : values.keySet()) {
            if (marks.length() > 0) {
                sql.append(", ");
                marks.append(", ");
            }
            sql.append(WhereBuilder.quoteName(column));
            marks.append('?');
        }
        if (values.isEmpty()) {
            sql.setLength(sql.length() - 2);
            sql.append(" DEFAULT VALUES");
        } else {
            sql.append(") VALUES (").append(marks).append(')');
        }
        SQLiteStatement statement = database.compileStatement(sql.toString());
        try {
            int i = 1;
            for (Object v : values.values()) {
                bind(statement, i++, v);
            }
            return statement.executeInsert();
        } finally {
            statement.close();
        }
    }

    private static void bind(SQLiteStatement statement, int index, Object v) {
        if (v == null) {
            statement.bindNull(index);
        } else if (v instanceof byte[]) {
            statement.bindBlob(index, (byte[]) v);
        } else if (v instanceof Double || v instanceof Float) {
            statement.bindDouble(index, ((Number) v).doubleValue());
        } else if (v instanceof Number) {
            statement.bindLong(index, ((Number) v).longValue());
        } else {
            statement.bindString(index, String.valueOf(v));
        }
    }

    /** Column layout of one entity class. */
    private static final class TableInfo {
        final Class<?> type;
        final String name;
        final String quoted;
        final LinkedHashMap<String, Field> columns = new LinkedHashMap<String, Field>();
        final Field idField;
        final boolean autoIncrement;

        TableInfo(Class<?> type) throws DbException {
            this.type = type;
            this.name = type.getName().replace('.', '_').replace('$', '_');
            this.quoted = "\"" + name + "\"";
            List<Class<?>> chain = new ArrayList<Class<?>>();
            for (Class<?> c = type; c != null && c != Object.class; c = c.getSuperclass()) {
                chain.add(0, c);
            }
            Field annotated = null;
            Field named = null;
            for (Class<?> c : chain) {
                for (Field f : c.getDeclaredFields()) {
                    int mod = f.getModifiers();
                    if (Modifier.isStatic(mod) || Modifier.isTransient(mod) || f.isSynthetic()
                            || !isStorable(f.getType()) || columns.containsKey(f.getName())) {
                        continue;
                    }
                    f.setAccessible(true);
                    columns.put(f.getName(), f);
                    for (java.lang.annotation.Annotation a : f.getAnnotations()) {
                        if ("Id".equals(a.annotationType().getSimpleName())) {
                            annotated = f;
                        }
                    }
                    if (named == null && ("id".equals(f.getName()) || "_id".equals(f.getName()))) {
                        named = f;
                    }
                }
            }
            if (columns.isEmpty()) {
                throw new DbException("no storable fields in " + type.getName());
            }
            idField = annotated != null ? annotated : named;
            Class<?> idType = idField == null ? null : idField.getType();
            autoIncrement = idType == int.class || idType == Integer.class
                    || idType == long.class || idType == Long.class;
        }

        Object get(Field f, Object entity) throws DbException {
            try {
                return f.get(entity);
            } catch (IllegalAccessException e) {
                throw new DbException(e);
            }
        }

        boolean hasId(Object entity) throws DbException {
            Object id = get(idField, entity);
            return id != null && ((Number) id).longValue() > 0;
        }

        void setId(Object entity, long rowId) throws DbException {
            try {
                Class<?> t = idField.getType();
                if (t == int.class || t == Integer.class) {
                    idField.set(entity, (int) rowId);
                } else {
                    idField.set(entity, rowId);
                }
            } catch (IllegalAccessException e) {
                throw new DbException(e);
            }
        }

        Map<String, Object> values(Object entity, boolean withId) throws DbException {
            Map<String, Object> values = new LinkedHashMap<String, Object>();
            for (Map.Entry<String, Field> e : columns.entrySet()) {
                if (e.getValue() == idField && !withId) {
                    continue;
                }
                values.put(e.getKey(), sqlValue(get(e.getValue(), entity)));
            }
            return values;
        }

        Object read(Cursor cursor) throws DbException {
            Object entity;
            try {
                Constructor<?> ctor = type.getDeclaredConstructor();
                ctor.setAccessible(true);
                entity = ctor.newInstance();
            } catch (Exception e) {
                throw new DbException("cannot create " + type.getName(), e);
            }
            for (Map.Entry<String, Field> e : columns.entrySet()) {
                int index = cursor.getColumnIndex(e.getKey());
                if (index < 0) {
                    continue;
                }
                Field f = e.getValue();
                Class<?> t = f.getType();
                try {
                    if (cursor.isNull(index)) {
                        if (!t.isPrimitive()) {
                            f.set(entity, null);
                        }
                    } else if (t == String.class) {
                        f.set(entity, cursor.getString(index));
                    } else if (t == int.class || t == Integer.class) {
                        f.set(entity, cursor.getInt(index));
                    } else if (t == long.class || t == Long.class) {
                        f.set(entity, cursor.getLong(index));
                    } else if (t == short.class || t == Short.class) {
                        f.set(entity, cursor.getShort(index));
                    } else if (t == byte.class || t == Byte.class) {
                        f.set(entity, (byte) cursor.getInt(index));
                    } else if (t == boolean.class || t == Boolean.class) {
                        f.set(entity, cursor.getInt(index) != 0);
                    } else if (t == float.class || t == Float.class) {
                        f.set(entity, cursor.getFloat(index));
                    } else if (t == double.class || t == Double.class) {
                        f.set(entity, cursor.getDouble(index));
                    } else if (t == char.class || t == Character.class) {
                        String s = cursor.getString(index);
                        if (s != null && s.length() > 0) {
                            f.set(entity, s.charAt(0));
                        }
                    } else if (t == Date.class) {
                        f.set(entity, new Date(cursor.getLong(index)));
                    } else if (t == byte[].class) {
                        f.set(entity, cursor.getBlob(index));
                    }
                } catch (IllegalAccessException ex) {
                    throw new DbException(ex);
                }
            }
            return entity;
        }
    }
}
