// Stand-in for DBFlow 3.x's Condition (com.raizlabs.android.dbflow.sql.language): column, operator and a value
// that is bound as a parameter.
package com.raizlabs.android.dbflow.sql.language;

import com.raizlabs.android.dbflow.sql.QueryBuilder;

public class Condition implements SQLCondition {
    private final String column;
    private final String operation;
    private final Object value;

    public Condition(String column, String operation, Object value) {
        this.column = column;
        this.operation = operation;
        this.value = value;
    }

    @Override
    public void appendConditionToQuery(QueryBuilder queryBuilder) {
        queryBuilder.append(column).append(operation).appendArgument(value);
    }
}
