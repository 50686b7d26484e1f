/*
 * Holds a street name; AddressSelector passes null in its place.
 */
package chihane.jdaddressselector.model;

/**
 * A street, the level below a district. The address tables stop at districts, so the selector
 * reports no street (null).
 */
public class Street {
    public String name;
}
