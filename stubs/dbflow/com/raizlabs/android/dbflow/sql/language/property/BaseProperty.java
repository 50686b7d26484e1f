// Stand-in for DBFlow 3.x's BaseProperty (com.raizlabs.android.dbflow.sql.language.property): a named column of a
// model's table.
package com.raizlabs.android.dbflow.sql.language.property;

import com.raizlabs.android.dbflow.sql.QueryBuilder;

public abstract class BaseProperty implements IProperty {
    private final Class<?> table;
    private final String name;

    protected BaseProperty(Class<?> table, String name) {
        this.table = table;
        this.name = name;
    }

    @Override
    public Class<?> getTable() {
        return table;
    }

    @Override
    public String getQuery() {
        return QueryBuilder.quoteIfNeeded(name);
    }

    /** The key of the column in ContentValues. */
    public String getCursorKey() {
        return getQuery();
    }

    @Override
    public String toString() {
        return getQuery();
    }
}
