// Stand-in for DBFlow 3.x's IProperty (com.raizlabs.android.dbflow.sql.language.property): a column or expression
// of a table.
package com.raizlabs.android.dbflow.sql.language.property;

public interface IProperty {
    /** The column as written in SQL. */
    String getQuery();

    Class<?> getTable();
}
