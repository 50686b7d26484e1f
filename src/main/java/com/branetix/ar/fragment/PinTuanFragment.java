/*
 * Shows a list of ActivityListBean items in a RecyclerView through a SeckillAdapter. A list given
 * to the constructor is also stored in the argument bundle, and initData reads it back from there
 * once the view exists, so a fragment rebuilt through the empty constructor shows the same items.
 */
package com.branetix.ar.fragment;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;

import com.branetix.ar.R;
import com.branetix.ar.adapter.SeckillAdapter;
import com.branetix.ar.bean.ActivityListBean;

import java.io.Serializable;
import java.util.List;

public class PinTuanFragment extends BaseFragment {
    private SeckillAdapter adapter;
    @BindView(R.id.rv_fragment_pintuan)
    RecyclerView rv_fragment_pintuan;
    private List<ActivityListBean> listBeen;

    /**
     * The system recreates the fragment with this one; the list comes back from the arguments.
     */
    public PinTuanFragment() {
    }

    /**
     * The list is kept in the arguments too. It reaches the adapter in initFragemntView.
     */
    public PinTuanFragment(List<ActivityListBean> listBeen) {
        // initData replaces this value with the copy read from the arguments.
        this.listBeen = listBeen;
        Bundle bundle = new Bundle();
        // The cast needs the list itself to implement Serializable, as ArrayList does.
        bundle.putSerializable("list", (Serializable) listBeen);
        setArguments(bundle);
    }

    @Override
    protected void initFragemntView() {
        setFragmentView(R.layout.fragment_pintuan);
        // The adapter must exist before initData hands it the list.
        setListener();
        initData(111);

    }

    private void initData(int loadingState) {
        // Reads the list from the arguments; a null or empty list leaves the adapter as it was
        // created.
        listBeen = (List<ActivityListBean>) getArguments().getSerializable("list");
        if(listBeen!=null&&!listBeen.isEmpty()){
            adapter.replaceAll(listBeen);
        }
    }
    private void setListener() {
        // Sets up a vertical linear list backed by a new adapter.
        adapter = new SeckillAdapter(getActivity());
        rv_fragment_pintuan.setLayoutManager(new LinearLayoutManager(getActivity()));
        rv_fragment_pintuan.setAdapter(adapter);
    }
}
