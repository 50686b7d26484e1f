/*
 * Cart entry type that declares no fields, so instances carry no data.
 */
package com.branetix.ar.main.home.spike.shopcart;

public class ShopCart {
    // 购物车实体
}
