// Stand-in for DBFlow 3.x's Where (com.raizlabs.android.dbflow.sql.language): the WHERE (conditions joined by AND)
// and ORDER BY of a SELECT.
package com.raizlabs.android.dbflow.sql.language;

import com.raizlabs.android.dbflow.sql.QueryBuilder;
import com.raizlabs.android.dbflow.sql.language.property.IProperty;

import java.util.ArrayList;
import java.util.List;

public class Where<T> extends BaseModelQueriable<T> {
    private final From<T> from;
    private final ConditionGroup conditions = ConditionGroup.clause();
    private final List<String> orderBy = new ArrayList<>();

    Where(From<T> from) {
        super(from.table);
        this.from = from;
    }

    public Where<T> and(SQLCondition condition) {
        conditions.and(condition);
        return this;
    }

    public Where<T> orderBy(IProperty property, boolean ascending) {
        orderBy.add(property.getQuery() + (ascending ? " ASC" : " DESC"));
        return this;
    }

    @Override
    void appendQuery(QueryBuilder queryBuilder, String projection) {
        from.appendQuery(queryBuilder, projection);
        if (!conditions.isEmpty()) {
            queryBuilder.append(" WHERE ");
            conditions.appendConditionToQuery(queryBuilder);
        }
        // ORDER BY is dropped from the COUNT(*) query built for count(); DBFlow's count() runs the
        // query as written instead.
        if (!orderBy.isEmpty() && projection == null) {
            queryBuilder.append(" ORDER BY ");
            for (int i = 0; i < orderBy.size(); i++) {
                if (i > 0) queryBuilder.append(",");
                queryBuilder.append(orderBy.get(i));
            }
        }
    }
}
