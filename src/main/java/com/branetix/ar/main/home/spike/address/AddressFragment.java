/*
 * Sets the fragment_address_list layout through the base fragment when the view is initialised,
 * and has no other behaviour.
 */
package com.branetix.ar.main.home.spike.address;

import com.branetix.ar.R;
import com.branetix.ar.fragment.BaseFragment;

/**
 * <h1> 地址列表Fragment</h1>
 * <p>
 * 类说明：地址列表
 */

public class AddressFragment extends BaseFragment {

    @Override
    protected void initFragemntView() {
        setFragmentView(R.layout.fragment_address_list);
    }
}
