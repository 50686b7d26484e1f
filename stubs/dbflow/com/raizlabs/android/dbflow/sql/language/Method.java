// Stand-in for DBFlow 3.x's Method (com.raizlabs.android.dbflow.sql.language): an SQL function as a column.
package com.raizlabs.android.dbflow.sql.language;

import com.raizlabs.android.dbflow.sql.language.property.IProperty;

public class Method implements IProperty {
    private final String expression;

    private Method(String expression) {
        this.expression = expression;
    }

    /** COUNT(*). */
    public static Method count() {
        return new Method("COUNT(*)");
    }

    @Override
    public String getQuery() {
        return expression;
    }

    @Override
    public Class<?> getTable() {
        return null;
    }
}
