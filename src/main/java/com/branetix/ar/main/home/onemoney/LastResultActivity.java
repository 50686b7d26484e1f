/*
 * Shows a vertical list of result rows. The list is filled with five default-built ActionResult
 * objects, and convert leaves each row untouched. The rows therefore display only the static
 * content of the row layout.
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

/**
 * 最新揭晓：和往期揭晓一样，纵向列出揭晓结果（默认的 ActionResult 条目）
 */
public class LastResultActivity extends BaseActivity {
    @BindView(R.id.last_result_recycler)
    RecyclerView resultRecycler;
    /**
     * Built in initView and handed to the adapter as the same reference.
     */
    private List<ActionResult> results;

    @Override
    protected void initView() {
        // Sets the title and layout; the bound resultRecycler is only usable after this call.
        setViewLayout(R.string.last_result_title, R.layout.activity_last_result);
        results = new ArrayList<>();
        // Exactly five rows, each a fresh ActionResult with default field values.
        for (int i = 0; i < 5; i++) {
            results.add(new ActionResult());
        }
        resultRecycler.setLayoutManager(new LinearLayoutManager(this));
        // convert is empty, so no row reads its ActionResult; changing the list only changes how
        // many rows appear.
        resultRecycler.setAdapter(new CommonAdapter<ActionResult>(this, R.layout.past_result_list_item, results) {
            @Override
            public void convert(ViewHolder holder, ActionResult result) {
            }
        });
    }
}
