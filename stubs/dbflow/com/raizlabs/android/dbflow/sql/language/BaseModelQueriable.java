// Stand-in for DBFlow 3.x's BaseModelQueriable (com.raizlabs.android.dbflow.sql.language): runs a SELECT on the
// table's database, values bound as parameters, and loads the rows into models through the table's ModelAdapter.
package com.raizlabs.android.dbflow.sql.language;

import android.database.Cursor;

import com.raizlabs.android.dbflow.config.FlowManager;
import com.raizlabs.android.dbflow.sql.QueryBuilder;
import com.raizlabs.android.dbflow.structure.ModelAdapter;
import com.raizlabs.android.dbflow.structure.database.DatabaseWrapper;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseModelQueriable<T> {
    final Class<T> table;

    BaseModelQueriable(Class<T> table) {
        this.table = table;
    }

    /** The SELECT with the given projection (null: the Select's own columns). */
    abstract void appendQuery(QueryBuilder queryBuilder, String projection);

    public String getQuery() {
        QueryBuilder qb = new QueryBuilder();
        appendQuery(qb, null);
        return qb.getQuery();
    }

    public List<T> queryList() {
        ModelAdapter<T> adapter = FlowManager.getModelAdapter(table);
        List<T> models = new ArrayList<>();
        try (Cursor cursor = query(FlowManager.getWritableDatabaseForTable(table), null)) {
            while (cursor.moveToNext()) {
                T model = adapter.newInstance();
                adapter.loadFromCursor(cursor, model);
                models.add(model);
            }
        }
        return models;
    }

    public long count() {
        return count(FlowManager.getWritableDatabaseForTable(table));
    }

    /** The number of rows the query matches. */
    public long count(DatabaseWrapper database) {
        try (Cursor cursor = query(database, "COUNT(*)")) {
            return cursor.moveToFirst() ? cursor.getLong(0) : 0;
        }
    }

    private Cursor query(DatabaseWrapper database, String projection) {
        QueryBuilder qb = new QueryBuilder();
        appendQuery(qb, projection);
        return database.rawQuery(qb.getQuery(), qb.getArgs());
    }

    @Override
    public String toString() {
        return getQuery();
    }
}
