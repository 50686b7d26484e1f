package chihane.jdaddressselector.model;

import com.raizlabs.android.dbflow.runtime.BaseContentProvider;
import com.raizlabs.android.dbflow.sql.QueryBuilder;
import com.raizlabs.android.dbflow.sql.language.property.BaseProperty;
import com.raizlabs.android.dbflow.sql.language.property.IProperty;
import com.raizlabs.android.dbflow.sql.language.property.IntProperty;
import com.raizlabs.android.dbflow.sql.language.property.Property;

/**
 * Typed column properties of T_City, used to build queries and to look up columns by name.
 */
public final class T_City_Table {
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
   * All column properties of {@link T_City}
   */
  public static final IProperty[] getAllColumnProperties() {
    // Returns a new array on each call, in the same order as the insert statement's columns.
    return new IProperty[] {ProID,CitySort,CityName};
  }

  /**
   * {@link IntProperty} for {@link T_City}'s ProID column
   */
  public static final IntProperty ProID = new IntProperty(T_City.class, "ProID");


  /**
   * {@link IntProperty} for {@link T_City}'s CitySort column
   */
  public static final IntProperty CitySort = new IntProperty(T_City.class, "CitySort");


  /**
   * {@link Property} for {@link T_City}'s CityName column
   */
  public static final Property<String> CityName = new Property<String>(T_City.class, "CityName");

  public static BaseProperty getProperty(String columnName) {
    // Quoting first lets both ProID and `ProID` match the quoted cases; any other name throws
    // IllegalArgumentException.
    columnName = QueryBuilder.quoteIfNeeded(columnName);
    switch (columnName) {
      case "`ProID`": {
        return ProID;
      }
      case "`CitySort`": {
        return CitySort;
      }
      case "`CityName`": {
        return CityName;
      }
      default: {
        throw new IllegalArgumentException("Invalid column name passed. Ensure you are calling the correct table's column");
      }
    }
  }
}
