// Stand-in for xUtils (com.lidroid.xutils, not served): WHERE clause builder with bound (?) values.
package com.lidroid.xutils.db.sqlite;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.regex.Pattern;

public class WhereBuilder {
    private static final Pattern NAME = Pattern.compile("[A-Za-z_][A-Za-z0-9_]*");
    private static final List<String> OPERATORS = Arrays.asList(
            "=", "==", "!=", "<>", "<", ">", "<=", ">=", "LIKE", "NOT LIKE", "IN", "NOT IN");

    private final StringBuilder sql = new StringBuilder();
    private final List<String> args = new ArrayList<String>();

    private WhereBuilder() {
    }

    /** A clause with one condition: column op value. */
    public static WhereBuilder b(String columnName, String op, Object value) {
        WhereBuilder wb = new WhereBuilder();
        wb.append(null, columnName, op, value);
        return wb;
    }

    /** Adds "OR column op value". */
    public WhereBuilder or(String columnName, String op, Object value) {
        append("OR", columnName, op, value);
        return this;
    }

    /** The clause text with ? placeholders (without the WHERE keyword). */
    public String toSql() {
        return sql.toString();
    }

    /** The values for the placeholders of toSql(), in order. */
    public List<String> getArgs() {
        return Collections.unmodifiableList(args);
    }

    public static String quoteName(String name) {
        if (name == null || !NAME.matcher(name).matches()) {
            throw new IllegalArgumentException("bad column name: " + name);
        }
        return "\"" + name + "\"";
    }

    /** The text form SQLite compares a bound value in (booleans as 1/0, dates as millis). */
    public static String toArg(Object value) {
        if (value instanceof Boolean) {
            return ((Boolean) value) ? "1" : "0";
        }
        if (value instanceof Date) {
            return String.valueOf(((Date) value).getTime());
        }
        return String.valueOf(value);
    }

    private void append(String conj, String columnName, String op, Object value) {
        String o = op == null ? "" : op.trim().toUpperCase(Locale.US);
        if (!OPERATORS.contains(o)) {
            throw new IllegalArgumentException("unsupported operator: " + op);
        }
        if (sql.length() > 0 && conj != null) {
            sql.append(' ').append(conj).append(' ');
        }
        sql.append(quoteName(columnName));
        if (value == null) {
            if ("=".equals(o) || "==".equals(o)) {
                sql.append(" IS NULL");
            } else if ("!=".equals(o) || "<>".equals(o)) {
                sql.append(" IS NOT NULL");
            } else {
                sql.append(' ').append(o).append(" NULL");
            }
            return;
        }
        if ("IN".equals(o) || "NOT IN".equals(o)) {
            List<Object> items = new ArrayList<Object>();
            if (value instanceof Iterable) {
                for (Object item : (Iterable<?>) value) {
                    items.add(item);
                }
            } else if (value instanceof Object[]) {
                items.addAll(Arrays.asList((Object[]) value));
            } else {
                items.add(value);
            }
            sql.append(' ').append(o).append(" (");
            for (int i = 0; i < items.size(); i++) {
                sql.append(i == 0 ? "?" : ",?");
                args.add(toArg(items.get(i)));
            }
            sql.append(')');
            return;
        }
        sql.append(' ').append(o).append(" ?");
        args.add(toArg(value));
    }
}
