// Stand-in for the in-house ORM "storage" (not served): stores beans for real in SQLite through
// Android's own API, one table per bean class, one column per public instance field; the field
// marked @Id is the row id (-1 or 0 = not stored yet). The app's shrunk name com.b.a.g points here.
package com.storage.orm;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.storage.db.annotation.Id;
import com.storage.orm.query.DbQuery;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class DbHelper {
    private static final String DB_NAME = "storage_orm.db";
    private static volatile DbHelper instance;
    private Session session;

    public static DbHelper getInstance() {
        if (instance == null) {
            synchronized (DbHelper.class) {
                if (instance == null) {
                    instance = new DbHelper();
                }
            }
        }
        return instance;
    }

    /** The store of the application the context belongs to. */
    public synchronized Session with(Context context) {
        Context app = context.getApplicationContext() == null ? context : context.getApplicationContext();
        if (session == null || session.app != app) {
            session = new Session(app);
        }
        return session;
    }

    public static class Session {
        private final SQLiteOpenHelper helper;
        private final Set<String> created = new HashSet<>();
        final Context app;

        Session(Context context) {
            app = context;
            helper = new SQLiteOpenHelper(context, DB_NAME, null, 1) {
                @Override
                public void onCreate(SQLiteDatabase db) {
                }

                @Override
                public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
                }
            };
        }

        private static String table(Class<?> cls) {
            return cls.getName().replace('.', '_').replace('$', '_');
        }

        private static List<Field> fields(Class<?> cls) {
            List<Field> list = new ArrayList<>();
            for (Field f : cls.getFields()) {
                int m = f.getModifiers();
                if (!Modifier.isStatic(m) && !Modifier.isFinal(m) && supported(f.getType())) {
                    list.add(f);
                }
            }
            return list;
        }

        private static boolean supported(Class<?> t) {
            return t == String.class || t.isPrimitive() || Number.class.isAssignableFrom(t) || t == Boolean.class;
        }

        private static Field idField(Class<?> cls) {
            for (Field f : fields(cls)) {
                if (f.isAnnotationPresent(Id.class)) {
                    return f;
                }
            }
            return null;
        }

        private synchronized SQLiteDatabase db(Class<?> cls) {
            SQLiteDatabase db = helper.getWritableDatabase();
            String t = table(cls);
            if (!created.contains(t)) {
                StringBuilder sb = new StringBuilder("CREATE TABLE IF NOT EXISTS \"").append(t).append("\" (");
                Field id = idField(cls);
                sb.append(id == null ? "\"_rowid\" INTEGER PRIMARY KEY AUTOINCREMENT"
                        : "\"" + id.getName() + "\" INTEGER PRIMARY KEY AUTOINCREMENT");
                for (Field f : fields(cls)) {
                    if (!f.equals(id)) {
                        sb.append(", \"").append(f.getName()).append("\" TEXT");
                    }
                }
                sb.append(")");
                db.execSQL(sb.toString());
                created.add(t);
            }
            return db;
        }

        private static boolean hasId(Object bean, Field id) throws IllegalAccessException {
            if (id == null) {
                return false;
            }
            Object v = id.get(bean);
            return v instanceof Number && ((Number) v).longValue() > 0;
        }

        private static ContentValues values(Object bean, boolean withId) throws IllegalAccessException {
            ContentValues cv = new ContentValues();
            Field id = idField(bean.getClass());
            for (Field f : fields(bean.getClass())) {
                if (f.equals(id)) {
                    if (withId && hasId(bean, id)) {
                        cv.put(f.getName(), ((Number) f.get(bean)).longValue());
                    }
                    continue;
                }
                Object v = f.get(bean);
                if (v == null) {
                    cv.putNull(f.getName());
                } else {
                    cv.put(f.getName(), String.valueOf(v));
                }
            }
            return cv;
        }

        private static void set(Object bean, Field f, String v) throws IllegalAccessException {
            Class<?> t = f.getType();
            if (t == String.class) {
                f.set(bean, v);
            } else if (v == null) {
                if (!t.isPrimitive()) {
                    f.set(bean, null);
                }
            } else if (t == int.class || t == Integer.class) {
                f.set(bean, (int) Double.parseDouble(v));
            } else if (t == long.class || t == Long.class) {
                f.set(bean, (long) Double.parseDouble(v));
            } else if (t == double.class || t == Double.class) {
                f.set(bean, Double.parseDouble(v));
            } else if (t == float.class || t == Float.class) {
                f.set(bean, Float.parseFloat(v));
            } else if (t == boolean.class || t == Boolean.class) {
                f.set(bean, Boolean.parseBoolean(v));
            } else if (t == short.class || t == Short.class) {
                f.set(bean, (short) Double.parseDouble(v));
            } else if (t == byte.class || t == Byte.class) {
                f.set(bean, (byte) Double.parseDouble(v));
            } else if (t == char.class || t == Character.class) {
                f.set(bean, v.isEmpty() ? '\0' : v.charAt(0));
            }
        }

        /** All rows of the class that match the query (all rows for a null query), never null. */
        public <T> ArrayList<T> queryList(Class<T> cls, DbQuery query) {
            ArrayList<T> list = new ArrayList<>();
            try {
                SQLiteDatabase db = db(cls);
                Cursor c = db.query("\"" + table(cls) + "\"", null,
                        query == null ? null : query.getSelection(),
                        query == null ? null : query.getSelectionArgs(), null, null,
                        query == null ? null : query.getOrderBy());
                try {
                    List<Field> fields = fields(cls);
                    while (c.moveToNext()) {
                        T bean = cls.newInstance();
                        for (Field f : fields) {
                            int i = c.getColumnIndex(f.getName());
                            if (i >= 0) {
                                set(bean, f, c.isNull(i) ? null : c.getString(i));
                            }
                        }
                        list.add(bean);
                    }
                } finally {
                    c.close();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            return list;
        }

        /** Stores the bean as a new row and sets its @Id field to the new row id. */
        public long insert(Object bean) {
            try {
                long row = db(bean.getClass()).insert("\"" + table(bean.getClass()) + "\"", null, values(bean, true));
                Field id = idField(bean.getClass());
                if (id != null && row > 0) {
                    if (id.getType() == int.class || id.getType() == Integer.class) {
                        id.set(bean, (int) row);
                    } else if (id.getType() == long.class || id.getType() == Long.class) {
                        id.set(bean, row);
                    }
                }
                return row;
            } catch (Exception e) {
                e.printStackTrace();
                return -1;
            }
        }

        /** Stores the bean as a new row (the app passes no query). */
        public long insert(Object bean, DbQuery query) {
            return insert(bean);
        }

        /**
         * Writes the bean over the rows that match the query (with a null query, over its own
         * row by id). When no row matches, the bean is stored as a new row.
         */
        public long update(Object bean, DbQuery query) {
            try {
                Class<?> cls = bean.getClass();
                Field id = idField(cls);
                String sel;
                String[] args;
                if (query != null) {
                    sel = query.getSelection();
                    args = query.getSelectionArgs();
                } else if (hasId(bean, id)) {
                    sel = "\"" + id.getName() + "\" = ?";
                    args = new String[]{String.valueOf(id.get(bean))};
                } else {
                    return insert(bean);
                }
                int n = db(cls).update("\"" + table(cls) + "\"", values(bean, false), sel, args);
                return n > 0 ? n : insert(bean);
            } catch (Exception e) {
                e.printStackTrace();
                return -1;
            }
        }

        /**
         * Deletes the bean's own row by id, or (for a bean not stored yet) the rows whose fields
         * equal the bean's non-empty fields. The app passes no query.
         */
        public int delete(Object bean, DbQuery query) {
            try {
                Class<?> cls = bean.getClass();
                Field id = idField(cls);
                if (hasId(bean, id)) {
                    return db(cls).delete("\"" + table(cls) + "\"", "\"" + id.getName() + "\" = ?",
                            new String[]{String.valueOf(id.get(bean))});
                }
                DbQuery.DbQueryBuilder b = new DbQuery.DbQueryBuilder();
                for (Field f : fields(cls)) {
                    Object v = f.get(bean);
                    if (!f.equals(id) && v != null && !"".equals(v)) {
                        b.where(f.getName(), DbQuery.Operator.equal, v);
                    }
                }
                DbQuery q = b.build();
                return db(cls).delete("\"" + table(cls) + "\"", q.getSelection(), q.getSelectionArgs());
            } catch (Exception e) {
                e.printStackTrace();
                return 0;
            }
        }

        public int deleteList(List<?> beans) {
            int n = 0;
            if (beans != null) {
                for (Object bean : beans) {
                    n += delete(bean, null);
                }
            }
            return n;
        }
    }
}
