package chihane.jdaddressselector.model;

import com.raizlabs.android.dbflow.structure.BaseModel;

/**
 * A row of the T_City table; CitySort is its primary key and ProID the province's ProSort.
 */
public class T_City extends BaseModel {
    public int ProID;
    public int CitySort;
    public String CityName;
}
