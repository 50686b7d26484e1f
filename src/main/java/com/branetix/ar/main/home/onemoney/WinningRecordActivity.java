/*
 * Lists winning records much as LastResultActivity does. Three default ActionResult objects feed a
 * vertical list whose convert does nothing. The recycler is looked up with findViewById instead of
 * a field binding.
 */
package com.branetix.ar.main.home.onemoney;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.branetix.ar.R;
import com.branetix.ar.activity.BaseActivity;
import com.branetix.ar.main.home.onemoney.bean.ActionResult;
import com.branetix.ar.orther.view.recycler.CommonAdapter;
import com.branetix.ar.orther.view.recycler.ViewHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * 中奖记录：纵向列出中奖的夺宝结果（默认的 ActionResult 条目，同往期揭晓）
 */
public class WinningRecordActivity extends BaseActivity {
    private List<ActionResult> records;

    @Override
    protected void initView() {
        // Must come first, because the findViewById below needs this layout in place.
        setViewLayout(R.string.winning_record_title, R.layout.activity_winning_record);
        records = new ArrayList<>();
        // Exactly three rows, each a default ActionResult.
        for (int i = 0; i < 3; i++) {
            records.add(new ActionResult());
        }
        // Looked up directly, so this class needs no bound fields.
        RecyclerView recordRecycler = findViewById(R.id.winning_record_recycler);
        recordRecycler.setLayoutManager(new LinearLayoutManager(this));
        // Reuses the same row layout as the other result list; the empty convert leaves that
        // layout's default content.
        recordRecycler.setAdapter(new CommonAdapter<ActionResult>(this, R.layout.past_result_list_item, records) {
            @Override
            public void convert(ViewHolder holder, ActionResult result) {
            }
        });
    }
}
