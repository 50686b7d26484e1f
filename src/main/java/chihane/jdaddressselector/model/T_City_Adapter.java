/*
 * Translates T_City objects to and from the `T_City` table for DBFlow. The bind methods copy the
 * three fields into ContentValues or statement slots in the fixed order ProID, CitySort, CityName,
 * and loadFromCursor copies a query row back. getPrimaryConditionClause picks rows by CitySort,
 * and exists counts rows with that clause. Column names and properties come from T_City_Table, so
 * the SQL strings here, the bind order and that table must all list the same columns.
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

public final class T_City_Adapter extends ModelAdapter<T_City> {
  /**
   * Creates an instance of adapter for {@link T_City}
   * @param holder The database holder
   * @param databaseDefinition The database it belongs to
   */
  public T_City_Adapter(DatabaseHolder holder, DatabaseDefinition databaseDefinition) {
    super(databaseDefinition);
  }

  @Override
  public final Class<T_City> getModelClass() {
    return T_City.class;
  }

  @Override
  public final String getTableName() {
    return "`T_City`";
  }

  @Override
  public final IProperty[] getAllColumnProperties() {
    return T_City_Table.getAllColumnProperties();
  }

  @Override
  public final void bindToInsertValues(ContentValues values, T_City model) {
    values.put(T_City_Table.ProID.getCursorKey(), model.ProID);
    values.put(T_City_Table.CitySort.getCursorKey(), model.CitySort);
    // A null CityName is written as an explicit NULL, so the CityName key is still present in the
    // values.
    if (model.CityName != null) {
      values.put(T_City_Table.CityName.getCursorKey(), model.CityName);
    } else {
      values.putNull(T_City_Table.CityName.getCursorKey());
    }
  }

  @Override
  public final void bindToContentValues(ContentValues values, T_City model) {
    // Updates reuse the insert values, so the CitySort key column is written on updates too.
    bindToInsertValues(values,model);
  }

  @Override
  public final void bindToInsertStatement(DatabaseStatement statement, T_City model, int start) {
    // Slots are 1-based and offset by start: with start 0, ProID goes to 1, CitySort to 2 and
    // CityName to 3, matching the column order of the INSERT strings.
    statement.bindLong(1 + start, model.ProID);
    statement.bindLong(2 + start, model.CitySort);
    if (model.CityName != null) {
      statement.bindString(3 + start, model.CityName);
    } else {
      statement.bindNull(3 + start);
    }
  }

  @Override
  public final void bindToStatement(DatabaseStatement statement, T_City model) {
    // Binds from the first slot, because the insert statement has no earlier parameters.
    bindToInsertStatement(statement,model,0);
  }

  @Override
  public final String getInsertStatementQuery() {
    // This is a plain INSERT with no conflict clause, so inserting a CitySort that already exists
    // breaks the primary key.
    return "INSERT INTO `T_City`(`ProID`,`CitySort`,`CityName`) VALUES (?,?,?)";
  }

  @Override
  public final String getCompiledStatementQuery() {
    return "INSERT INTO `T_City`(`ProID`,`CitySort`,`CityName`) VALUES (?,?,?)";
  }

  @Override
  public final String getCreationQuery() {
    // CitySort is the only key column, which matches getPrimaryConditionClause and exists.
    return "CREATE TABLE IF NOT EXISTS `T_City`(`ProID` INTEGER,`CitySort` INTEGER,`CityName` TEXT, PRIMARY KEY(`CitySort`));";
  }

  @Override
  public final void loadFromCursor(Cursor cursor, T_City model) {
    // Columns are found by name, so the cursor's column order does not matter; a missing column
    // gives -1 and, like SQL NULL, leaves the int field at 0.
    int index_ProID = cursor.getColumnIndex("ProID");
    if(index_ProID != -1 && !cursor.isNull(index_ProID)) {
      model.ProID = cursor.getInt(index_ProID);
    } else {
      model.ProID = 0;
    }

    int index_CitySort = cursor.getColumnIndex("CitySort");
    if(index_CitySort != -1 && !cursor.isNull(index_CitySort)) {
      model.CitySort = cursor.getInt(index_CitySort);
    } else {
      model.CitySort = 0;
    }
    int index_CityName = cursor.getColumnIndex("CityName");
    if(index_CityName != -1 && !cursor.isNull(index_CityName)) {
      model.CityName = cursor.getString(index_CityName);
    } else {
      // A missing or NULL name reads back as null, mirroring how bindToInsertValues writes a null
      // name.
      model.CityName = null;
    }
  }

  @Override
  public final boolean exists(T_City model, DatabaseWrapper wrapper) {
    // Returns true when any row has this model's CitySort; the other fields are not compared.
    return new Select(Method.count()).from(T_City.class).where(getPrimaryConditionClause(model)).count(wrapper) > 0;
  }

  @Override
  public final ConditionGroup getPrimaryConditionClause(T_City model) {
    ConditionGroup clause = ConditionGroup.clause();
    // One equality on CitySort: a model with CitySort 5 matches only the row whose CitySort is 5.
    clause.and(T_City_Table.CitySort.eq(model.CitySort));
    return clause;
  }

  @Override
  public final T_City newInstance() {
    // Blank model, with both ints 0 and CityName null, for loadFromCursor to fill.
    return new T_City();
  }

  @Override
  public final BaseProperty getProperty(String name) {
    // Names are quoted with backticks before matching, so ProID and `ProID` both resolve;
    // T_City_Table.getProperty throws IllegalArgumentException for any other name.
    return T_City_Table.getProperty(name);
  }
}
