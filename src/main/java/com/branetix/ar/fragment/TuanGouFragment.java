/*
 * Shows a fixed list of ActivityListBean items in a vertical RecyclerView through SeckillAdapter,
 * with no paging or request of its own. The constructor that takes the list saves it as a
 * Serializable "list" argument. initData reads the list back from the arguments rather than from
 * the field. setListener must run before initData, because it creates the adapter that initData
 * fills.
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

public class TuanGouFragment extends BaseFragment {
    @BindView(R.id.rv_fragment_tuangou)
    RecyclerView rv_fragment_tuangou;
    private SeckillAdapter adapter;
    private List<ActivityListBean> listBeen;

    /**
     * The system recreates the fragment with this one; the list comes back from the arguments.
     */
    public TuanGouFragment(){
    }

    public TuanGouFragment(List<ActivityListBean> listBeen){
        this.listBeen = listBeen;
        Bundle bundle = new Bundle();
        // The caller's List object must itself be Serializable for this cast to succeed.
        bundle.putSerializable("list", (Serializable) listBeen);
        setArguments(bundle);
    }

    @Override
    protected void initFragemntView() {
        setFragmentView(R.layout.fragment_tuangou);
        setListener();
        initData(111);
    }

    private void initData(int loadingState){
        // Reading from the arguments lets a fragment recreated through the no-argument constructor
        // show the same list.
        listBeen = (List<ActivityListBean>) getArguments().getSerializable("list");
        // A null or empty list leaves the adapter empty.
        if(listBeen != null && ! listBeen.isEmpty()){
            adapter.replaceAll(listBeen);
        }
    }

    private void setListener(){
        adapter = new SeckillAdapter(getActivity());
        rv_fragment_tuangou.setLayoutManager(new LinearLayoutManager(getActivity()));

        rv_fragment_tuangou.setAdapter(adapter);
    }
}
