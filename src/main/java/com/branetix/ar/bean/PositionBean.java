/*
 * Carries one picked location between screens in one of two shapes. A map pick fills the name,
 * coordinates, range and city through setters. An area pick uses the three-argument constructor
 * and carries only the two area names plus its type. Readers should branch on address_type before
 * reading fields, because the shape that was not filled keeps Java defaults: null strings, 0.0
 * coordinates and 0 ints.
 */
package com.branetix.ar.bean;

/**
 * A place picked on the map (address_type 0) or an area picked in the area list (address_type 1),
 * posted on EventBus to the screen that asked for it. operation_type 0 = confirmed on the map
 * screen, 1 = picked in the search screen.
 */
public class PositionBean {
    private String address_name;
    /**
     * Stays 0.0 for an area pick, so a 0.0 value cannot tell "unset" apart from a real coordinate
     * without also checking address_type.
     */
    private double latitude;
    private double longitude;
    /**
     * An int left unset reads as 0, so any bean whose sender never called the setter looks like a
     * map-screen confirmation.
     */
    private int operation_type;
    private int address_type;
    /**
     * Kept as text as the sender supplied it; nothing here parses or checks it.
     */
    private String range;
    private String area_name_no_separate;
    /**
     * Has no setter, so the three-argument constructor is the only way to fill it; a bean built
     * with the empty constructor keeps it null.
     */
    private String area_name_separate;
    private String city;

    public PositionBean() {
    }

    /**
     * Leaves latitude, longitude and operation_type at 0, and range, city and address_name null.
     */
    public PositionBean(String area_name_no_separate, String area_name_separate, int address_type) {
        this.area_name_no_separate = area_name_no_separate;
        this.area_name_separate = area_name_separate;
        this.address_type = address_type;
    }

    public String getAddress_name() {
        return address_name;
    }

    public void setAddress_name(String address_name) {
        this.address_name = address_name;
    }

    public double getLatitude() {
        return latitude;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }

    public int getOperation_type() {
        return operation_type;
    }

    public void setOperation_type(int operation_type) {
        this.operation_type = operation_type;
    }

    public int getAddress_type() {
        return address_type;
    }

    public void setAddress_type(int address_type) {
        this.address_type = address_type;
    }

    public String getRange() {
        return range;
    }

    public void setRange(String range) {
        this.range = range;
    }

    public String getArea_name_no_separate() {
        return area_name_no_separate;
    }

    public void setArea_name_no_separate(String area_name_no_separate) {
        this.area_name_no_separate = area_name_no_separate;
    }

    public String getArea_name_separate() {
        return area_name_separate;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }
}
