// Stand-in for the in-house ORM "storage" (not served): a where clause and order for DbHelper.
// The app's shrunk names com.b.a.b.a_2 (query), a_3 (builder) and b (operator) point here.
package com.storage.orm.query;

import java.util.ArrayList;
import java.util.List;

public class DbQuery {

    public enum Operator {
        equal("=");

        final String sql;

        Operator(String sql) {
            this.sql = sql;
        }
    }

    final List<String> columns = new ArrayList<>();
    final List<Operator> operators = new ArrayList<>();
    final List<String> values = new ArrayList<>();
    String orderBy;
    boolean desc;

    /** The WHERE part with ? for each value, or null when there is no condition. */
    public String getSelection() {
        if (columns.isEmpty()) {
            return null;
        }
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < columns.size(); i++) {
            if (i > 0) {
                sb.append(" AND ");
            }
            sb.append('"').append(columns.get(i)).append("\" ").append(operators.get(i).sql).append(" ?");
        }
        return sb.toString();
    }

    public String[] getSelectionArgs() {
        return columns.isEmpty() ? null : values.toArray(new String[0]);
    }

    /** The ORDER BY part, or null. */
    public String getOrderBy() {
        return orderBy == null ? null : '"' + orderBy + '"' + (desc ? " DESC" : " ASC");
    }

    public static class DbQueryBuilder {
        private final DbQuery query = new DbQuery();

        public DbQueryBuilder where(String column, Operator operator, Object value) {
            query.columns.add(column);
            query.operators.add(operator);
            query.values.add(value == null ? null : String.valueOf(value));
            return this;
        }

        /** @param desc true for newest/largest first */
        public DbQueryBuilder orderBy(String column, boolean desc) {
            query.orderBy = column;
            query.desc = desc;
            return this;
        }

        public DbQuery build() {
            return query;
        }
    }
}
