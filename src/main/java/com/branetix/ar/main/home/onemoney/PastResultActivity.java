/*
 * Shows a vertical list of seven placeholder past results. Both adapter hooks are empty, so each
 * row shows the item layout as inflated, with no data or click handling.
 */
package com.branetix.ar.main.home.onemoney;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;

import com.branetix.ar.R;
import com.branetix.ar.activity.BaseActivity;
import com.branetix.ar.main.home.onemoney.bean.ActionResult;
import com.branetix.ar.orther.view.recycler.CommonAdapter;
import com.branetix.ar.orther.view.recycler.ViewHolder;

import java.util.ArrayList;
import java.util.List;

public class PastResultActivity extends BaseActivity {
    @BindView(R.id.past_result_recycler)
    RecyclerView resultRecycler;
    /**
     * The list is passed to the adapter, and none of its entries' fields are read.
     */
    private List<ActionResult> results;

    @Override
    protected void initView() {
        setViewLayout(R.string.past_result_text, R.layout.activity_past_result);
        results = new ArrayList<>();
        results.add(new ActionResult());
        results.add(new ActionResult());
        results.add(new ActionResult());
        results.add(new ActionResult());
        results.add(new ActionResult());
        results.add(new ActionResult());
        results.add(new ActionResult());
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        // VERTICAL is also LinearLayoutManager's default, so this line only makes the orientation
        // explicit.
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        resultRecycler.setLayoutManager(linearLayoutManager);
        resultRecycler.setAdapter(new CommonAdapter(this,R.layout.past_result_list_item,results) {
            @Override
            public void convert(ViewHolder holder, Object o) {

            }

            // This override takes a RecyclerView.ViewHolder and does nothing, so rows get no
            // binding and no listeners.
            @Override
            public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

            }

        });
    }
}
