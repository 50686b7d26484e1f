/*
 * Does nothing when the base class calls initFragemntView.
 */
package com.branetix.ar.main.home.fragment;

import com.branetix.ar.fragment.BaseFragment;

public class HomeWatingFragment extends BaseFragment {

    @Override
    protected void initFragemntView() {
    }
}
