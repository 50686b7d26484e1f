/*
 * Fragment whose only setup hands the base fragment the product layout resource as its view.
 */
package com.branetix.ar.main.home.fun;

import com.branetix.ar.R;
import com.branetix.ar.fragment.BaseFragment;

public class FunFragment extends BaseFragment {



    @Override
    protected void initFragemntView() {
        setFragmentView(R.layout.fragment_product);
    }
}
