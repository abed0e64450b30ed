// Stand-in for xUtils (com.lidroid.xutils, not served): SELECT query of one entity class for DbUtils.
package com.lidroid.xutils.db.sqlite;

public class Selector {
    private final Class<?> entityType;
    private WhereBuilder where;
    private String orderColumn;
    private boolean orderDesc;

    private Selector(Class<?> entityType) {
        this.entityType = entityType;
    }

    public static Selector from(Class<?> entityType) {
        return new Selector(entityType);
    }

    public Selector where(String columnName, String op, Object value) {
        this.where = WhereBuilder.b(columnName, op, value);
        return this;
    }

    public Selector where(WhereBuilder whereBuilder) {
        this.where = whereBuilder;
        return this;
    }

    public Selector orderBy(String columnName, boolean desc) {
        WhereBuilder.quoteName(columnName);
        this.orderColumn = columnName;
        this.orderDesc = desc;
        return this;
    }

    public Class<?> getEntityType() {
        return entityType;
    }

    /** The WHERE condition, or null when the query has none. */
    public WhereBuilder getWhere() {
        return where;
    }

    /** "ORDER BY ..." text, or an empty string when no order was set. */
    public String getOrderSql() {
        if (orderColumn == null) {
            return "";
        }
        return " ORDER BY " + WhereBuilder.quoteName(orderColumn) + (orderDesc ? " DESC" : " ASC");
    }
}
