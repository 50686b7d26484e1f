/*
 * Moves T_Province objects in and out of the `T_Province` table under DBFlow. The bind methods
 * write ProSort, ProName and ProRemark in that fixed order, either into ContentValues keyed by
 * T_Province_Table's cursor keys or into numbered statement slots. loadFromCursor reads a row back
 * by column name. ProSort alone is the primary key; getPrimaryConditionClause matches on it, and
 * exists counts rows with that clause.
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

public final class T_Province_Adapter extends ModelAdapter<T_Province> {
  /**
   * Creates an instance of adapter for {@link T_Province}
   * @param holder The database holder
   * @param databaseDefinition The database it belongs to
   */
  public T_Province_Adapter(DatabaseHolder holder, DatabaseDefinition databaseDefinition) {
    super(databaseDefinition);
  }

  @Override
  public final Class<T_Province> getModelClass() {
    return T_Province.class;
  }

  @Override
  public final String getTableName() {
    return "`T_Province`";
  }

  @Override
  public final IProperty[] getAllColumnProperties() {
    return T_Province_Table.getAllColumnProperties();
  }

  @Override
  public final void bindToInsertValues(ContentValues values, T_Province model) {
    values.put(T_Province_Table.ProSort.getCursorKey(), model.ProSort);
    // Both text columns write an explicit NULL when unset, so every column key is present in the
    // values.
    if (model.ProName != null) {
      values.put(T_Province_Table.ProName.getCursorKey(), model.ProName);
    } else {
      values.putNull(T_Province_Table.ProName.getCursorKey());
    }
    if (model.ProRemark != null) {
      values.put(T_Province_Table.ProRemark.getCursorKey(), model.ProRemark);
    } else {
      values.putNull(T_Province_Table.ProRemark.getCursorKey());
    }
  }

  @Override
  public final void bindToContentValues(ContentValues values, T_Province model) {
    // Update values equal insert values, so ProSort is rewritten along with the text columns.
    bindToInsertValues(values,model);
  }

  @Override
  public final void bindToInsertStatement(DatabaseStatement statement, T_Province model, int start) {
    // With start 0 the slots are ProSort 1, ProName 2 and ProRemark 3; this order must match the
    // column list of the INSERT strings below.
    statement.bindLong(1 + start, model.ProSort);
    if (model.ProName != null) {
      statement.bindString(2 + start, model.ProName);
    } else {
      statement.bindNull(2 + start);
    }
    if (model.ProRemark != null) {
      statement.bindString(3 + start, model.ProRemark);
    } else {
      statement.bindNull(3 + start);
    }
  }

  @Override
  public final void bindToStatement(DatabaseStatement statement, T_Province model) {
    bindToInsertStatement(statement,model,0);
  }

  @Override
  public final String getInsertStatementQuery() {
    // There is no conflict clause, so inserting a ProSort already present violates the primary key
    // declared in getCreationQuery.
    return "INSERT INTO `T_Province`(`ProSort`,`ProName`,`ProRemark`) VALUES (?,?,?)";
  }

  @Override
  public final String getCompiledStatementQuery() {
    return "INSERT INTO `T_Province`(`ProSort`,`ProName`,`ProRemark`) VALUES (?,?,?)";
  }

  @Override
  public final String getCreationQuery() {
    // IF NOT EXISTS lets this run without error against a database that already has the table.
    return "CREATE TABLE IF NOT EXISTS `T_Province`(`ProSort` INTEGER,`ProName` TEXT,`ProRemark` TEXT, PRIMARY KEY(`ProSort`));";
  }

  @Override
  public final void loadFromCursor(Cursor cursor, T_Province model) {
    // A column absent from the cursor (-1) or holding NULL gives ProSort 0, the same as a stored
    // 0.
    int index_ProSort = cursor.getColumnIndex("ProSort");
    if(index_ProSort != -1 && !cursor.isNull(index_ProSort)) {
      model.ProSort = cursor.getInt(index_ProSort);
    } else {
      model.ProSort = 0;
    }
    int index_ProName = cursor.getColumnIndex("ProName");
    if(index_ProName != -1 && !cursor.isNull(index_ProName)) {
      model.ProName = cursor.getString(index_ProName);
    } else {
      model.ProName = null;
    }
    int index_ProRemark = cursor.getColumnIndex("ProRemark");
    if(index_ProRemark != -1 && !cursor.isNull(index_ProRemark)) {
      model.ProRemark = cursor.getString(index_ProRemark);
    } else {
      model.ProRemark = null;
    }
  }

  @Override
  public final boolean exists(T_Province model, DatabaseWrapper wrapper) {
    // Counts the rows with this ProSort and returns true when at least one exists, whatever the
    // name and remark hold.
    return new Select(Method.count()).from(T_Province.class).where(getPrimaryConditionClause(model)).count(wrapper) > 0;
  }

  @Override
  public final ConditionGroup getPrimaryConditionClause(T_Province model) {
    ConditionGroup clause = ConditionGroup.clause();
    // Only the key is matched: a model with ProSort 3 selects the row whose ProSort is 3.
    clause.and(T_Province_Table.ProSort.eq(model.ProSort));
    return clause;
  }

  @Override
  public final T_Province newInstance() {
    return new T_Province();
  }

  @Override
  public final BaseProperty getProperty(String name) {
    // Delegates name lookup to T_Province_Table, which throws IllegalArgumentException for a
    // column not in this table.
    return T_Province_Table.getProperty(name);
  }
}
