/*
 * Base dialog for a knowledge entry: it shows the entry's title, an activity badge or button, and
 * a navigation row. For binding types "1" and "2" it loads an annex, which subclasses render into
 * knowledgeLaout. The buttons close the dialog, start navigation from the current location, open
 * the linked activity query, or share the entry's web page.
 */
package com.branetix.ar.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.amap.api.navi.model.NaviLatLng;
import com.branetix.ar.R;
import com.branetix.ar.activity.MainActivity;
import com.branetix.ar.api.ActivityLoader;
import com.branetix.ar.bean.AnnexBean;
import com.branetix.ar.bean.KnowledgeEntity;
import com.branetix.ar.global.NetParams;
import com.branetix.ar.orther.http.Entity.BaseObserver;
import com.branetix.ar.orther.util.anim.ActivityUtil;
import com.branetix.ar.orther.util.anim.ConstUtil;
import com.branetix.ar.presenter.ISharePresenter;
import com.branetix.ar.presenter.ISharePresenterCompl;
import com.branetix.ar.view.IShareView;

public class BaseKnowledgeFragment extends BaseDialogFragment implements IShareView {

    @BindView(R.id.ar_knowledge_layout)
    RelativeLayout knowledgeLaout;
    @BindView(R.id.ar_web_activity_img)
    ImageView activityImag;
    @BindView(R.id.knowledge_title)
    TextView annexTitle;
    @BindView(R.id.ar_web_navigation_layout)
    LinearLayout navigationLayout;
    @BindView(R.id.ar_web_activity_btn)
    Button activityBtn;
    @BindView(R.id.loading_progress_bar)
    ProgressBar progressBar;


    public KnowledgeEntity.Knowledge knowledge;
    protected AnnexBean.Annex annex;
    private ISharePresenter sharePresenter;

    /**
     * Must be called before the dialog builds its view, because initView reads knowledge directly.
     */
    public void setKnowledge(KnowledgeEntity.Knowledge knowledge) {
        this.knowledge = knowledge;
    }

    @Override
    protected void initView() {
        // Sets the layout that holds every view used below.
        setDialogView(R.layout.fragment_knowledge_base);
        sharePresenter = new ISharePresenterCompl(getActivity(), this);

        // Ishd "1" shows the activity badge; otherwise the activity button is hidden. Any other
        // visibility is left as the layout defines it.
        if (knowledge.getIshd().equals("1")) {
            activityImag.setVisibility(View.VISIBLE);
            activityImag.setImageResource(R.drawable.ar_near_activiting_icon);
        } else
            activityBtn.setVisibility(View.GONE);

        // A longitude of exactly "0" hides the navigation row.
        if (knowledge.getLongitude().equals("0"))
            navigationLayout.setVisibility(View.GONE);

        annexTitle.setText(knowledge.getBk_title());

        if (knowledge.getBindingtype().equals("1") || knowledge.getBindingtype().equals("2"))
            loadAnnex();
    }


    /**
     * 添加内容布局
     */
    protected void setFragmentView(int layoutId){
         // Content is appended to knowledgeLaout, and onDestroyView removes all of it, so a
         // re-created view does not stack layouts.
         knowledgeLaout.addView(getActivity().getLayoutInflater().inflate(layoutId,null));
    }

    /**
     * 获取内容
     */
    protected void loadAnnex() {
        // Hidden again in onDataLoadFinish, except for type "2", where hiding is left to the
        // subclass.
        progressBar.setVisibility(View.VISIBLE);

        ActivityLoader.querySingleAnnex(NetParams.getInstance().getAnnexById(knowledge.getTypeid()), new BaseObserver<AnnexBean>() {
            @Override
            public void onSuccess(AnnexBean value) {
                if (value != null) {
                    annex = value.result;
                    onDataLoadFinish();
                }
            }
        });
    }


    /**
     * 内容加载完成
     */
    public void onDataLoadFinish() {
        if (!knowledge.getBindingtype().equals("2"))
            progressBar.setVisibility(View.GONE);
    }


    /**
     * 关闭页面
     */
    @OnClick(R.id.ar_web_close_img)
    void closeARWeb() {
        dismiss();
    }

    /**
     * 导航
     */
    @OnClick(R.id.ar_web_navigation_btn)
    void toNavigation() {
        Double latitude = Double.valueOf(knowledge.getLatitude());
        Double longitude = Double.valueOf(knowledge.getLongitude());

        // The current position comes from the static MainActivity instance.
        Double startLatitude = MainActivity.mActivity.curLatitude;
        Double startLongitude = MainActivity.mActivity.curLongtitude;

        // A start latitude of 0 is treated as no fix: 0.0 shows the cannot-locate notice instead
        // of starting navigation.
        if (startLatitude != 0) {
            NaviLatLng startLat = new NaviLatLng(startLatitude, startLongitude);
            NaviLatLng endLat = new NaviLatLng(latitude, longitude);
            ActivityUtil.startNavigation(getContext(), startLat, endLat);
        } else
            ConstUtil.showNotifyText(getContext(), "当前位置无法定位");
    }

    /**
     * 活动
     */
    @OnClick(R.id.ar_web_activity_btn)
    void toActivity() {
        // Passes the raw typejson string to the activity query screen.
        ActivityUtil.startQueryActivity(getActivity(), knowledge.getTypejson());
    }

    /**
     * 分享
     */
    @OnClick(R.id.ar_web_share_btn)
    void shareFriend() {
        // Shares the web URL, a title built around the entry's title, its image URL and a fixed
        // description string.
        MainActivity.mActivity.showShare(knowledge.getWeburl(), "我在门道发现了" + knowledge.getBk_title() + "的秘密!",
                knowledge.getBk_imgurl(), getString(R.string.share_bk_description_text));
    }

    /**
     * Share results from the presenter are not acted on.
     */
    @Override
    public void shareSuccess() {

    }

    @Override
    public void shareFailed() {

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the subclass content added through setFragmentView, so the next view starts
        // empty.
        knowledgeLaout.removeAllViews();
        progressBar.setVisibility(View.GONE);
    }
}
