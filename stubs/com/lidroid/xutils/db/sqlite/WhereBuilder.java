// Stand-in for xUtils (com.lidroid.xutils, not served): WHERE clause builder with bound (?) values.
package com.lidroid.xutils.db.sqlite;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.regex.Pattern;

public class WhereBuilder {
    private static final Pattern NAME = Pattern.compile("[A-Za-z_][A-Za-z0-9_]*");

    private final StringBuilder sql = new StringBuilder();
    private final List<String> args = new ArrayList<String>();

    private WhereBuilder() {
    }

    /** A clause with one condition: column op value. */
    public static WhereBuilder b(String columnName, String op, Object value) {
        WhereBuilder wb = new WhereBuilder();
        wb.append(columnName, op, value);
        return wb;
    }

    /** Adds "OR column op value". */
    public WhereBuilder or(String columnName, String op, Object value) {
        sql.append(" OR ");
        append(columnName, op, value);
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

    /** The app only compares with "=" (a null value matches NULL). */
    private void append(String columnName, String op, Object value) {
        if (!"=".equals(op)) {
            throw new IllegalArgumentException("unsupported operator: " + op);
        }
        sql.append(quoteName(columnName));
        if (value == null) {
            sql.append(" IS NULL");
        } else {
            sql.append(" = ?");
            args.add(String.valueOf(value));
        }
    }
}
