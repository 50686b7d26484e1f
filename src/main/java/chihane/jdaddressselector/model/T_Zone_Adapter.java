/*
 * Maps T_Zone objects to the `T_Zone` table and back for DBFlow. Writes go through
 * bindToInsertValues or bindToInsertStatement in the order ZoneID, CityID, ZoneName, and reads go
 * through loadFromCursor by column name. ZoneID is the only primary key column;
 * getPrimaryConditionClause matches on it, and exists counts rows with that clause.
 */
package chihane.jdaddressselector.model;

import android.content.ContentValues;
import android.database.Cursor;

import com.raizlabs.android.dbflow.config.DatabaseDefinition;
import com.raizlabs.android.dbflow.config.DatabaseHolder;
import com.raizlabs.android.dbflow.sql.language.ConditionGroup;
import com.raizlabs.android.dbflow.sql.language.Method;
import com.raizlabs.android.dbflow.sql.language.Select;
import com.raizlabs.android.dbflow.sql.language.property.BaseProperty;
import com.raizlabs.android.dbflow.sql.language.property.IProperty;
import com.raizlabs.android.dbflow.structure.ModelAdapter;
import com.raizlabs.android.dbflow.structure.database.DatabaseStatement;
import com.raizlabs.android.dbflow.structure.database.DatabaseWrapper;

public final class T_Zone_Adapter extends ModelAdapter<T_Zone> {
  /**
   * Creates an instance of adapter for {@link T_Zone}
   * @param holder The database holder
   * @param databaseDefinition The database it belongs to
   */
  public T_Zone_Adapter(DatabaseHolder holder, DatabaseDefinition databaseDefinition) {
    super(databaseDefinition);
  }

  @Override
  public final Class<T_Zone> getModelClass() {
    return T_Zone.class;
  }

  @Override
  public final String getTableName() {
    return "`T_Zone`";
  }

  @Override
  public final IProperty[] getAllColumnProperties() {
    return T_Zone_Table.getAllColumnProperties();
  }

  @Override
  public final void bindToInsertValues(ContentValues values, T_Zone model) {
    // Both ints are always put; only ZoneName can be NULL, and it is written as an explicit null
    // entry.
    values.put(T_Zone_Table.ZoneID.getCursorKey(), model.ZoneID);
    values.put(T_Zone_Table.CityID.getCursorKey(), model.CityID);
    if (model.ZoneName != null) {
      values.put(T_Zone_Table.ZoneName.getCursorKey(), model.ZoneName);
    } else {
      values.putNull(T_Zone_Table.ZoneName.getCursorKey());
    }
  }

  @Override
  public final void bindToContentValues(ContentValues values, T_Zone model) {
    // Shares the insert mapping, so an update also writes ZoneID, the key.
    bindToInsertValues(values,model);
  }

  @Override
  public final void bindToInsertStatement(DatabaseStatement statement, T_Zone model, int start) {
    // Slots run from start+1 to start+3: for start 0, ZoneID binds to 1, CityID to 2 and ZoneName
    // to 3, the order of the INSERT column list.
    statement.bindLong(1 + start, model.ZoneID);
    statement.bindLong(2 + start, model.CityID);
    if (model.ZoneName != null) {
      statement.bindString(3 + start, model.ZoneName);
    } else {
      statement.bindNull(3 + start);
    }
  }

  @Override
  public final void bindToStatement(DatabaseStatement statement, T_Zone model) {
    bindToInsertStatement(statement,model,0);
  }

  @Override
  public final String getInsertStatementQuery() {
    // This is a plain INSERT, so a ZoneID already in the table violates its primary key.
    return "INSERT INTO `T_Zone`(`ZoneID`,`CityID`,`ZoneName`) VALUES (?,?,?)";
  }

  @Override
  public final String getCompiledStatementQuery() {
    return "INSERT INTO `T_Zone`(`ZoneID`,`CityID`,`ZoneName`) VALUES (?,?,?)";
  }

  @Override
  public final String getCreationQuery() {
    // ZoneID alone is the table key, and getPrimaryConditionClause must keep matching on it.
    return "CREATE TABLE IF NOT EXISTS `T_Zone`(`ZoneID` INTEGER,`CityID` INTEGER,`ZoneName` TEXT, PRIMARY KEY(`ZoneID`));";
  }

  @Override
  public final void loadFromCursor(Cursor cursor, T_Zone model) {
    // Lookup by name makes the cursor's column order irrelevant; a missing or NULL ZoneID reads as
    // 0.
    int index_ZoneID = cursor.getColumnIndex("ZoneID");
    if(index_ZoneID != -1 && !cursor.isNull(index_ZoneID)) {
      model.ZoneID = cursor.getInt(index_ZoneID);
    } else {
      model.ZoneID = 0;
    }

    int index_CityID = cursor.getColumnIndex("CityID");
    if(index_CityID != -1 && !cursor.isNull(index_CityID)) {
      model.CityID = cursor.getInt(index_CityID);
    } else {
      model.CityID = 0;
    }
    // ZoneName becomes null when its column is absent or NULL, matching how nulls are written.
    int index_ZoneName = cursor.getColumnIndex("ZoneName");
    if(index_ZoneName != -1 && !cursor.isNull(index_ZoneName)) {
      model.ZoneName = cursor.getString(index_ZoneName);
    } else {
      model.ZoneName = null;
    }
  }

  @Override
  public final boolean exists(T_Zone model, DatabaseWrapper wrapper) {
    // True when the count of rows with this ZoneID is above zero; CityID and ZoneName are not
    // checked.
    return new Select(Method.count()).from(T_Zone.class).where(getPrimaryConditionClause(model)).count(wrapper) > 0;
  }

  @Override
  public final ConditionGroup getPrimaryConditionClause(T_Zone model) {
    ConditionGroup clause = ConditionGroup.clause();
    // Only ZoneID is matched: a model with ZoneID 12 matches the single row keyed 12.
    clause.and(T_Zone_Table.ZoneID.eq(model.ZoneID));
    return clause;
  }

  @Override
  public final T_Zone newInstance() {
    // Blank model (ints 0, ZoneName null) for loadFromCursor to fill.
    return new T_Zone();
  }

  @Override
  public final BaseProperty getProperty(String name) {
    return T_Zone_Table.getProperty(name);
  }
}
