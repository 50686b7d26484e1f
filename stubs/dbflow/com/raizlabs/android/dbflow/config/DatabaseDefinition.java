// Stand-in for DBFlow 3.x's DatabaseDefinition (com.raizlabs.android.dbflow.config): one SQLite database
// (file <name>.db) and the adapters of its tables. A subclass gives the name and version and, in its constructor,
// registers each table's generated adapter with addModelAdapter. Opened on first use: a prepackaged copy in the
// app's assets under the same file name is copied in first if the database does not exist yet; then the tables are
// created if missing.
package com.raizlabs.android.dbflow.config;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.raizlabs.android.dbflow.structure.ModelAdapter;
import com.raizlabs.android.dbflow.structure.database.DatabaseWrapper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.LinkedHashMap;
import java.util.Map;

public abstract class DatabaseDefinition {
    private final Map<Class<?>, ModelAdapter<?>> modelAdapters = new LinkedHashMap<>();
    private SQLiteOpenHelper helper;
    private DatabaseWrapper database;

    public abstract String getDatabaseName();

    public abstract int getDatabaseVersion();

    protected <T> void addModelAdapter(ModelAdapter<T> adapter, DatabaseHolder holder) {
        modelAdapters.put(adapter.getModelClass(), adapter);
        holder.putDatabaseForTable(adapter.getModelClass(), this);
    }

    @SuppressWarnings("unchecked")
    public <T> ModelAdapter<T> getModelAdapterForTable(Class<T> table) {
        return (ModelAdapter<T>) modelAdapters.get(table);
    }

    public String getDatabaseFileName() {
        return getDatabaseName() + ".db";
    }

    public synchronized DatabaseWrapper getWritableDatabase() {
        if (database == null) {
            Context context = FlowManager.getContext();
            copyPrepackagedDatabase(context);
            helper = new SQLiteOpenHelper(context, getDatabaseFileName(), null, getDatabaseVersion()) {
                @Override
                public void onCreate(SQLiteDatabase db) {
                    createTables(db);
                }

                @Override
                public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
                    // Only the creation queries run on an upgrade, unlike DBFlow, which also runs
                    // the migrations registered for the versions between oldVersion and
                    // newVersion.
                    createTables(db);
                }
            };
            database = new DatabaseWrapper(helper.getWritableDatabase());
        }
        return database;
    }

    public synchronized void close() {
        if (helper != null) helper.close();
        helper = null;
        database = null;
    }

    private void createTables(SQLiteDatabase db) {
        for (ModelAdapter<?> adapter : modelAdapters.values()) {
            db.execSQL(adapter.getCreationQuery());
        }
    }

    private void copyPrepackagedDatabase(Context context) {
        File file = context.getDatabasePath(getDatabaseFileName());
        if (file.exists()) return;
        try (InputStream in = context.getAssets().open(getDatabaseFileName())) {
            file.getParentFile().mkdirs();
            try (OutputStream out = new FileOutputStream(file)) {
                byte[] buffer = new byte[8192];
                int n;
                while ((n = in.read(buffer)) > 0) out.write(buffer, 0, n);
            }
        } catch (IOException e) {
            // no prepackaged copy: the tables are created empty
        }
    }
}
