// Stand-in for DBFlow 3.x's From (com.raizlabs.android.dbflow.sql.language): SELECT ... FROM a model's table.
package com.raizlabs.android.dbflow.sql.language;

import com.raizlabs.android.dbflow.config.FlowManager;
import com.raizlabs.android.dbflow.sql.QueryBuilder;
import com.raizlabs.android.dbflow.sql.language.property.IProperty;

public class From<T> extends BaseModelQueriable<T> {
    private final Select select;

    From(Select select, Class<T> table) {
        super(table);
        this.select = select;
    }

    public Where<T> where(SQLCondition... conditions) {
        Where<T> where = new Where<>(this);
        for (SQLCondition condition : conditions) where.and(condition);
        return where;
    }

    public Where<T> orderBy(IProperty property, boolean ascending) {
        return where().orderBy(property, ascending);
    }

    @Override
    void appendQuery(QueryBuilder queryBuilder, String projection) {
        queryBuilder.append("SELECT ").append(projection != null ? projection : select.getProjection())
                .append(" FROM ").append(FlowManager.getModelAdapter(table).getTableName());
    }
}
