package chihane.jdaddressselector.model;

import com.raizlabs.android.dbflow.runtime.BaseContentProvider;
import com.raizlabs.android.dbflow.sql.QueryBuilder;
import com.raizlabs.android.dbflow.sql.language.property.BaseProperty;
import com.raizlabs.android.dbflow.sql.language.property.IProperty;
import com.raizlabs.android.dbflow.sql.language.property.IntProperty;
import com.raizlabs.android.dbflow.sql.language.property.Property;

/**
 * Typed column properties of T_Province, used to build queries and to look up columns by name.
 */
public final class T_Province_Table {
  /**
   * Property converter that maps a column name to its {@link IProperty}
   */
  public static final BaseContentProvider.PropertyConverter PROPERTY_CONVERTER = new BaseContentProvider.PropertyConverter() {
    @Override
    public IProperty fromName(String name) {
      return getProperty(name);
    }
  };

  /**
   * All column properties of {@link T_Province}
   */
  public static final IProperty[] getAllColumnProperties() {
    // Returns a new array on each call, in the same order as the insert statement's columns.
    return new IProperty[] {ProSort,ProName,ProRemark};
  }

  /**
   * {@link IntProperty} for {@link T_Province}'s ProSort column
   */
  public static final IntProperty ProSort = new IntProperty(T_Province.class, "ProSort");


  /**
   * {@link Property} for {@link T_Province}'s ProName column
   */
  public static final Property<String> ProName = new Property<String>(T_Province.class, "ProName");


  /**
   * {@link Property} for {@link T_Province}'s ProRemark column
   */
  public static final Property<String> ProRemark = new Property<String>(T_Province.class, "ProRemark");

  public static BaseProperty getProperty(String columnName) {
    // Quoting first lets both ProSort and `ProSort` match the quoted cases; any other name throws
    // IllegalArgumentException.
    columnName = QueryBuilder.quoteIfNeeded(columnName);
    switch (columnName) {
      case "`ProSort`": {
        return ProSort;
      }
      case "`ProName`": {
        return ProName;
      }
      case "`ProRemark`": {
        return ProRemark;
      }
      default: {
        throw new IllegalArgumentException("Invalid column name passed. Ensure you are calling the correct table's column");
      }
    }
  }
}
