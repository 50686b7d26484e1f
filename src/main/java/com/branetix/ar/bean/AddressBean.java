/*
 * Declares no fields or methods, so an instance carries no data.
 */
package com.branetix.ar.bean;

public class AddressBean {
}
