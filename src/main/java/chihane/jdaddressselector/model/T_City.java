package chihane.jdaddressselector.model;

import com.raizlabs.android.dbflow.structure.BaseModel;

/**
 * A row of the T_City table; ProID is its primary key.
 */
public class T_City extends BaseModel {
    public int ProID;
    public int CitySort;
    public String CityName;
}
