/*
 * Shows one AR encyclopedia entry received through the launching intent and lets the user open its
 * media or go on to edit it. initView binds the views, builds the listeners and the three-column
 * picture grid, then reads the ArBaiKeDetailsBean from the intent and hands it to setBaikeInfo.
 * setBaikeInfo sets banner and section visibility from the bean's status and bindingtype. It also
 * stores preview paths and ids in fields, and fills serverSelectMedia, the list shared with the
 * grid adapter. onClick and the grid item listener later read those fields and that list to open
 * previews, the video player or the VR player. The right title button reopens the entry in the
 * creation screen for editing.
 */
package com.branetix.ar.activity;

import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jalvazo.customerview.viewutils.GlideRoundTransform;
import com.bumptech.glide.Glide;
import com.branetix.ar.R;
import com.branetix.ar.adapter.AddGridImageAdapter;
import com.branetix.ar.bean.ArBaiKeDetailsBean;
import com.branetix.ar.global.ARApplication;
import com.branetix.ar.orther.util.anim.ActivityUtil;
import com.luck.pictureselector.picture.model.FunctionConfig;
import com.luck.pictureselector.picture.model.PictureConfig;
import com.luck.pictureselector.util.FullyGridLayoutManager;
import com.yalantis.ucrop.entity.LocalMedia;

import java.util.ArrayList;
import java.util.List;

/**
 * Activity for a single entry; it implements View.OnClickListener itself so the four media
 * ImageViews can share one onClick switch.
 */
public class ArBaiKeDetailsActivity extends BaseActivity implements View.OnClickListener {
    private AddGridImageAdapter adapter;
    /**
     * Upper limit passed to the grid adapter through setSelectMax; nothing on this screen adds
     * pictures, so it is only handed on.
     */
    private int maxSelectNum = 9;
    /**
     * Image-library items built from the bean in setBaikeInfo; the same list instance is given to
     * the adapter and to the item-click preview, so grid positions index straight into it.
     */
    private List<LocalMedia> serverSelectMedia = new ArrayList<>();


    @Override
    protected void initView() {
        // The layout has to be installed before ButterKnife.bind, because the generated binding
        // looks the views up under the window's decor view. The later steps also depend on the
        // binding, since they use the bound fields.
        setViewLayout(R.string.creeate_baike_details_title, R.layout.activity_ar_baike_details);
        ButterKnife.bind(this);
        initTitle();
        // setListener must run before initData, because it creates the adapter. setBaikeInfo calls
        // adapter.setList in the image-library branch, which would fail if the adapter were still
        // null.
        setListener();
        // The argument is not read by initData.
        initData(111);
    }

    /**
     * 初始化头部
     */
    private void initTitle() {
        showRightButton("修改");
    }

    /**
     * Kept after initData so rightButtonClick can pass the same bean to the edit screen; it stays
     * null if the intent's serializable extra is missing.
     */
    private ArBaiKeDetailsBean arBaiKeDetailsBean;


    private void initData(int loadingState) {
        // The caller must put a Bundle under "intent_bundle" holding the bean under
        // "intent_object". If the bundle is absent, getBundleExtra returns null and the next line
        // throws.
        Bundle bundle = getIntent().getBundleExtra("intent_bundle");
        arBaiKeDetailsBean = (ArBaiKeDetailsBean) bundle.getSerializable("intent_object");
        setBaikeInfo(arBaiKeDetailsBean);
    }

    private void setListener() {
        iv_ar_scanning_pic.setOnClickListener(this);
        iv_ar_baike_details_video_pic.setOnClickListener(this);
        iv_ar_baike_details_panorama_video_pic.setOnClickListener(this);
        iv_ar_baike_details_model_pic.setOnClickListener(this);
        // A vertical grid with three columns, so nine pictures fill three rows.
        FullyGridLayoutManager manager = new FullyGridLayoutManager(this, 3, GridLayoutManager.VERTICAL, false);
        rv_ar_baike_details_pic.setLayoutManager(manager);
        // The add-picture callback is left empty and setShowAddPic receives false, so the grid
        // here only displays what setBaikeInfo loads.
        adapter = new AddGridImageAdapter(this, new AddGridImageAdapter.onAddPicClickListener() {

            @Override
            public void onAddPicClick(int type, int position) {//选择照片

            }
        });
        adapter.setSelectMax(maxSelectNum);
        adapter.setShowAddPic(false);
        rv_ar_baike_details_pic.setAdapter(adapter);
        adapter.setOnItemClickListener(new AddGridImageAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position, View v) {
                // Preview opens only when the list has items; position is the tapped grid cell,
                // which matches the index in serverSelectMedia because the adapter shows that same
                // list.
                if (serverSelectMedia != null && !serverSelectMedia.isEmpty()) {
                    PictureConfig.getPictureConfig().externalPicturePreview(getActivity(), position, serverSelectMedia);
                }
            }
        });
    }

    @Override
    protected void rightButtonClick() {
        // Null when no bean arrived, in which case the tap does nothing.
        if (arBaiKeDetailsBean != null) {
            ActivityUtil.startCreateArBaiKeActivity(ArBaiKeDetailsActivity.this, arBaiKeDetailsBean);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // The scan image is previewed as a one-item list at index 0, built from the URL stored
            // in setBaikeInfo. The list is built even when bk_imgurl is still the empty default.
            case R.id.iv_ar_scanning_pic://扫描图
                List<LocalMedia> scanningPicList = new ArrayList<>();
                LocalMedia scanningPicLocalMedia = new LocalMedia();
                scanningPicLocalMedia.setPath(bk_imgurl);
                scanningPicList.add(scanningPicLocalMedia);
                PictureConfig.getPictureConfig().externalPicturePreview(getActivity(), 0, scanningPicList);
                break;
            case R.id.iv_ar_baike_details_video_pic://视频
                // video_filepath stays empty unless bindingtype was "2" and typeidlist had
                // entries, so the player is not started without a path.
                if (!TextUtils.isEmpty(video_filepath)) {
                    ActivityUtil.startVideoDetailsActivity(ArBaiKeDetailsActivity.this, video_filepath);
                }
                break;
            case R.id.iv_ar_baike_details_model_pic://模型
                // Same one-item preview pattern as the scan image, using the cover image saved in
                // the model branch.
                List<LocalMedia> modelList = new ArrayList<>();
                LocalMedia modelLocalMedia = new LocalMedia();
                modelLocalMedia.setPath(model_fenmianimg);
                modelList.add(modelLocalMedia);
                PictureConfig.getPictureConfig().externalPicturePreview(getActivity(), 0, modelList);
                break;
            case R.id.iv_ar_baike_details_panorama_video_pic:   //VR视频
                // Only a non-empty id from a bindingtype "4" entry starts the VR player.
                if (!TextUtils.isEmpty(panorama_video_id)) {
                    ActivityUtil.startVRVideoActivity(getActivity(), panorama_video_id);
                }
                break;
            default:
                break;
        }
    }

    /**
     * Values copied out of the bean by setBaikeInfo for onClick to use later; they start as empty
     * strings so the isEmpty checks in onClick work before or without data.
     */
    private String bk_imgurl = "";
    private String model_fenmianimg = "";
    private String video_filepath = "";
    private String panorama_video_id = "";
    /**
     * Text taken from the last image-library entry; shown only when non-empty.
     */
    private String content = "";

    /**
     * 设置百科信息
     *
     * @param arBaiKeDetailsBean
     */
    private void setBaikeInfo(ArBaiKeDetailsBean arBaiKeDetailsBean) {
        if (arBaiKeDetailsBean != null) {
            // TextUtils.equals also accepts a null status, which then falls to the final else. "0"
            // hides the edit button and shows the pending banner. "1", "2" and "3" show the button
            // and hide both banners. Any other value shows the button and the no-pass banner.
            if (TextUtils.equals("0", arBaiKeDetailsBean.status)) {//待审核
                hideRightButtonView();
                ll_ar_baike_detailse_pending_audit.setVisibility(View.VISIBLE);
            } else if (TextUtils.equals("1", arBaiKeDetailsBean.status)) {
                showRightButtonView();
                ll_ar_baike_detailse_pending_audit.setVisibility(View.GONE);
                ll_ar_baike_detailse_no_pass.setVisibility(View.GONE);
            } else if (TextUtils.equals("2", arBaiKeDetailsBean.status)) {
                showRightButtonView();
                ll_ar_baike_detailse_pending_audit.setVisibility(View.GONE);
                ll_ar_baike_detailse_no_pass.setVisibility(View.GONE);
            } else if (TextUtils.equals("3", arBaiKeDetailsBean.status)) {
                showRightButtonView();
                ll_ar_baike_detailse_pending_audit.setVisibility(View.GONE);
                ll_ar_baike_detailse_no_pass.setVisibility(View.GONE);
            } else {   //未通过
                // The no-pass reason row appears only when nocontent has text; otherwise it is
                // hidden and only the banner remains.
                if (!TextUtils.isEmpty(arBaiKeDetailsBean.nocontent)) {
                    ll_ar_baike_details_nocontent_view.setVisibility(View.VISIBLE);
                    tv_ar_baike_details_nocontent.setText(arBaiKeDetailsBean.nocontent);
                } else {
                    ll_ar_baike_details_nocontent_view.setVisibility(View.GONE);
                }
                showRightButtonView();
                ll_ar_baike_detailse_no_pass.setVisibility(View.VISIBLE);
            }
            tv_ar_baike_details_calssif_name.setText(arBaiKeDetailsBean.bk_cataname);
            tv_ar_baike_details_title.setText(arBaiKeDetailsBean.bk_title);
            bk_imgurl = arBaiKeDetailsBean.bk_imgurl;
            // Glide is given the application context, so the request is tied to the application
            // lifecycle rather than to this activity. The placeholder and the error image are the
            // same drawable.
            Glide.with(ARApplication.getArApplication())
                    .load(arBaiKeDetailsBean.bk_imgurl)
                    .crossFade()
                    .placeholder(R.drawable.default_loading_img_min)
                    .error(R.drawable.default_loading_img_min)
                    .into(iv_ar_scanning_pic);
            // bindingtype picks which single content section is visible: "1" pictures, "2" video,
            // "3" model, "4" VR. Any other value leaves the sections as the layout declared them.
            if (TextUtils.equals("1", arBaiKeDetailsBean.bindingtype)) {//图片库
                ll_ar_baike_details_add_pic_view.setVisibility(View.VISIBLE);
                ll_ar_baike_details_add_panorama_video_view.setVisibility(View.GONE);
                ll_ar_baike_details_add_video_view.setVisibility(View.GONE);
                ll_ar_baike_details_add_model_view.setVisibility(View.GONE);
                // Pictures from every entry are added, but content ends up holding the text of the
                // last entry only.
                if (arBaiKeDetailsBean.typeidlist != null && !arBaiKeDetailsBean.typeidlist.isEmpty()) {
                    int length = arBaiKeDetailsBean.typeidlist.size();
                    for (int i = 0; i < length; i++) {
                        ArBaiKeDetailsBean.TypeidlistBean typeidlistBean = arBaiKeDetailsBean.typeidlist.get(i);
                        content = typeidlistBean.content;
                        // A comma-separated fenmianimg becomes one item per URL. For example,
                        // "a.jpg,b.jpg" gives two items, while "a.jpg" takes the else path and
                        // gives one. Java's split drops trailing empty pieces, so "a.jpg," also
                        // yields one.
                        if (typeidlistBean.fenmianimg.contains(",")) {
                            String[] imageUrls = typeidlistBean.fenmianimg.split(",");
                            if (imageUrls != null && imageUrls.length > 0) {
                                for (int j = 0; j < imageUrls.length; j++) {
                                    LocalMedia localMedia = new LocalMedia();
                                    // Every item is typed as an image with picture source 1 and
                                    // keeps the raw URL as its path, for the adapter and the
                                    // external preview.
                                    localMedia.setType(FunctionConfig.TYPE_IMAGE);
                                    localMedia.setPicturePource(1);
                                    localMedia.setPath(imageUrls[j]);
                                    serverSelectMedia.add(localMedia);
                                }
                            }
                        } else {
                            LocalMedia localMedia = new LocalMedia();
                            localMedia.setType(FunctionConfig.TYPE_IMAGE);
                            localMedia.setPicturePource(1);
                            localMedia.setPath(typeidlistBean.fenmianimg);
                            serverSelectMedia.add(localMedia);
                        }
                        // The adapter is handed the same list and refreshed after each entry, so
                        // the grid ends showing all accumulated items.
                        adapter.setList(serverSelectMedia);
                        adapter.notifyDataSetChanged();
                    }
                }
                if (!TextUtils.isEmpty(content)) {
                    tv_ar_baike_details_content.setText(content);
                    ll_ar_baike_details_content_view.setVisibility(View.VISIBLE);
                } else {
                    ll_ar_baike_details_content_view.setVisibility(View.GONE);
                }
            } else if (TextUtils.equals("2", arBaiKeDetailsBean.bindingtype)) {//视频
                ll_ar_baike_details_add_pic_view.setVisibility(View.GONE);
                ll_ar_baike_details_add_panorama_video_view.setVisibility(View.GONE);
                ll_ar_baike_details_add_video_view.setVisibility(View.VISIBLE);
                ll_ar_baike_details_add_model_view.setVisibility(View.GONE);
                // The text section is hidden here and in the model and VR branches, because only
                // the picture branch sets content.
                ll_ar_baike_details_content_view.setVisibility(View.GONE);
                if (arBaiKeDetailsBean.typeidlist != null && !arBaiKeDetailsBean.typeidlist.isEmpty()) {
                    int length = arBaiKeDetailsBean.typeidlist.size();
                    // Each entry overwrites video_filepath and reloads the cover, so with several
                    // entries the last one decides what plays and what shows.
                    for (int i = 0; i < length; i++) {
                        ArBaiKeDetailsBean.TypeidlistBean typeidlistBean = arBaiKeDetailsBean.typeidlist.get(i);
                        video_filepath = typeidlistBean.filepath;
                        Glide.with(ARApplication.getArApplication())
                                .load(typeidlistBean.fenmianimg)
                                .crossFade()
                                .placeholder(R.drawable.default_loading_img_min)
                                .error(R.drawable.default_loading_img_min)
                                .transform(new GlideRoundTransform(getActivity(), 15))
                                .into(iv_ar_baike_details_video_pic);
                        // A fixed drawable goes into the occlusion icon on every pass, whatever
                        // the entry holds.
                        Glide.with(ARApplication.getArApplication())
                                .load(R.drawable.scan_diagram_example_occlusion_icon)
                                .crossFade()
                                .placeholder(R.drawable.default_loading_img_min)
                                .error(R.drawable.default_loading_img_min)
                                .transform(new GlideRoundTransform(getActivity(), 15))
                                .into(iv_scan_diagram_example_occlusion_icon);
                    }
                }
            } else if (TextUtils.equals("3", arBaiKeDetailsBean.bindingtype)) {//模型
                ll_ar_baike_details_add_pic_view.setVisibility(View.GONE);
                ll_ar_baike_details_add_panorama_video_view.setVisibility(View.GONE);
                ll_ar_baike_details_add_video_view.setVisibility(View.GONE);
                ll_ar_baike_details_add_model_view.setVisibility(View.VISIBLE);
                ll_ar_baike_details_content_view.setVisibility(View.GONE);
                if (arBaiKeDetailsBean.typeidlist != null && !arBaiKeDetailsBean.typeidlist.isEmpty()) {
                    int length = arBaiKeDetailsBean.typeidlist.size();
                    for (int i = 0; i < length; i++) {
                        ArBaiKeDetailsBean.TypeidlistBean typeidlistBean = arBaiKeDetailsBean.typeidlist.get(i);
                        // Last entry wins here too: its cover is both shown and kept for the
                        // full-size preview in onClick.
                        model_fenmianimg = typeidlistBean.fenmianimg;
                        Glide.with(ARApplication.getArApplication())
                                .load(typeidlistBean.fenmianimg)
                                .crossFade()
                                .placeholder(R.drawable.default_loading_img_min)
                                .error(R.drawable.default_loading_img_min)
                                .transform(new GlideRoundTransform(getActivity(), 15))
                                .into(iv_ar_baike_details_model_pic);//这里设置的是缩略图
                    }
                }
            } else if (TextUtils.equals("4", arBaiKeDetailsBean.bindingtype)) {//VR视频
                ll_ar_baike_details_add_pic_view.setVisibility(View.GONE);
                ll_ar_baike_details_add_panorama_video_view.setVisibility(View.VISIBLE);
                ll_ar_baike_details_add_video_view.setVisibility(View.GONE);
                ll_ar_baike_details_add_model_view.setVisibility(View.GONE);
                ll_ar_baike_details_content_view.setVisibility(View.GONE);
                if (arBaiKeDetailsBean.typeidlist != null && !arBaiKeDetailsBean.typeidlist.isEmpty()) {
                    int length = arBaiKeDetailsBean.typeidlist.size();
                    for (int i = 0; i < length; i++) {
                        ArBaiKeDetailsBean.TypeidlistBean typeidlistBean = arBaiKeDetailsBean.typeidlist.get(i);
                        // The entry's id, not a file path, is what onClick hands to the VR player.
                        panorama_video_id = typeidlistBean.id;
                        Glide.with(ARApplication.getArApplication())
                                .load(typeidlistBean.fenmianimg)
                                .crossFade()
                                .placeholder(R.drawable.default_loading_img_min)
                                .error(R.drawable.default_loading_img_min)
                                .transform(new GlideRoundTransform(getActivity(), 15))
                                .into(iv_ar_baike_details_panorama_video_pic);
                    }
                }
            }
            // The address row is shown only for a non-empty address, independent of status and
            // bindingtype.
            if (!TextUtils.isEmpty(arBaiKeDetailsBean.address)) {
                ll_ar_baike_details_address_view.setVisibility(View.VISIBLE);
                tv_ar_baike_details_address.setText(arBaiKeDetailsBean.address);
            } else {
                ll_ar_baike_details_address_view.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Each field below is assigned by ArBaiKeDetailsActivity_ViewBinding when ButterKnife.bind
     * runs, and set back to null by its unbind.
     */
    @BindView(R.id.ll_ar_baike_detailse_pending_audit)
    LinearLayout ll_ar_baike_detailse_pending_audit; //待审核
    @BindView(R.id.ll_ar_baike_detailse_no_pass)
    LinearLayout ll_ar_baike_detailse_no_pass; //未通过
    @BindView(R.id.ll_ar_baike_details_nocontent_view)
    LinearLayout ll_ar_baike_details_nocontent_view;
    @BindView(R.id.tv_ar_baike_details_nocontent)
    TextView tv_ar_baike_details_nocontent; //未通过原因
    @BindView(R.id.tv_ar_baike_details_calssif_name)
    TextView tv_ar_baike_details_calssif_name; //AR百科分类名称
    @BindView(R.id.tv_ar_baike_details_title)
    TextView tv_ar_baike_details_title; //AR百科标题
    @BindView(R.id.iv_ar_scanning_pic)
    ImageView iv_ar_scanning_pic; //AR百科扫描图

    /**
     * 百科内容
     */
    @BindView(R.id.ll_ar_baike_details_add_pic_view)
    LinearLayout ll_ar_baike_details_add_pic_view; //图片库展示
    @BindView(R.id.ll_ar_baike_details_add_video_view)
    LinearLayout ll_ar_baike_details_add_video_view; //视频库展示
    @BindView(R.id.iv_ar_baike_details_video_pic)
    ImageView iv_ar_baike_details_video_pic; //AR百科添加的视频
    @BindView(R.id.iv_scan_diagram_example_occlusion_icon)
    ImageView iv_scan_diagram_example_occlusion_icon; //AR百科视频遮挡标志


    @BindView(R.id.ll_ar_baike_details_add_model_view)
    LinearLayout ll_ar_baike_details_add_model_view; //模型库
    @BindView(R.id.iv_ar_baike_details_model_pic)
    ImageView iv_ar_baike_details_model_pic; //AR百科模型库


    @BindView(R.id.ll_ar_baike_details_add_panorama_video_view)
    LinearLayout ll_ar_baike_details_add_panorama_video_view; //VR全景库
    @BindView(R.id.iv_ar_baike_details_panorama_video_pic)
    ImageView iv_ar_baike_details_panorama_video_pic; //AR百科VR全景视频封面


    @BindView(R.id.ll_ar_baike_details_content_view)
    LinearLayout ll_ar_baike_details_content_view; //图文描述
    @BindView(R.id.tv_ar_baike_details_content)
    TextView tv_ar_baike_details_content; //AR百科图文内容
    @BindView(R.id.rv_ar_baike_details_pic)
    RecyclerView rv_ar_baike_details_pic; //AR百科图片列表

    /**
     * 地址
     */
    @BindView(R.id.ll_ar_baike_details_address_view)
    LinearLayout ll_ar_baike_details_address_view;
    @BindView(R.id.tv_ar_baike_details_address)
    TextView tv_ar_baike_details_address; //图文地址
}
