package com.branetix.ar.main.home.spike.product;

import com.branetix.ar.orther.http.Entity.BaseEntity;

/**
 * Reply of ProductToCom (a product's comments); only printed.
 */
public class ProductComment extends BaseEntity {
}
