// Stand-in for DBFlow 3.x's Property (com.raizlabs.android.dbflow.sql.language.property): a typed column.
package com.raizlabs.android.dbflow.sql.language.property;

import com.raizlabs.android.dbflow.sql.language.Condition;

public class Property<T> extends BaseProperty {
    public Property(Class<?> table, String columnName) {
        super(table, columnName);
    }

    public Condition eq(T value) {
        return new Condition(getQuery(), "=", value);
    }
}
