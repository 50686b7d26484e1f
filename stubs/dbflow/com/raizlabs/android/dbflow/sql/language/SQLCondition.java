// Stand-in for DBFlow 3.x's SQLCondition (com.raizlabs.android.dbflow.sql.language): a WHERE condition.
package com.raizlabs.android.dbflow.sql.language;

import com.raizlabs.android.dbflow.sql.QueryBuilder;

public interface SQLCondition {
    void appendConditionToQuery(QueryBuilder queryBuilder);
}
