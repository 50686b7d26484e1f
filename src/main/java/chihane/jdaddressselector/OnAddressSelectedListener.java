package chihane.jdaddressselector;

import chihane.jdaddressselector.model.Street;
import chihane.jdaddressselector.model.T_City;
import chihane.jdaddressselector.model.T_Province;
import chihane.jdaddressselector.model.T_Zone;

/**
 * What {@link AddressSelector} reports.
 */
public interface OnAddressSelectedListener {

    /** A district was picked: the whole address (street is null: the tables stop at districts). */
    void onAddressSelected(T_Province province, T_City city, T_Zone county, Street street);

    /** A city was picked while the selector returns cities only (setReturnCityList(true)). */
    void onCitySelected(T_Province province, T_City city);

    /** After every pick: the names chosen so far ("" for the levels not chosen yet). */
    void onAddressRadio(String province, String city, String county);
}
