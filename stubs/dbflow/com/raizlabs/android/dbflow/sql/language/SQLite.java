// Stand-in for DBFlow 3.x's SQLite (com.raizlabs.android.dbflow.sql.language): where queries start.
package com.raizlabs.android.dbflow.sql.language;

import com.raizlabs.android.dbflow.sql.language.property.IProperty;

public class SQLite {
    private SQLite() {
    }

    /** SELECT of the given columns (all when none). */
    public static Select select(IProperty... properties) {
        return new Select(properties);
    }
}
