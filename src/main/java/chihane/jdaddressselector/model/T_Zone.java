/*
 * Plain row holder for T_Zone; ZoneID is its adapter's key.
 */
package chihane.jdaddressselector.model;

import com.raizlabs.android.dbflow.structure.BaseModel;

public class T_Zone extends BaseModel {
    public int ZoneID;
    public int CityID;
    public String ZoneName;
}
