/*
 * Its only setup is to show the fragment_product layout when the base class calls
 * initFragemntView.
 */
package com.branetix.ar.main.home.brand;

import com.branetix.ar.R;
import com.branetix.ar.fragment.BaseFragment;

public class BrandFragment extends BaseFragment{
    @Override
    protected void initFragemntView() {
        setFragmentView(R.layout.fragment_product);
    }
}
