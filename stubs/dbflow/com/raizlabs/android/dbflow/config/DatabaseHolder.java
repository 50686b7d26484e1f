// Stand-in for DBFlow 3.x's DatabaseHolder (com.raizlabs.android.dbflow.config): knows which database holds each
// table. A subclass with a public no-argument constructor makes its DatabaseDefinition(s), which register their
// tables here; it is handed to FlowManager through FlowConfig.Builder.addDatabaseHolder.
package com.raizlabs.android.dbflow.config;

import java.util.HashMap;
import java.util.Map;

public abstract class DatabaseHolder {
    final Map<Class<?>, DatabaseDefinition> databaseDefinitionMap = new HashMap<>();

    public void putDatabaseForTable(Class<?> table, DatabaseDefinition databaseDefinition) {
        databaseDefinitionMap.put(table, databaseDefinition);
    }

    public DatabaseDefinition getDatabaseForTable(Class<?> table) {
        return databaseDefinitionMap.get(table);
    }
}
