package chihane.jdaddressselector.model;

import com.raizlabs.android.dbflow.runtime.BaseContentProvider;
import com.raizlabs.android.dbflow.sql.QueryBuilder;
import com.raizlabs.android.dbflow.sql.language.property.BaseProperty;
import com.raizlabs.android.dbflow.sql.language.property.IProperty;
import com.raizlabs.android.dbflow.sql.language.property.IntProperty;
import com.raizlabs.android.dbflow.sql.language.property.Property;

/**
 * Typed column properties of T_Zone, used to build queries and to look up columns by name.
 */
public final class T_Zone_Table {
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
   * All column properties of {@link T_Zone}
   */
  public static final IProperty[] getAllColumnProperties() {
    // Returns a new array on each call, in the same order as the insert statement's columns.
    return new IProperty[] {ZoneID,CityID,ZoneName};
  }

  /**
   * {@link IntProperty} for {@link T_Zone}'s ZoneID column
   */
  public static final IntProperty ZoneID = new IntProperty(T_Zone.class, "ZoneID");


  /**
   * {@link IntProperty} for {@link T_Zone}'s CityID column
   */
  public static final IntProperty CityID = new IntProperty(T_Zone.class, "CityID");


  /**
   * {@link Property} for {@link T_Zone}'s ZoneName column
   */
  public static final Property<String> ZoneName = new Property<String>(T_Zone.class, "ZoneName");

  public static BaseProperty getProperty(String columnName) {
    // Quoting first lets both ZoneID and `ZoneID` match the quoted cases; any other name throws
    // IllegalArgumentException.
    columnName = QueryBuilder.quoteIfNeeded(columnName);
    switch (columnName) {
      case "`ZoneID`": {
        return ZoneID;
      }
      case "`CityID`": {
        return CityID;
      }
      case "`ZoneName`": {
        return ZoneName;
      }
      default: {
        throw new IllegalArgumentException("Invalid column name passed. Ensure you are calling the correct table's column");
      }
    }
  }
}
