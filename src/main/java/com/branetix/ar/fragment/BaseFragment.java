/*
 * Base for fragments that build their view once and reuse it. The first onCreateView stores the
 * inflater and container and calls initFragemntView, which must call setFragmentView to set
 * baseView. Later calls return the same view after detaching it from any old parent. It also holds
 * a loading-state flag and a single progress dialog, which onDestroy always closes.
 */
package com.branetix.ar.fragment;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

/**
 * Fragment 基类：子类在 initFragemntView() 里调用 setFragmentView 填入布局（同时完成 ButterKnife 绑定）。
 * 布局只建一次，切换页签、ViewPager 回收视图后再显示时沿用同一个 baseView。
 */
public abstract class BaseFragment extends Fragment {

    /**
     * Null until setFragmentView runs; if a subclass never calls it, onCreateView returns null and
     * the fragment has no UI.
     */
    protected View baseView;
    protected LayoutInflater layoutInflater;
    private ViewGroup container;
    /** 加载状态：111 首次加载，222 加载更多，333 下拉刷新 */
    private int loadingState = 111;
    /**
     * At most one dialog exists at a time; null means nothing is showing.
     */
    private ProgressDialog progressDialog;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflate and bind only once; a later call reuses the view and its bound fields.
        if (baseView == null) {
            this.layoutInflater = inflater;
            this.container = container;
            // The inflater and container are stored first, because setFragmentView reads them.
            initFragemntView();
        } else if (baseView.getParent() instanceof ViewGroup) {
            ((ViewGroup) baseView.getParent()).removeView(baseView);
        }
        // Detaching above matters, since a view that still has a parent cannot be added to a new
        // container.
        return baseView;
    }

    protected abstract void initFragemntView();

    protected void setFragmentView(int layoutId) {
        // Passes false for attachToRoot, so the container supplies only layout params; attaching
        // is left to the fragment framework.
        baseView = layoutInflater.inflate(layoutId, container, false);
        ButterKnife.bind(this, baseView);
    }

    public void setLoadingState(int loadingState) {
        this.loadingState = loadingState;
    }

    public int getLoadingState() {
        return loadingState;
    }

    public void showProgress() {
        showProgress("");
    }

    public void showProgress(String message) {
        // Does nothing if a dialog is already up, or if the activity is gone or finishing, so
        // repeated calls do not stack dialogs.
        if (progressDialog == null && getActivity() != null && !getActivity().isFinishing()) {
            progressDialog = new ProgressDialog(getActivity());
            // Back can cancel it, but a touch outside cannot; a back-cancelled dialog stays
            // referenced until stopProgress runs.
            progressDialog.setCancelable(true);
            progressDialog.setCanceledOnTouchOutside(false);
            // An empty or null message leaves the dialog without text, which is what
            // showProgress() with no argument produces.
            if (message != null && !message.isEmpty()) {
                progressDialog.setMessage(message);
            }
            progressDialog.show();
        }
    }

    public void stopProgress() {
        ProgressDialog dialog = progressDialog;
        // The field is cleared before dismissing, so a showProgress call made during dismissal
        // creates a fresh dialog instead of being skipped.
        progressDialog = null;
        if (dialog != null) {
            dialog.dismiss();
        }
    }

    @Override
    public void onDestroy() {
        // Closes any open dialog before the fragment goes away, so it does not outlive its window.
        stopProgress();
        super.onDestroy();
    }
}
