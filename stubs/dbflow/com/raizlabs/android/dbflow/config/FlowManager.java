// Stand-in for DBFlow 3.x's FlowManager (com.raizlabs.android.dbflow.config): holds the app context and finds the
// database and adapter of each model class from the DatabaseHolders given at init. Each holder class is loaded
// once; an init with another application context (a new app process, or a new test) starts afresh.
package com.raizlabs.android.dbflow.config;

import android.content.Context;

import com.raizlabs.android.dbflow.structure.ModelAdapter;
import com.raizlabs.android.dbflow.structure.database.DatabaseWrapper;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

public final class FlowManager {
    private static FlowConfig config;
    private static final Set<Class<? extends DatabaseHolder>> loadedModules = new HashSet<>();
    private static final Map<Class<?>, DatabaseDefinition> databaseForTable = new HashMap<>();

    private FlowManager() {
    }

    public static synchronized void init(FlowConfig flowConfig) {
        if (config != null && config.getContext() != flowConfig.getContext()) destroy();
        config = flowConfig;
        // Only the holders named in the config are loaded, unlike DBFlow's init, which also loads
        // its generated GeneratedDatabaseHolder, so every holder must be added through
        // FlowConfig.Builder.addDatabaseHolder.
        for (Class<? extends DatabaseHolder> holder : flowConfig.getDatabaseHolders()) initModule(holder);
    }

    public static void init(Context context) {
        init(new FlowConfig.Builder(context).build());
    }

    public static synchronized void initModule(Class<? extends DatabaseHolder> holderClass) {
        if (!loadedModules.add(holderClass)) return;
        try {
            databaseForTable.putAll(holderClass.newInstance().databaseDefinitionMap);
        } catch (InstantiationException | IllegalAccessException e) {
            throw new IllegalArgumentException("can't make " + holderClass.getName(), e);
        }
    }

    public static synchronized Context getContext() {
        if (config == null) throw new IllegalStateException("FlowManager.init was not called");
        return config.getContext();
    }

    public static synchronized DatabaseDefinition getDatabaseForTable(Class<?> table) {
        DatabaseDefinition definition = databaseForTable.get(table);
        if (definition == null) {
            throw new IllegalArgumentException("no database holds " + table.getName() + ": was its DatabaseHolder given to FlowManager.init?");
        }
        return definition;
    }

    public static <T> ModelAdapter<T> getModelAdapter(Class<T> table) {
        return getDatabaseForTable(table).getModelAdapterForTable(table);
    }

    public static DatabaseWrapper getWritableDatabaseForTable(Class<?> table) {
        return getDatabaseForTable(table).getWritableDatabase();
    }

    /** Closes the databases and forgets everything init loaded. */
    public static synchronized void destroy() {
        for (DatabaseDefinition definition : new HashSet<>(databaseForTable.values())) definition.close();
        databaseForTable.clear();
        loadedModules.clear();
        config = null;
    }
}
