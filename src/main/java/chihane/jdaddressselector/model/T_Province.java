/*
 * Plain row holder for T_Province; ProSort is its adapter's key.
 */
package chihane.jdaddressselector.model;

import com.raizlabs.android.dbflow.structure.BaseModel;

public class T_Province extends BaseModel {
    public int ProSort;
    public String ProName;
    public String ProRemark;
}
