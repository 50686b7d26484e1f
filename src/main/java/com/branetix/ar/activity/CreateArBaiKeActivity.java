/*
 * Runs the screen for creating or editing an AR encyclopedia entry, which holds a category, a
 * title, an AR scanning picture and one attachment type (pictures with text, video, model or
 * panorama video) with its content. initView binds the views and sets up listeners and the picture
 * grid adapter. initData then either fills the form from an ArBaiKeDetailsBean passed in the
 * intent (edit mode) or preselects the model tab (create mode). Choices come back by two routes:
 * picker callbacks for the scanning picture and the grid pictures, and EventBus events for the
 * category, camera shots and video, model or panorama picks. Both routes write into the shared
 * fields below. The Next button runs checkBaikeInfo over those fields and passes the built bean on
 * only when every check passes; back navigation always goes through a confirmation dialog.
 */
package com.branetix.ar.activity;

import android.content.DialogInterface;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jalvazo.customerview.carouseview.CarouseButton;
import com.jalvazo.customerview.viewutils.GlideRoundTransform;
import com.bumptech.glide.Glide;
import com.branetix.ar.R;
import com.branetix.ar.adapter.AddGridImageAdapter;
import com.branetix.ar.bean.ArBaiKeClassifBean;
import com.branetix.ar.bean.ArBaiKeDetailsBean;
import com.branetix.ar.bean.EnclosureResultBean;
import com.branetix.ar.fragment.SelectAlbumFragment;
import com.branetix.ar.global.ARApplication;
import com.branetix.ar.orther.util.anim.AbToastUtil;
import com.branetix.ar.orther.util.anim.ActivityUtil;
import com.branetix.ar.orther.view.AddImageFullyGridLayoutManager;
import com.branetix.ar.orther.widgets.dialog.CustomDialog;
import com.luck.pictureselector.picture.model.FunctionConfig;
import com.luck.pictureselector.picture.model.PictureConfig;
import com.yalantis.ucrop.entity.LocalMedia;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * Acts as its own click listener for every tappable view and as the touch listener for the content
 * box, so onClick dispatches on the view id and onTouch checks the id before it acts.
 */
public class CreateArBaiKeActivity extends BaseActivity implements View.OnClickListener, View.OnTouchListener {
    @BindView(R.id.tv_create_ar_baike_calssif_name)
    TextView tv_create_ar_baike_calssif_name;
    @BindView(R.id.et_create_ar_baike_title)
    EditText et_create_ar_baike_title;
    @BindView(R.id.add_ar_scanning_pic_icon)
    ImageView add_ar_scanning_pic_icon;
    @BindView(R.id.iv_ar_scanning_pic)
    ImageView iv_ar_scanning_pic;
    @BindView(R.id.iv_create_ar_baike_del_scanning_pic)
    ImageView iv_create_ar_baike_del_scanning_pic;
    @BindView(R.id.rl_ar_scanning_pic_sample)
    RelativeLayout rl_ar_scanning_pic_sample;
    @BindView(R.id.iv_ar_scanning_pic_sample)
    ImageView iv_ar_scanning_pic_sample;
    @BindView(R.id.rl_ar_scanning_pic_view)
    RelativeLayout rl_ar_scanning_pic_view;
    @BindView(R.id.cbtn_create_ar_baike_image_and_text)
    CarouseButton cbtn_create_ar_baike_image_and_text;
    @BindView(R.id.cbtn_create_ar_baike_video)
    CarouseButton cbtn_create_ar_baike_video;
    @BindView(R.id.ll_create_ar_baike_add_pic_view)
    LinearLayout ll_create_ar_baike_add_pic_view;
    @BindView(R.id.ll_create_ar_baike_content_view)
    LinearLayout ll_create_ar_baike_content_view;
    @BindView(R.id.ll_create_ar_baike_add_video_view)
    LinearLayout ll_create_ar_baike_add_video_view;
    @BindView(R.id.rl_create_ar_baike_video_pic_view)
    RelativeLayout rl_create_ar_baike_video_pic_view;
    @BindView(R.id.iv_create_ar_baike_video_pic)
    ImageView iv_create_ar_baike_video_pic;
    @BindView(R.id.iv_create_ar_baike_add_video)
    ImageView iv_create_ar_baike_add_video;
    @BindView(R.id.iv_create_ar_baike_del_video_pic)
    ImageView iv_create_ar_baike_del_video_pic;
    @BindView(R.id.cbtn_create_ar_baike_model)
    CarouseButton cbtn_create_ar_baike_model;
    @BindView(R.id.rv_create_ar_baike_pic)
    RecyclerView rv_create_ar_baike_pic;
    @BindView(R.id.ll_create_ar_baike_add_model_view)
    LinearLayout ll_create_ar_baike_add_model_view;
    @BindView(R.id.rl_create_ar_baike_model_pic_view)
    RelativeLayout rl_create_ar_baike_model_pic_view;
    @BindView(R.id.iv_create_ar_baike_model_pic)
    ImageView iv_create_ar_baike_model_pic;
    @BindView(R.id.iv_create_ar_baike_add_model)
    ImageView iv_create_ar_baike_add_model;
    @BindView(R.id.iv_create_ar_baike_del_model_pic)
    ImageView iv_create_ar_baike_del_model_pic;
    @BindView(R.id.et_create_ar_baike_content)
    EditText et_create_ar_baike_content;
    @BindView(R.id.iv_create_ar_baike_del_content)
    ImageView iv_create_ar_baike_del_content;
    @BindView(R.id.cbtn_create_ar_baike_next)
    CarouseButton cbtn_create_ar_baike_next;
    @BindView(R.id.cbtn_create_ar_baike_panorama_video)
    CarouseButton cbtn_create_ar_baike_panorama_video;
    @BindView(R.id.ll_create_ar_baike_add_panorama_video_view)
    LinearLayout ll_create_ar_baike_add_panorama_video_view;
    @BindView(R.id.rl_create_ar_baike_panorama_video_pic_view)
    RelativeLayout rl_create_ar_baike_panorama_video_pic_view;
    @BindView(R.id.iv_create_ar_baike_panorama_video_pic)
    ImageView iv_create_ar_baike_panorama_video_pic;
    @BindView(R.id.iv_create_ar_baike_add_panorama_video)
    ImageView iv_create_ar_baike_add_panorama_video;
    @BindView(R.id.iv_create_ar_baike_del_panorama_video_pic)
    ImageView iv_create_ar_baike_del_panorama_video_pic;

    /**
     * Grid adapter for the picture attachment. It is created in setListener before initData runs,
     * which matters because setBaikeInfo fills the grid through it when editing.
     */
    private AddGridImageAdapter adapter;
    /**
     * Total number of pictures the grid allows. It is given to the adapter as its limit and is the
     * base for working out how many more the picker may return.
     */
    private int maxSelectNum = 9;
    /**
     * Picks still allowed. It is recomputed before each picker launch as maxSelectNum minus the
     * grid size, e.g. 9 - 4 shown = 5. The initial 9 applies only when the adapter has no list
     * yet.
     */
    private int pictureSelectorNumber = 9;
    /**
     * Pictures taken from the entry being edited, built in setBaikeInfo with source flag 1. One
     * comma-separated cover string can yield several items.
     */
    private List<LocalMedia> serverSelectMedia = new ArrayList<>();
    /**
     * List handed to the picker config as its preselection. It is cleared before each add so that
     * the picker opens with nothing ticked.
     */
    private List<LocalMedia> localSelectMedia = new ArrayList<LocalMedia>();
    /**
     * List last passed to adapter.setList. checkBaikeInfo reads it to build the picture
     * attachments, and the delete path removes from it by grid position.
     */
    private List<LocalMedia> selectMedia = new ArrayList<>();
    /**
     * Entry under edit, or null when creating. In edit mode checkBaikeInfo writes the form back
     * into this same object rather than making a new one.
     */
    private ArBaiKeDetailsBean arBaiKeDetailsBean;
    /**
     * "0" means no attachment type chosen, which checkBaikeInfo rejects. "1" to "4" are picture and
     * text, video, model and panorama video.
     */
    private String bindingtype = "0";
    /**
     * Path or URL of the AR scanning picture, with its file name below. checkBaikeInfo accepts the
     * form when either of the two is non-empty.
     */
    private String bk_imgurl ="";
    private String bk_imgname = "";
    /**
     * Category id and name, taken from the classification event or from the edited entry. The
     * category check fails only when both are empty.
     */
    private String bk_cataid = "";
    private String bk_cataname = "";

    /**
     * Server id of the picture-and-text attachment. It is set only from an edited entry in
     * setBaikeInfo.
     */
    private String picTypeId = ""; //图文
    /**
     * Attachment ids are set from an EnclosureResultBean or from the edited entry, and are cleared
     * by the matching delete button. All four are copied into the bean whatever bindingtype is, so
     * switching tabs does not drop them.
     */
    private String videoTypeid = ""; // 视频
    private String panoramaVideotypeId = ""; // 全景视频
    private String modelTypeId = "";  // 模型


    /**
     * Text loaded from the edited entry's picture attachment. It only seeds the content box;
     * checkBaikeInfo reads the box, not this field.
     */
    private String content = ""; //图文

    /**
     * Video cover image and playable path. The cover goes into the attachment list, and the path
     * is what the preview button opens.
     */
    private String video_fenmianimg = "";
    private String video_filepath = ""; // 视频

    /**
     * Model cover image. Either this or modelTypeId being non-empty is enough to pass the model
     * check.
     */
    private String model_fenmianimg = ""; // 模型

    private String panorama_video_fenmianimg = ""; //全景视频

    /**
     * Stays "0" in this class and is passed unchanged to the next step's activity.
     */
    private String ishd = "0";

    /**
     * True while the scanning picture is the one loaded from the edited entry. Choosing a new
     * image through onScanningResultCallback sets it back to false, and the value travels in the
     * bean built by checkBaikeInfo.
     */
    private boolean isUpdateBkImgurl = false;


    @Override
    protected void initView() {
        setViewLayout(R.string.creeate_baike_title,R.layout.activity_create_ar_baike);
        // Order matters here. Views must be bound before setListener attaches listeners to them,
        // and setListener must create the adapter before initData, because editing fills the grid
        // through it.
        ButterKnife.bind(this);
        initTitle();
        setListener();
        initData(111);
    }

    private void initTitle() {

    }

    private void initData(int loadType) {
        // Requires the launching intent to carry a bundle under "intent_bundle". The serializable
        // inside may be absent, and that absence is what selects create mode.
        arBaiKeDetailsBean = (ArBaiKeDetailsBean) getIntent().getBundleExtra("intent_bundle")
                .getSerializable("intent_object");
        if (arBaiKeDetailsBean != null) {
            setTitle("修改百科");
            setBaikeInfo(arBaiKeDetailsBean);
        }else{
            setTitle("创建百科");
            // Create mode preselects the model tab, so bindingtype starts as "3" rather than the
            // "0" that checkBaikeInfo rejects.
            setAttachmentType(3);
        }
    }

    private void setListener() {
        // Registers for the three onEventMainThread overloads, which EventBus tells apart by event
        // type. The matching unregister is in onDestroy.
        EventBus.getDefault().register(this);
        tv_create_ar_baike_calssif_name.setOnClickListener(this);
        add_ar_scanning_pic_icon.setOnClickListener(this);
        iv_ar_scanning_pic.setOnClickListener(this);
        iv_create_ar_baike_del_scanning_pic.setOnClickListener(this);
        rl_ar_scanning_pic_sample.setOnClickListener(this);
        cbtn_create_ar_baike_image_and_text.setOnClickListener(this);
        cbtn_create_ar_baike_video.setOnClickListener(this);
        cbtn_create_ar_baike_model.setOnClickListener(this);
        cbtn_create_ar_baike_panorama_video.setOnClickListener(this);
        iv_create_ar_baike_video_pic.setOnClickListener(this);
        iv_create_ar_baike_add_video.setOnClickListener(this);
        iv_create_ar_baike_del_video_pic.setOnClickListener(this);
        iv_create_ar_baike_model_pic.setOnClickListener(this);
        iv_create_ar_baike_add_model.setOnClickListener(this);
        iv_create_ar_baike_del_model_pic.setOnClickListener(this);
        iv_create_ar_baike_panorama_video_pic.setOnClickListener(this);
        iv_create_ar_baike_add_panorama_video.setOnClickListener(this);
        iv_create_ar_baike_del_panorama_video_pic.setOnClickListener(this);
        // The content box gets a touch listener instead of a click listener, so onTouch can manage
        // scroll interception against the outer layout.
        et_create_ar_baike_content.setOnTouchListener(this);
        iv_create_ar_baike_del_content.setOnClickListener(this);
        cbtn_create_ar_baike_next.setOnClickListener(this);

        // Three-column vertical grid. Nested scrolling is turned off so that the grid moves with
        // the page instead of scrolling on its own.
        AddImageFullyGridLayoutManager manager = new AddImageFullyGridLayoutManager(this, 3, GridLayoutManager.VERTICAL, false);
        rv_create_ar_baike_pic.setNestedScrollingEnabled(false);
        rv_create_ar_baike_pic.setLayoutManager(manager);
        // The adapter reports taps on the add tile and on delete through onAddPicClickListener.
        // That listener is a field initializer, so it already exists when this line runs.
        adapter = new AddGridImageAdapter(this, onAddPicClickListener);
        adapter.setSelectMax(maxSelectNum);
        rv_create_ar_baike_pic.setAdapter(adapter);
        adapter.setOnItemClickListener(new AddGridImageAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position, View v) {
                // A preview opens only when selectMedia has items, starting at the tapped position
                // within that list.
                if (selectMedia != null && !selectMedia.isEmpty()) {
                    PictureConfig.getPictureConfig().externalPicturePreview(getActivity(), position, selectMedia);
                }
            }
        });


        // Swaps the content box background between a pressed and a normal stroke drawable as focus
        // comes and goes.
        et_create_ar_baike_content.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    //更改et背景
                    et_create_ar_baike_content.setBackgroundResource(R.drawable.baike_content_circular_pressed_stroke_color);
                } else {
                    //更改et背景
                    et_create_ar_baike_content.setBackgroundResource(R.drawable.baike_content_circular_normal_stroke_color);
                }
            }
        });
    }

    //拍照图库配置
    private FunctionConfig initScanningFunctionConfig() {
        // Picker setup for the AR scanning picture: a single image, crop enabled, no camera tile.
        // The same config is reused for cropping when a camera shot arrives by event.
        FunctionConfig config = new FunctionConfig();
        config.setType(FunctionConfig.TYPE_IMAGE);
        config.setCopyMode(53);
        config.setCompress(true);
        config.setEnablePixelCompress(true);
        config.setEnableQualityCompress(true);
        config.setMaxSelectNum(1);
        config.setSelectMode(FunctionConfig.MODE_SINGLE);
        config.setShowCamera(false);
        config.setEnablePreview(false);
        config.setEnableCrop(true);
        config.setCropW(0);
        config.setCropH(0);
        config.setCheckNumMode(false);
        config.setCompressQuality(100);
        config.setImageSpanCount(3);
        // The preselection is scanningSelectMedia, which holds the last picked scanning image
        // until the delete button clears it. The field is declared lower in the class, but it is
        // set at construction, before any call to this method.
        config.setSelectMedia(scanningSelectMedia);
        config.setCompressFlag(2);
        config.setCompressW(0);
        config.setCompressH(0);
        config.setThemeStyle(ContextCompat.getColor(this, R.color.title_color));
        config.setPreviewColor(ContextCompat.getColor(this, R.color.white));
        config.setCompleteColor(ContextCompat.getColor(this, R.color.white));
        config.setPreviewBottomBgColor(ContextCompat.getColor(this, R.color.title_color));
        config.setBottomBgColor(ContextCompat.getColor(this, R.color.title_color));
        return config;
    }

    /**
     * Builds the picker setup for the grid. The maxSelectNum parameter shadows the field, and the
     * add handler passes the remaining slot count.
     */
    private FunctionConfig initPicFunctionConfig(int type, int maxSelectNum, boolean showCamera) {
        FunctionConfig config = new FunctionConfig();
        config.setType(type);
        config.setCopyMode(53);
        config.setCompress(true);
        config.setEnablePixelCompress(true);
        config.setEnableQualityCompress(true);
        // Video mode caps the pick at one and turns on video preview and the recording settings.
        // Any other type uses the cap that was passed in.
        if (type == FunctionConfig.TYPE_VIDEO) {//视频
            config.setMaxSelectNum(1);
            config.setPreviewVideo(true);
            config.setRecordVideoDefinition(1);
            config.setRecordVideoSecond(10);
        } else {//图片
            config.setMaxSelectNum(maxSelectNum);
        }

        config.setSelectMode(FunctionConfig.MODE_MULTIPLE);
        config.setShowCamera(showCamera);
        config.setEnablePreview(false);
        config.setEnableCrop(true);
        //设置裁剪宽高
        config.setCropW(0);
        config.setCropH(0);
        config.setCheckNumMode(false);
        config.setCompressQuality(100);
        config.setImageSpanCount(3);
        // The preselection is localSelectMedia, which the add handler empties before each launch.
        config.setSelectMedia(localSelectMedia);
        config.setCompressFlag(2);
        config.setCompressW(0);
        config.setCompressH(0);
        config.setThemeStyle(ContextCompat.getColor(this, R.color.title_color));
        config.setPreviewColor(ContextCompat.getColor(this, R.color.white));
        config.setCompleteColor(ContextCompat.getColor(this, R.color.white));
        config.setPreviewBottomBgColor(ContextCompat.getColor(this, R.color.title_color));
        config.setBottomBgColor(ContextCompat.getColor(this, R.color.title_color));
        return config;
    }

    @Override
    public void onClick(View view) {
        // Each case opens another screen, previews an image, clears one attachment or switches the
        // attachment tab. Results from opened screens come back through the event handlers or
        // picker callbacks, not through this method.
        switch (view.getId()) {
            case R.id.tv_create_ar_baike_calssif_name: // 选择百科分类
                // The chosen category comes back as a ListBean event, handled further down.
                ActivityUtil.startArBaiKeClassifActivity(this);
                break;
            case R.id.add_ar_scanning_pic_icon:
                // A chooser decides the source of the scanning picture. The album path calls
                // PictureConfig.init with the scanning config just before opening the picker. The
                // camera path starts the AR camera, whose result arrives as an ArBaiKeDetailsBean
                // event.
                SelectAlbumFragment selectAlbumFragment = new SelectAlbumFragment();
                selectAlbumFragment.setOnSelectClickListener(new SelectAlbumFragment.OnSelectClickListener() {
                    @Override
                    public void OnOpenAlbum(SelectAlbumFragment dialogFragment) {
                        PictureConfig.init(initScanningFunctionConfig());
                        PictureConfig.getPictureConfig().openPhoto(getActivity(), onScanningResultCallback);
                    }

                    @Override
                    public void OnOpenCamera(SelectAlbumFragment dialogFragment) {
                        ActivityUtil.startArCameraActivity(CreateArBaiKeActivity.this.getActivity());
                    }
                });
                selectAlbumFragment.show(CreateArBaiKeActivity.this.getSupportFragmentManager(), "SelectAlbumFragment");
                break;
            case R.id.iv_ar_scanning_pic:
                // Wraps the current scanning picture path in a one-item list so the generic
                // previewer can show it at index 0.
                List<LocalMedia> scanningPicList = new ArrayList<>();
                LocalMedia scanningPicLocalMedia = new LocalMedia();
                scanningPicLocalMedia.setPath(bk_imgurl);
                scanningPicList.add(scanningPicLocalMedia);
                PictureConfig.getPictureConfig().externalPicturePreview(getActivity(),
                        0, scanningPicList);
                break;
            case R.id.iv_create_ar_baike_del_scanning_pic://删除扫描图片
                // Clearing both name and url makes checkBaikeInfo report a missing scanning
                // picture. Emptying scanningSelectMedia keeps the next album pick from opening
                // with the old image ticked.
                bk_imgname = "";
                bk_imgurl = "";
                rl_ar_scanning_pic_view.setVisibility(View.GONE);
                add_ar_scanning_pic_icon.setVisibility(View.VISIBLE);
                if (scanningSelectMedia != null && !scanningSelectMedia.isEmpty()){
                    scanningSelectMedia.clear();
                }
                break;
            case R.id.rl_ar_scanning_pic_sample://点击查看范例
                // The example is a bundled drawable, shown through the same previewer by setting a
                // drawable instead of a path.
                List<LocalMedia> sampleList = new ArrayList<>();
                LocalMedia localMedia = new LocalMedia();
                localMedia.setDrawable_icon(R.drawable.scan_diagram_example_icon_01);
                sampleList.add(localMedia);
                PictureConfig.getPictureConfig().externalPicturePreview(getActivity(),
                        0, sampleList);
                break;
            case R.id.cbtn_create_ar_baike_model: //显示 模型
                // Tab buttons change only bindingtype, the highlighted button and the visible
                // panel. Data already chosen for the other types is kept.
                setAttachmentType(3);
                break;
            case R.id.cbtn_create_ar_baike_panorama_video://显示 全景视频
                setAttachmentType(4);
                break;
            case R.id.cbtn_create_ar_baike_video://显示 视频
                setAttachmentType(2);
                break;
            case R.id.cbtn_create_ar_baike_image_and_text: //显示 图文
                setAttachmentType(1);
                break;
            case R.id.iv_create_ar_baike_model_pic://查看模型图
                // Previews the model cover image, not the model itself.
                List<LocalMedia> modelList = new ArrayList<>();
                LocalMedia modelLocalMedia = new LocalMedia();
                modelLocalMedia.setPath(model_fenmianimg);
                modelList.add(modelLocalMedia);
                PictureConfig.getPictureConfig().externalPicturePreview(getActivity(),
                        0, modelList);
                break;
            case R.id.iv_create_ar_baike_del_model_pic: //删除模型
                // Clearing both the id and the cover makes the model check in checkBaikeInfo fail
                // until a new model is chosen; the panorama and video deletes below do the same
                // for their own slots.
                modelTypeId = "";
                model_fenmianimg = "";
                rl_create_ar_baike_model_pic_view.setVisibility(View.GONE);
                iv_create_ar_baike_add_model.setVisibility(View.VISIBLE);
                break;
            case R.id.iv_create_ar_baike_add_model: //添加模型
                // The chosen model comes back as an EnclosureResultBean with type 3.
                ActivityUtil.startModelActivity(getActivity());
                break;
            case R.id.iv_create_ar_baike_panorama_video_pic: // 全景视频预览
                // The preview needs the panorama id, which is what the VR player receives. With no
                // id the tap does nothing.
                if(!TextUtils.isEmpty(panoramaVideotypeId)){
                    ActivityUtil.startVRVideoActivity(getActivity(),panoramaVideotypeId);
                }
                break;
            case R.id.iv_create_ar_baike_del_panorama_video_pic: //删除全景视频
                panoramaVideotypeId = "";
                panorama_video_fenmianimg = "";
                rl_create_ar_baike_panorama_video_pic_view.setVisibility(View.GONE);
                iv_create_ar_baike_add_panorama_video.setVisibility(View.VISIBLE);

                break;
            case R.id.iv_create_ar_baike_add_panorama_video: // 添加全景视频
                // The chosen panorama video comes back as an EnclosureResultBean with type 4.
                ActivityUtil.startPanoramaVideoActivity(getActivity());
                break;

            case R.id.iv_create_ar_baike_video_pic: //视频预览
                // Plays from video_filepath, which only setEnclosureType and setBaikeInfo fill.
                // With no path the tap does nothing.
                if (!TextUtils.isEmpty(video_filepath)) {
                    ActivityUtil.startVideoDetailsActivity(this, video_filepath);
                }
                break;
            case R.id.iv_create_ar_baike_del_video_pic://删除视频
                video_fenmianimg = "";
                videoTypeid = "";
                rl_create_ar_baike_video_pic_view.setVisibility(View.GONE);
                iv_create_ar_baike_add_video.setVisibility(View.VISIBLE);
                break;
            case R.id.iv_create_ar_baike_add_video: //添加视频
                // The chosen video comes back as an EnclosureResultBean with type 2, which also
                // supplies the file path used for preview.
                ActivityUtil.startVideoListActivity(getActivity());
                break;
            case R.id.iv_create_ar_baike_del_content: //删除编辑正文
                // Emptying the text is enough to clear the content, because an empty content box
                // skips the length rule in checkBaikeInfo.
                et_create_ar_baike_content.setText("");
                break;
            case R.id.cbtn_create_ar_baike_next: //下一步，判断必填项是否为空
                // A null result means a check failed and its toast has already been shown. Only a
                // complete bean moves on, together with ishd.
                ArBaiKeDetailsBean arBaiKeInfoBean = checkBaikeInfo();
                if (arBaiKeInfoBean != null) {
                    ActivityUtil.startCreateArBaiKeSetInfoActivity(getActivity(), arBaiKeInfoBean,ishd);
                }
                break;

        }

    }

    /**
     * 添加图片按钮监听
     */
    private AddGridImageAdapter.onAddPicClickListener onAddPicClickListener = new AddGridImageAdapter.onAddPicClickListener() {
        @Override
        public void onAddPicClick(int type, int position) {
            // Type 0 is a tap on the add tile, and type 1 is a delete on the item at position.
            switch (type) {
                case 0:
                    //添加图片
                    if (adapter != null && adapter.getList() != null) {
                        // Shrinks the picker cap to the free slots; with 9 allowed and 7 shown,
                        // the picker allows 2.
                        pictureSelectorNumber = maxSelectNum - adapter.getList().size(); //修改勾选上限
                    }
                    if (localSelectMedia != null && !localSelectMedia.isEmpty()) {
                        localSelectMedia.clear();
                    }
                    // The grid config must be set right before openPhoto, because the scanning
                    // album path also calls PictureConfig.init with its own config.
                    PictureConfig.init(initPicFunctionConfig(FunctionConfig.TYPE_IMAGE, pictureSelectorNumber, true));
                    PictureConfig.getPictureConfig().openPhoto(getActivity(), new PictureConfig.OnSelectResultCallback() {
                        @Override
                        public void onSelectSuccess(List<LocalMedia> resultList) {

                            if (resultList != null && !resultList.isEmpty()) {
                                // length is taken before the server pictures are appended, so the
                                // loop below copies only the new picks into the adapter's list.
                                // For example, 2 picks plus 3 server items give a resultList of 5,
                                // but only 2 are added.
                                int length = resultList.size();
                                if (serverSelectMedia != null && !serverSelectMedia.isEmpty()) {
                                    resultList.addAll(serverSelectMedia);
                                }
                                if (adapter != null && adapter.getList() != null) {
                                    for (int i = 0; i < length; i++) {
                                        adapter.getList().add(resultList.get(i));
                                    }
                                    // selectMedia becomes the adapter's own list, so later
                                    // removals by position act on what the grid shows.
                                    selectMedia = adapter.getList();
                                } else {
                                    // With no adapter list, resultList itself becomes the
                                    // selection, including any server pictures appended above.
                                    selectMedia = resultList;
                                }
                                adapter.setList(selectMedia);
                                adapter.notifyDataSetChanged();
                            }
                        }
                    });
                    break;
                case 1:
                    // 删除图片
                    if (selectMedia != null && !selectMedia.isEmpty() && adapter != null) {
                        // position is the grid index and indexes selectMedia directly. This holds
                        // only while selectMedia is the list the adapter displays.
                        selectMedia.remove(position);
                        adapter.notifyItemRemoved(position);
                    }
                    break;
            }
        }
    };
    /**
     * Scanning picture picks. The list is replaced by each picker result and handed back to the
     * picker as its preselection.
     */
    private List<LocalMedia> scanningSelectMedia = new ArrayList<>();
    //得到选择图片数据
    private PictureConfig.OnSelectResultCallback onScanningResultCallback = new PictureConfig.OnSelectResultCallback() {
        @Override
        public void onSelectSuccess(List<LocalMedia> resultList) {
            // Only the first result is used, through its compressed path.
            if (resultList != null && !resultList.isEmpty()) {
                scanningSelectMedia = resultList;
                // The preview panel is made visible before the file check; the path fields and the
                // add icon change only when the compressed file exists.
                rl_ar_scanning_pic_view.setVisibility(View.VISIBLE);
                File file = new File(resultList.get(0).getCompressPath());
                if (file.exists()) {
                    // A freshly chosen local file replaces any server image. The update flag goes
                    // back to false, and the name and url come from the file, e.g. its name
                    // "x.jpg" and its absolute path.
                    isUpdateBkImgurl = false;
                    bk_imgname = file.getName();
                    bk_imgurl = file.getAbsolutePath();
                    add_ar_scanning_pic_icon.setVisibility(View.GONE);
                    Glide.with(ARApplication.getArApplication())
                            .load(file.getAbsolutePath())
                            .crossFade()
                            .placeholder(R.drawable.default_loading_img_min)
                            .error(R.drawable.default_loading_img_min)
                            .into(iv_ar_scanning_pic);
                }
            }
        }
    };

    /**
     * The checks run in a fixed order and stop at the first failure, which shows one toast and
     * returns null. For example, a chosen category with a one-character title fails on the 2-15
     * rule before the scanning picture is looked at.
     */
    private ArBaiKeDetailsBean checkBaikeInfo() {
        ArBaiKeDetailsBean bean = null;
        if (TextUtils.isEmpty(bk_cataid) && TextUtils.isEmpty(bk_cataname)) {
            AbToastUtil.showToast(ARApplication.getArApplication(), "请选择百科类型");
        } else if (TextUtils.isEmpty(et_create_ar_baike_title.getText().toString())) {
            AbToastUtil.showToast(ARApplication.getArApplication(), "请输入标题");
        } else if (et_create_ar_baike_title.getText().toString().length() < 2
                || et_create_ar_baike_title.getText().toString().length() > 15) {
            // Reached when the title has fewer than 2 or more than 15 characters as counted by
            // String.length. Lengths 2 and 15 pass, while 1 and 16 fail.
            AbToastUtil.showToast(ARApplication.getArApplication(), "请输入2-15个字");
        }   else if (TextUtils.isEmpty(bk_imgname) && TextUtils.isEmpty(bk_imgurl)) {
            AbToastUtil.showToast(ARApplication.getArApplication(), "请添加AR扫描图");
        }   else if (TextUtils.equals("0",bindingtype)) {
            // bindingtype "0" means no tab was ever chosen. Create mode preselects "3", so this
            // check fires only for an edited entry that carries "0".
            AbToastUtil.showToast(ARApplication.getArApplication(), "请选择附件类型");
        } else {
            // Content is optional, but non-empty text must be at least 15 characters: 14 fails and
            // 15 passes. The rule applies to every attachment type, though the content box is
            // shown only on the picture tab.
            if (!TextUtils.isEmpty(et_create_ar_baike_content.getText().toString())) {
                int content_length  = et_create_ar_baike_content.getText().toString().length();
                if (content_length < 15) {
                    AbToastUtil.showToast(ARApplication.getArApplication(), "正文不能少于15个字");
                    return null;
                }
            }
            // Attachment list sent with the bean: one item per picture for type 1, otherwise a
            // single item holding the cover image.
            List<ArBaiKeDetailsBean.TypeidlistBean> typeidlistBeans = new ArrayList<>();
            if (TextUtils.equals("1", bindingtype)) {
                if (selectMedia == null || selectMedia.isEmpty()) {
                    AbToastUtil.showToast(ARApplication.getArApplication(), "请添加图片");
                    return null;
                } else {
                    int length = selectMedia.size();
                    for (int i = 0; i < length; i++) {
                        ArBaiKeDetailsBean.TypeidlistBean typeidlistBean = new ArBaiKeDetailsBean.TypeidlistBean();
                        LocalMedia localMedia = selectMedia.get(i);
                        String path;
                        // Picks the file that reflects any processing: the crop output when the
                        // picture was only cropped, the compressed output whenever it was
                        // compressed, and otherwise the original path. The original path is the
                        // only one setBaikeInfo sets on server pictures.
                        if (localMedia.isCut() && !localMedia.isCompressed()) {
                            //裁剪过
                            path = localMedia.getCutPath();
                        } else if (localMedia.isCompressed() || (localMedia.isCut() && localMedia.isCompressed())) {
                            //压缩过,或者裁剪同时压缩过,以最终压缩过图片为准
                            path = localMedia.getCompressPath();
                        } else {
                            //原图
                            path = localMedia.getPath();
                        }
                        typeidlistBean.fenmianimg = path;
                        // Carries the source flag, which setBaikeInfo sets to 1 for pictures from
                        // the edited entry.
                        typeidlistBean.picture_pource = selectMedia.get(i).getPicturePource();
                        typeidlistBeans.add(typeidlistBean);
                    }
                }
            } else if (TextUtils.equals("2", bindingtype)) {
                // Either the cover or the id is enough to pass. Only the cover goes into the list,
                // while the id travels in videoTypeid.
                if (TextUtils.isEmpty(video_fenmianimg) && TextUtils.isEmpty(videoTypeid)) {
                    AbToastUtil.showToast(ARApplication.getArApplication(), "请添加视频");
                    return null;
                }else{
                    ArBaiKeDetailsBean.TypeidlistBean typeidlistBean = new ArBaiKeDetailsBean.TypeidlistBean();
                    typeidlistBean.fenmianimg = video_fenmianimg;
                    typeidlistBeans.add(typeidlistBean);
                }
            } else if (TextUtils.equals("4", bindingtype)) {
                // Same rule as the video slot: the cover or the id passes, and only the cover
                // enters the list.
                if (TextUtils.isEmpty(panorama_video_fenmianimg) && TextUtils.isEmpty(panoramaVideotypeId)) {
                    AbToastUtil.showToast(ARApplication.getArApplication(), "请添加全景视频");
                    return null;
                }else{
                    ArBaiKeDetailsBean.TypeidlistBean typeidlistBean = new ArBaiKeDetailsBean.TypeidlistBean();
                    typeidlistBean.fenmianimg = panorama_video_fenmianimg;
                    typeidlistBeans.add(typeidlistBean);
                }
            } else {
                // Any bindingtype past the earlier checks other than "1", "2" and "4" lands here
                // and is validated as a model, "3" included.
                if (TextUtils.isEmpty(model_fenmianimg) && TextUtils.isEmpty(modelTypeId)) {
                    AbToastUtil.showToast(ARApplication.getArApplication(), "请添加模型");
                    return null;
                }else{
                    ArBaiKeDetailsBean.TypeidlistBean typeidlistBean = new ArBaiKeDetailsBean.TypeidlistBean();
                    typeidlistBean.fenmianimg = model_fenmianimg;
                    typeidlistBeans.add(typeidlistBean);
                }
            }

            // Edit mode writes the form into the incoming bean, marks it UpdateBaike and keeps its
            // other fields. Create mode builds a fresh bean marked AddBaike from the same values.
            if (arBaiKeDetailsBean != null) {
                arBaiKeDetailsBean.bk_cataid = bk_cataid;
                arBaiKeDetailsBean.bk_cataname = bk_cataname;
                arBaiKeDetailsBean.bk_title = et_create_ar_baike_title.getText().toString();
                arBaiKeDetailsBean.bk_imgurl = bk_imgurl;
                arBaiKeDetailsBean.bk_imgname = bk_imgname;
                arBaiKeDetailsBean.picTypeId = picTypeId;
                arBaiKeDetailsBean.videoTypeid = videoTypeid;
                arBaiKeDetailsBean.panoramaVideotypeId = panoramaVideotypeId;
                arBaiKeDetailsBean.modelTypeId = modelTypeId;
                arBaiKeDetailsBean.bindingtype = bindingtype;
                arBaiKeDetailsBean.typeidlist = typeidlistBeans;
                arBaiKeDetailsBean.bk_content = et_create_ar_baike_content.getText().toString();
                arBaiKeDetailsBean.action = "UpdateBaike";
                arBaiKeDetailsBean.isUpdateBkImgurl = isUpdateBkImgurl;
                bean = arBaiKeDetailsBean;
            } else {
                bean = new ArBaiKeDetailsBean("AddBaike", picTypeId, videoTypeid, panoramaVideotypeId, modelTypeId,bk_imgurl,
                        bk_imgname, bk_cataid, bk_cataname, bindingtype, et_create_ar_baike_title.getText().toString(),
                        et_create_ar_baike_content.getText().toString(), typeidlistBeans,isUpdateBkImgurl);
            }
        }
        return bean;
    }

    /**
     * 改变按钮选择状态
     */
    private void setAttachmentType(int type) {
        // Stores the type as a string, the form that checkBaikeInfo and the bean use. The shown
        // callers pass only 1 to 4.
        bindingtype = String.valueOf(type);
        // All four buttons are reset to the unchecked colors first, so that only the chosen one
        // ends up highlighted below with the selected colors and the same last argument.
        cbtn_create_ar_baike_image_and_text.setBackGroundAndFrameColor(R.color.create_arbaike_enclosure_unchecked_color, R.color.create_arbaike_enclosure_unchecked_color, 15);
        cbtn_create_ar_baike_video.setBackGroundAndFrameColor(R.color.create_arbaike_enclosure_unchecked_color, R.color.create_arbaike_enclosure_unchecked_color, 15);
        cbtn_create_ar_baike_model.setBackGroundAndFrameColor(R.color.create_arbaike_enclosure_unchecked_color, R.color.create_arbaike_enclosure_unchecked_color, 15);
        cbtn_create_ar_baike_panorama_video.setBackGroundAndFrameColor(R.color.create_arbaike_enclosure_unchecked_color, R.color.create_arbaike_enclosure_unchecked_color, 15);
        cbtn_create_ar_baike_image_and_text.setTextColor(getResources().getColor(R.color.create_arbaike_default_text_color));
        cbtn_create_ar_baike_video.setTextColor(getResources().getColor(R.color.create_arbaike_default_text_color));
        cbtn_create_ar_baike_model.setTextColor(getResources().getColor(R.color.create_arbaike_default_text_color));
        cbtn_create_ar_baike_panorama_video.setTextColor(getResources().getColor(R.color.create_arbaike_default_text_color));

        // Only the picture-and-text tab shows the content box; the other three hide it.
        if (type == 1) { // 图文
            ll_create_ar_baike_add_pic_view.setVisibility(View.VISIBLE);
            ll_create_ar_baike_add_video_view.setVisibility(View.GONE);
            ll_create_ar_baike_add_panorama_video_view.setVisibility(View.GONE);
            ll_create_ar_baike_add_model_view.setVisibility(View.GONE);
            ll_create_ar_baike_content_view.setVisibility(View.VISIBLE);
            cbtn_create_ar_baike_image_and_text.setTextColor(getResources().getColor(R.color.white));
            cbtn_create_ar_baike_image_and_text.setBackGroundAndFrameColor(R.color.create_arbaike_enclosure_selected_color, R.color.create_arbaike_enclosure_selected_color, 15);
        } else if (type == 2) { // 视频
            ll_create_ar_baike_add_pic_view.setVisibility(View.GONE);
            ll_create_ar_baike_add_panorama_video_view.setVisibility(View.GONE);
            ll_create_ar_baike_add_video_view.setVisibility(View.VISIBLE);
            ll_create_ar_baike_add_model_view.setVisibility(View.GONE);
            ll_create_ar_baike_content_view.setVisibility(View.GONE);
            cbtn_create_ar_baike_video.setTextColor(getResources().getColor(R.color.white));
            cbtn_create_ar_baike_video.setBackGroundAndFrameColor(R.color.create_arbaike_enclosure_selected_color, R.color.create_arbaike_enclosure_selected_color, 15);
        } else if(type == 4){//全景视频
            ll_create_ar_baike_add_pic_view.setVisibility(View.GONE);
            ll_create_ar_baike_add_panorama_video_view.setVisibility(View.VISIBLE);
            ll_create_ar_baike_add_video_view.setVisibility(View.GONE);
            ll_create_ar_baike_add_model_view.setVisibility(View.GONE);
            ll_create_ar_baike_content_view.setVisibility(View.GONE);
            cbtn_create_ar_baike_panorama_video.setTextColor(getResources().getColor(R.color.white));
            cbtn_create_ar_baike_panorama_video.setBackGroundAndFrameColor(R.color.create_arbaike_enclosure_selected_color, R.color.create_arbaike_enclosure_selected_color, 15);
        } else if (type == 3) { // 模型
            ll_create_ar_baike_add_pic_view.setVisibility(View.GONE);
            ll_create_ar_baike_add_panorama_video_view.setVisibility(View.GONE);
            ll_create_ar_baike_add_video_view.setVisibility(View.GONE);
            ll_create_ar_baike_add_model_view.setVisibility(View.VISIBLE);
            ll_create_ar_baike_content_view.setVisibility(View.GONE);
            cbtn_create_ar_baike_model.setTextColor(getResources().getColor(R.color.white));
            cbtn_create_ar_baike_model.setBackGroundAndFrameColor(R.color.create_arbaike_enclosure_selected_color, R.color.create_arbaike_enclosure_selected_color, 15);
        }
    }

    /**
     * 视频和模型
     */
    @Subscribe
    public void onEventMainThread(EnclosureResultBean resultBean) {
        // Results from the video list, model and panorama screens arrive here as
        // EnclosureResultBean events.
        setEnclosureType(resultBean);
    }

    /**
     * 模型/全景视频/视频列表，判断类型动态显示出来
     */
    private void setEnclosureType(EnclosureResultBean resultBean) {
        // Null events and type 1 are ignored. Types 2, 3 and 4 each fill the video, model or
        // panorama slot, swap the add button for the preview and load the cover with a rounded
        // transform. bindingtype is not touched, so a result fills its slot even when another tab
        // is shown.
        if (resultBean != null && 1 != resultBean.enclosure_type) {
            if (2 == resultBean.enclosure_type) {
                videoTypeid = resultBean.id;
                video_fenmianimg = resultBean.fenmianimg;
                // Only the video slot keeps a file path, which the preview button plays.
                video_filepath = resultBean.filepath;
                rl_create_ar_baike_video_pic_view.setVisibility(View.VISIBLE);
                iv_create_ar_baike_add_video.setVisibility(View.GONE);
                Glide.with(ARApplication.getArApplication())
                        .load(resultBean.fenmianimg)
                        .crossFade()
                        .placeholder(R.drawable.default_loading_img_min)
                        .error(R.drawable.default_loading_img_min)
                        .transform(new GlideRoundTransform(getActivity(), 15))
                        .into(iv_create_ar_baike_video_pic);
            } else if (3 == resultBean.enclosure_type) {
                modelTypeId = resultBean.id;
                model_fenmianimg = resultBean.fenmianimg;
                rl_create_ar_baike_model_pic_view.setVisibility(View.VISIBLE);
                iv_create_ar_baike_add_model.setVisibility(View.GONE);
                Glide.with(ARApplication.getArApplication())
                        .load(resultBean.fenmianimg)
                        .crossFade()
                        .placeholder(R.drawable.default_loading_img_min)
                        .error(R.drawable.default_loading_img_min)
                        .transform(new GlideRoundTransform(getActivity(), 15))
                        .into(iv_create_ar_baike_model_pic);
            } else if (4 == resultBean.enclosure_type) {
                panoramaVideotypeId = resultBean.id;
                panorama_video_fenmianimg = resultBean.fenmianimg;
                rl_create_ar_baike_panorama_video_pic_view.setVisibility(View.VISIBLE);
                iv_create_ar_baike_add_panorama_video.setVisibility(View.GONE);
                Glide.with(ARApplication.getArApplication())
                        .load(resultBean.fenmianimg)
                        .crossFade()
                        .placeholder(R.drawable.default_loading_img_min)
                        .error(R.drawable.default_loading_img_min)
                        .transform(new GlideRoundTransform(getActivity(), 15))
                        .into(iv_create_ar_baike_panorama_video_pic);
            }
        }
    }

    /**
     * 选择百科分类结果
     */
    @Subscribe
    public void onEventMainThread(ArBaiKeClassifBean.ResultBean.ListBean resultBean) {
        // Stores both the id and the name, since the category check passes if either is set, and
        // shows the name on the picker row.
        if (resultBean != null) {
            bk_cataid = resultBean.cataid;
            bk_cataname = resultBean.cataname;
            tv_create_ar_baike_calssif_name.setText(bk_cataname);
        }
    }

    /**
     * 扫描图回传数据，进入裁剪
     */
    @Subscribe
    public void onEventMainThread(ArBaiKeDetailsBean arBaiKeInfoBean) {
        // A shot from the AR camera arrives as this bean. Its name is kept, and its image goes
        // straight to cropping with the scanning config. The crop result lands in
        // onScanningResultCallback, which replaces bk_imgname with the compressed file's name when
        // that file exists.
        if (arBaiKeInfoBean != null) {
            bk_imgname = arBaiKeInfoBean.bk_imgname;
            PictureConfig.getPictureConfig().externalCrop(getActivity(),initScanningFunctionConfig(), arBaiKeInfoBean.bk_imgurl,onScanningResultCallback);
        }
    }


    /**
     * Fills the form from an existing entry. It is called once from initData, before any user
     * input.
     */
    private void setBaikeInfo(ArBaiKeDetailsBean info) {
        if (info != null) {
            //-----------------------------------基础数据-----------------------------------//
            bk_cataid = info.bk_cataid;
            bk_cataname = info.bk_cataname;
            tv_create_ar_baike_calssif_name.setText(info.bk_cataname);
            et_create_ar_baike_title.setText(info.bk_title);
            rl_ar_scanning_pic_view.setVisibility(View.VISIBLE);
            add_ar_scanning_pic_icon.setVisibility(View.GONE);
            bk_imgname = info.bk_imgname;
            // Marks the scanning picture as the server one until a new pick clears the flag.
            isUpdateBkImgurl = true;
            bk_imgurl = info.bk_imgurl;
            Glide.with(ARApplication.getArApplication())
                    .load(info.bk_imgurl)
                    .crossFade()
                    .placeholder(R.drawable.default_loading_img_min)
                    .error(R.drawable.default_loading_img_min)
                    .into(iv_ar_scanning_pic);

            // Resets the picture, video and model buttons before the stored type is highlighted
            // below.
            cbtn_create_ar_baike_image_and_text.setBackGroundAndFrameColor(R.color.create_arbaike_enclosure_unchecked_color, R.color.create_arbaike_enclosure_unchecked_color, 15);
            cbtn_create_ar_baike_video.setBackGroundAndFrameColor(R.color.create_arbaike_enclosure_unchecked_color, R.color.create_arbaike_enclosure_unchecked_color, 15);
            cbtn_create_ar_baike_model.setBackGroundAndFrameColor(R.color.create_arbaike_enclosure_unchecked_color, R.color.create_arbaike_enclosure_unchecked_color, 15);

            cbtn_create_ar_baike_image_and_text.setTextColor(getResources().getColor(R.color.create_arbaike_default_text_color));
            cbtn_create_ar_baike_video.setTextColor(getResources().getColor(R.color.create_arbaike_default_text_color));
            cbtn_create_ar_baike_model.setTextColor(getResources().getColor(R.color.create_arbaike_default_text_color));

            //-----------------------------------附件和分面图-----------------------------------//
            bindingtype = info.bindingtype;
            // The stored bindingtype picks the panel as setAttachmentType does, but this method
            // also fills the slot from typeidlist.
            if (TextUtils.equals("1", info.bindingtype)) { //图文
                ll_create_ar_baike_add_pic_view.setVisibility(View.VISIBLE);
                ll_create_ar_baike_add_panorama_video_view.setVisibility(View.GONE);
                ll_create_ar_baike_add_video_view.setVisibility(View.GONE);
                ll_create_ar_baike_add_model_view.setVisibility(View.GONE);
                ll_create_ar_baike_content_view.setVisibility(View.VISIBLE);
                cbtn_create_ar_baike_image_and_text.setTextColor(getResources().getColor(R.color.white));
                cbtn_create_ar_baike_image_and_text.setBackGroundAndFrameColor(R.color.create_arbaike_enclosure_selected_color, R.color.create_arbaike_enclosure_selected_color, 15);
                // Each attachment adds one or more server pictures, and content and picTypeId end
                // up holding the last entry's values.
                if (info.typeidlist != null && !info.typeidlist.isEmpty()) {
                    int length = info.typeidlist.size();
                    for (int i = 0; i < length; i++) {
                        ArBaiKeDetailsBean.TypeidlistBean typeidlistBean = info.typeidlist.get(i);
                        content = typeidlistBean.content;
                        picTypeId = typeidlistBean.id;
                        // A cover string with commas holds several URLs; for example,
                        // "a.jpg,b.jpg" becomes two grid items. Without a comma the whole string
                        // becomes one item.
                        if (typeidlistBean.fenmianimg.contains(",")) {
                            String[] imageUrls = typeidlistBean.fenmianimg.split(",");
                            if (imageUrls != null && imageUrls.length > 0) {
                                for (int j = 0; j < imageUrls.length; j++) {
                                    LocalMedia localMedia = new LocalMedia();
                                    localMedia.setType(FunctionConfig.TYPE_IMAGE);
                                    localMedia.setPicturePource(1); //服务器图
                                    localMedia.setPath(imageUrls[j]);
                                    serverSelectMedia.add(localMedia);
                                }
                            }
                        }else{
                            LocalMedia localMedia = new LocalMedia();
                            localMedia.setType(FunctionConfig.TYPE_IMAGE);
                            localMedia.setPicturePource(1); //服务器图
                            localMedia.setPath(typeidlistBean.fenmianimg);
                            serverSelectMedia.add(localMedia);
                        }

                        // selectMedia and the adapter both get serverSelectMedia. This lets the
                        // first add read the right grid size and lets onSelectSuccess append the
                        // server items to its result.
                        selectMedia = serverSelectMedia;
                        adapter.setList(serverSelectMedia);
                        adapter.notifyDataSetChanged();
                    }
                }
                // Loads the stored text into the content box, which is what checkBaikeInfo reads.
                et_create_ar_baike_content.setText(content);
            } else if (TextUtils.equals("2", info.bindingtype)) { //视频
                ll_create_ar_baike_add_pic_view.setVisibility(View.GONE);
                ll_create_ar_baike_add_panorama_video_view.setVisibility(View.GONE);
                ll_create_ar_baike_add_video_view.setVisibility(View.VISIBLE);
                ll_create_ar_baike_add_model_view.setVisibility(View.GONE);
                ll_create_ar_baike_content_view.setVisibility(View.GONE);
                cbtn_create_ar_baike_video.setTextColor(getResources().getColor(R.color.white));
                cbtn_create_ar_baike_video.setBackGroundAndFrameColor(R.color.create_arbaike_enclosure_selected_color, R.color.create_arbaike_enclosure_selected_color, 15);
                if (info.typeidlist != null && !info.typeidlist.isEmpty()) {
                    int length = info.typeidlist.size();
                    // With several entries, the last one wins for the id, cover, path and preview
                    // image.
                    for (int i = 0; i < length; i++) {
                        ArBaiKeDetailsBean.TypeidlistBean typeidlistBean = info.typeidlist.get(i);
                        videoTypeid = typeidlistBean.id;
                        video_fenmianimg = typeidlistBean.fenmianimg;
                        video_filepath = typeidlistBean.filepath;
                        rl_create_ar_baike_video_pic_view.setVisibility(View.VISIBLE);
                        iv_create_ar_baike_add_video.setVisibility(View.GONE);
                        Glide.with(ARApplication.getArApplication())
                                .load(typeidlistBean.fenmianimg)
                                .crossFade()
                                .placeholder(R.drawable.default_loading_img_min)
                                .error(R.drawable.default_loading_img_min)
                                .transform(new GlideRoundTransform(getActivity(),15))
                                .into(iv_create_ar_baike_video_pic);
                    }
                }
            } else if (TextUtils.equals("4", info.bindingtype)){//全景视频
                ll_create_ar_baike_add_pic_view.setVisibility(View.GONE);
                ll_create_ar_baike_add_panorama_video_view.setVisibility(View.VISIBLE);
                ll_create_ar_baike_add_video_view.setVisibility(View.GONE);
                ll_create_ar_baike_add_model_view.setVisibility(View.GONE);
                ll_create_ar_baike_content_view.setVisibility(View.GONE);
                cbtn_create_ar_baike_panorama_video.setTextColor(getResources().getColor(R.color.white));
                cbtn_create_ar_baike_panorama_video.setBackGroundAndFrameColor(R.color.create_arbaike_enclosure_selected_color, R.color.create_arbaike_enclosure_selected_color, 15);
                if (info.typeidlist != null && !info.typeidlist.isEmpty()) {
                    int length = info.typeidlist.size();
                    // As for video, the last entry's id and cover are kept and shown.
                    for (int i = 0; i < length; i++) {
                        ArBaiKeDetailsBean.TypeidlistBean typeidlistBean = info.typeidlist.get(i);
                        panorama_video_fenmianimg = typeidlistBean.fenmianimg;
                        panoramaVideotypeId = typeidlistBean.id;
                        rl_create_ar_baike_panorama_video_pic_view.setVisibility(View.VISIBLE);
                        iv_create_ar_baike_add_panorama_video.setVisibility(View.GONE);
                        Glide.with(ARApplication.getArApplication())
                                .load(typeidlistBean.fenmianimg)
                                .crossFade()
                                .placeholder(R.drawable.default_loading_img_min)
                                .error(R.drawable.default_loading_img_min)
                                .transform(new GlideRoundTransform(getActivity(),15))
                                .into(iv_create_ar_baike_panorama_video_pic);
                    }
                }
            } else if (TextUtils.equals("3", info.bindingtype)) { //模型
                ll_create_ar_baike_add_pic_view.setVisibility(View.GONE);
                ll_create_ar_baike_add_panorama_video_view.setVisibility(View.GONE);
                ll_create_ar_baike_add_video_view.setVisibility(View.GONE);
                ll_create_ar_baike_add_model_view.setVisibility(View.VISIBLE);
                ll_create_ar_baike_content_view.setVisibility(View.GONE);
                cbtn_create_ar_baike_model.setTextColor(getResources().getColor(R.color.white));
                cbtn_create_ar_baike_model.setBackGroundAndFrameColor(R.color.create_arbaike_enclosure_selected_color, R.color.create_arbaike_enclosure_selected_color, 15);
                if (info.typeidlist != null && !info.typeidlist.isEmpty()) {
                    int length = info.typeidlist.size();
                    // As for video, the last entry's id and cover are kept and shown.
                    for (int i = 0; i < length; i++) {
                        ArBaiKeDetailsBean.TypeidlistBean typeidlistBean = info.typeidlist.get(i);
                        modelTypeId = typeidlistBean.id;
                        model_fenmianimg = typeidlistBean.fenmianimg;
                        rl_create_ar_baike_model_pic_view.setVisibility(View.VISIBLE);
                        iv_create_ar_baike_add_model.setVisibility(View.GONE);
                        Glide.with(ARApplication.getArApplication())
                                .load(typeidlistBean.fenmianimg)
                                .crossFade()
                                .placeholder(R.drawable.default_loading_img_min)
                                .error(R.drawable.default_loading_img_min)
                                .transform(new GlideRoundTransform(getActivity(),15))
                                .into(iv_create_ar_baike_model_pic);
                    }
                }
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Matches the register in setListener, so events stop reaching this activity once it is
        // destroyed.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // While the content box can scroll, the parent is told not to intercept, so drags scroll
        // the text. On ACTION_UP interception is allowed again for later gestures.
        if (v.getId() == R.id.et_create_ar_baike_content) { //解决EditText与外层控件的滑动冲突
            if (canVerticalScroll(et_create_ar_baike_content)) {
                v.getParent().requestDisallowInterceptTouchEvent(true);
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    v.getParent().requestDisallowInterceptTouchEvent(false);
                }
            }
        }
        // Returning false lets the EditText still run its own touch handling, such as scrolling
        // and cursor placement.
        return false;
    }

    /**
     * EditText竖直方向是否可以滚动
     *
     * @param editText 需要判断的EditText
     * @return true：可以滚动  false：不可以滚动
     */
    private boolean canVerticalScroll(EditText editText) {
        //滚动的距离
        int scrollY = editText.getScrollY();
        //控件内容的总高度
        int scrollRange = editText.getLayout().getHeight();
        //控件实际显示的高度
        int scrollExtent = editText.getHeight() - editText.getCompoundPaddingTop() - editText.getCompoundPaddingBottom();
        //控件内容总高度与实际显示高度的差值
        int scrollDifference = scrollRange - scrollExtent;

        // Equal content and view heights mean there is nothing to scroll.
        if (scrollDifference == 0) {
            return false;
        }

        // True when the text can move either way: already scrolled down at all, or not yet at the
        // bottom. For example, a 600 px layout in a 400 px view with 20 px top and bottom padding
        // gives an extent of 360 and a difference of 240, so scrollY 0 returns true through 0 <
        // 239. Shorter content gives a negative difference, such as -100, and scrollY 0 then
        // returns false.
        return (scrollY > 0) || (scrollY < scrollDifference - 1);
    }


    @Override
    public void finishSelf() {
        // finishSelf, overridden from BaseActivity, goes to the confirmation dialog instead of
        // finishing directly.
        showBackDialog();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back is consumed here without calling super, so the dialog alone decides whether the
        // activity closes.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            showBackDialog();
            return false;
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }

    /**
     * Only the positive button finishes the activity; the negative one just dismisses the dialog
     * and leaves the form as it was. This class saves nothing on either path.
     */
    private void showBackDialog() {
        CustomDialog.Builder builder = new CustomDialog.Builder(getActivity());
        builder.setMessage("创建内容不被保存，确定要返回吗?");
        builder.setTitle("");
        builder.setPositiveButton("确定",
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        CreateArBaiKeActivity.this.finish();
                    }
                });
        builder.setNegativeButton("取消",
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                });
        builder.create().show();
    }
}
