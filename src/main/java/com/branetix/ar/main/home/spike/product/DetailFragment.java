/*
 * A tab fragment whose view initialisation is empty, so it sets no layout.
 */
package com.branetix.ar.main.home.spike.product;

import com.branetix.ar.fragment.BaseFragment;

/**
 * <h1> 商品详情</h1>
 * <p>
 * 类说明：商品详情Fragment
 */
public class DetailFragment extends BaseFragment {
    @Override
    protected void initFragemntView() {
    }
}
