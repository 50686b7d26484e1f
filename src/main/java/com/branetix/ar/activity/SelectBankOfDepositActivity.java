/*
 * Fetches the list of deposit banks through AccountPresenterCompl and shows it in a RecyclerView.
 * Tapping a bank posts that KaihuBank on the default EventBus and closes the screen, so any
 * registered subscriber receives the choice. initView sets the layout manager and then starts the
 * request. The adapter is created only when a successful response arrives in updateView.
 */
package com.branetix.ar.activity;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;

import com.branetix.ar.R;
import com.branetix.ar.adapter.SelectBankOfDepositAdapter;
import com.branetix.ar.bean.BankClassify;
import com.branetix.ar.global.ARApplication;
import com.branetix.ar.orther.util.anim.AbToastUtil;
import com.branetix.ar.presenter.AccountPresenterCompl;
import com.branetix.ar.view.AccountView;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class SelectBankOfDepositActivity extends BaseActivity {
    @BindView(R.id.select_bank_recyclerView)
    RecyclerView mRecyclerView;


    private SelectBankOfDepositAdapter mAdapter;
    private List<BankClassify.KaihuBank> mList;

    @Override
    protected void initView() {
        setViewLayout(R.string.select_of_bankcard_deposit_activity_title,R.layout.activity_select_bank_of_deposit);
        // The layout manager is set first so the list can render as soon as the adapter is
        // attached.
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        setData();
    }

    private void setData() {
        // Only updateView acts on the response; the loading and error callbacks are empty, so a
        // failed request leaves the list blank with no message.
        AccountPresenterCompl mAccountPresenter = new AccountPresenterCompl(this, new AccountView() {
            @Override
            public void startLoadingView() {

            }

            @Override
            public void hideLoadingView() {

            }

            @Override
            public void updateView(Object info) {
                BankClassify entity= (BankClassify) info;
                // A code of "0000" means success; any other code shows the server's message as a
                // toast, using the application context.
                if (entity.getRetCode().equals("0000")){

                    mList = entity.getResult();
                    // An empty or null result creates no adapter, and the RecyclerView stays
                    // blank.
                    if (mList != null && mList.size() >0){
                        mAdapter = new SelectBankOfDepositAdapter(SelectBankOfDepositActivity.this);
                        mAdapter.replaceAll(mList);
                        mRecyclerView.setAdapter(mAdapter);
                        mAdapter.setmOnCheckedBankOfDeposit(new SelectBankOfDepositAdapter.OnCheckedBankOfDeposit() {
                            @Override
                            public void checkedBankOfDeposit(int position, BankClassify.KaihuBank entity) {
                                // Subscribers whose event type matches KaihuBank receive the
                                // chosen bank; finish then returns to the previous screen.
                                EventBus.getDefault().post(entity);
                                finish();
                            }
                        });
                    }
                }else {
                    AbToastUtil.showToast(ARApplication.getArApplication(),entity.getRetMsg());
                }
            }

            @Override
            public void showError(String errMsg) {

            }
        });
        // This only starts the request; the list fills later, when the presenter calls updateView.
        mAccountPresenter.getKaihuBank();
    }
}
