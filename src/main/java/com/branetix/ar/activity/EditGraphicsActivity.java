/*
 * Lets the user build a titled picture-and-text post by picking images, uploading them, inserting
 * the returned paths into a rich editor, and submitting title, text and paths. A tap on add_pic
 * configures the picture selector and opens it. resultCallback then gathers each image's
 * compressed file and passes the files to uploadImage, whose reply path is split on commas and fed
 * to refreshRichEditor. The right title-bar button checks the title and the images, then calls
 * addImageAndText; on success that posts the first result on EventBus, kills ImageAndTextActivity
 * and finishes. The back key and finishSelf both go through a confirm dialog.
 */
package com.branetix.ar.activity;

import android.content.DialogInterface;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.branetix.ar.R;
import com.branetix.ar.api.ArTypeLoader;
import com.branetix.ar.bean.EnclosureBean;
import com.branetix.ar.bean.EnclosureResultBean;
import com.branetix.ar.bean.FileEntity;
import com.branetix.ar.global.ARApplication;
import com.branetix.ar.global.NetParams;
import com.branetix.ar.orther.http.Entity.BaseObserver;
import com.branetix.ar.orther.util.anim.AbToastUtil;
import com.branetix.ar.orther.util.anim.AppManager;
import com.branetix.ar.orther.util.anim.PreferenceUtil;
import com.branetix.ar.orther.widgets.dialog.CustomDialog;
import com.zalrinix.xcricheditor.EditItem;
import com.zalrinix.xcricheditor.XCRichEditor;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.luck.pictureselector.picture.model.FunctionConfig;
import com.luck.pictureselector.picture.model.PictureConfig;
import com.orhanobut.logger.Logger;
import com.yalantis.ucrop.entity.LocalMedia;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;

/**
 * 编辑图文的界面
 */

public class EditGraphicsActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Images from the last pick. It is emptied before each new pick, handed to the picker config
     * as the preselected set, and then replaced by the list the callback receives.
     */
    private List<LocalMedia> selectMedia = new ArrayList<>();
    /**
     * Read from the intent's isData extra. When it is false, confirming the back dialog also kills
     * ImageAndTextActivity.
     */
    private boolean isData;

    @BindView(R.id.add_pic)
    ImageView add_pic;

    @BindView(R.id.richEditor)
    XCRichEditor mRichEditor;

    @BindView(R.id.et_image_and_text_title)
    EditText et_image_and_text_title;

    @Override
    protected void initView() {
        setViewLayout(R.string.create_graphic, R.layout.activity_edit_graphics);
        Fresco.initialize(this);
        // Binding runs after setViewLayout because the required views are looked up in the
        // window's view tree and must already be there.
        ButterKnife.bind(this);  //把ButterKnife注入到当前界面

        initTitle();
        setListener();
        initData(111);
    }

    private void initTitle() {
        showRightButton(R.string.sure_text);
    }

    private void initData(int loadingState) {
        setLoadingState(loadingState);
        // getExtras() is dereferenced directly, so this screen must be started with an extras
        // bundle.
        isData = getIntent().getExtras().getBoolean("isData");
    }


    private void setListener() {
        add_pic.setOnClickListener(this);
    }


    /**
     * 配置选取图片的参数；
     *
     * @param selectType     选择类型
     * @param picMaxSelectNum 图片最大选择数
     * @param isShowCamera   是否显示拍照
     */
    private FunctionConfig initPicFunctionConfig(int selectType, int picMaxSelectNum, boolean isShowCamera) {

        // A fresh config is built on every call; the picker takes it up through PictureConfig.init
        // in onClick.
        FunctionConfig config = new FunctionConfig();
        config.setType(selectType);
        config.setCopyMode(53);

        config.setCompress(true);// 是否压缩 true or false
        config.setEnablePixelCompress(true); //是否启用像素压缩
        config.setEnableQualityCompress(true); //是否启用质量压缩

        //根据不同的选择类型判断设置最大按钮
        if (selectType == FunctionConfig.TYPE_VIDEO) {
            // Videos are capped at one pick with preview and a 10-second recording. Any other type
            // uses picMaxSelectNum, which is 9 for the add_pic tap.
            config.setMaxSelectNum(1);
            config.setPreviewVideo(true); //是否可预览视频
            config.setRecordVideoDefinition(1);//设置视频清晰度
            config.setRecordVideoSecond(10);//设置视频秒数
        } else {
            config.setMaxSelectNum(picMaxSelectNum);
        }

        config.setSelectMode(FunctionConfig.MODE_MULTIPLE); //设置选择模式
        config.setShowCamera(isShowCamera); //设置是否显示拍照
        config.setEnablePreview(false);

        config.setEnableCrop(true); //设置是否启用裁剪
        config.setCropW(0); // 裁剪宽度
        config.setCropH(0); //裁剪高度
        config.setCheckNumMode(false);  //设置数字显示
        config.setCompressQuality(100);  //图片压缩比率
        config.setImageSpanCount(3);  //每行的个数
        // Hands over the live selectMedia list, which onClick has just emptied, so each pick
        // starts with nothing preselected.
        config.setSelectMedia(selectMedia); //已选择的图片
        config.setCompressFlag(2);//设置压缩模式
        config.setCompressW(0); //最大压缩宽度
        config.setCompressH(0); // 最大压缩高度
        config.setThemeStyle(ContextCompat.getColor(this, R.color.title_color));  //选择图片的主题颜色
        config.setPreviewColor(ContextCompat.getColor(this, R.color.white)); // 预览文字
        config.setCompleteColor(ContextCompat.getColor(this, R.color.white)); // 完成文字
        config.setPreviewBottomBgColor(ContextCompat.getColor(this, R.color.title_color)); //预览选择图片的底栏背景颜色
        config.setBottomBgColor(ContextCompat.getColor(this, R.color.title_color));//选择栏的背景颜色

        return config;
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.add_pic:   //拍照或者选择相册
                // Emptying the list first means images uploaded in an earlier round are not
                // offered as already selected.
                if (selectMedia != null && !selectMedia.isEmpty()) {
                    selectMedia.clear();
                }

                // 先初始化参数配置，再做其他操作
                FunctionConfig config = initPicFunctionConfig(FunctionConfig.TYPE_IMAGE, 9, true);
                PictureConfig.init(config);
                // The picked images do not come back here; they arrive in resultCallback, which
                // starts the upload.
                PictureConfig.getPictureConfig().openPhoto(this, resultCallback);
                break;
            default:
                break;
        }
    }

    @Override
    protected void rightButtonClick() {
        // Reads the editor content before validating. The title is checked before the images, so a
        // post missing both shows only the title message.
        String imginfo = mRichEditor.getRichText();
        String allImg = mRichEditor.getAllPicPath();//全部图片
        if (TextUtils.isEmpty(et_image_and_text_title.getText().toString())) {
            AbToastUtil.showToast(ARApplication.getArApplication(), "请填写标题");
        } else if (TextUtils.isEmpty(allImg)) {
            AbToastUtil.showToast(ARApplication.getArApplication(), "请添加图片");
        } else {
            Logger.i("imginfo========================" + imginfo + "==========firstImg==" + allImg);
            // memloginid falls back to an empty string when nothing is stored, and it is sent as
            // is.
            String memloginid = PreferenceUtil.getPreference(ARApplication.getArApplication()).getStringPreference("memloginid", "");
            // The arguments go in this order: the literal "pic", an empty string, "add", the
            // title, the joined image paths, the rich text and the login id.
            Map<String, String> stringMap = NetParams.getInstance().addImageAndText("pic", "", "add", et_image_and_text_title.getText().toString(), allImg, imginfo, memloginid);
            addImageAndText(stringMap);
        }
    }

    /**
     * 刷新编辑框
     */
    private void refreshRichEditor(String[] imgPaths) {
        // Turns each path into an image item and inserts them all in one addImage call; a null
        // array adds nothing.
        List<EditItem> items = new ArrayList<>();
        if (imgPaths != null) {
            for (int i = 0, len = imgPaths.length; i < len; i++) {
                EditItem item = new EditItem();
                item.setType(EditItem.TYPE_IMAGE);
                item.setUrl(imgPaths[i]);
                items.add(item);
            }
            mRichEditor.addImage(items);
        }
    }

    /**
     * Single-path variant, used when the upload reply holds no comma.
     */
    private void refreshRichEditor(String imgPath) {
        List<EditItem> items = new ArrayList<>();
        EditItem item = new EditItem();
        item.setType(EditItem.TYPE_IMAGE);
        item.setUrl(imgPath);
        items.add(item);
        mRichEditor.addImage(items);
    }

    /**
     * 上传图片
     */
    public void uploadImage(List<File> files) {
        showProgressDlg("", "正在上传...");
        Map<String, RequestBody> stringMap = NetParams.getInstance().uploadFile(files);
        ArTypeLoader.filehandler(stringMap, new BaseObserver<FileEntity>() {
            @Override
            public void onSuccess(FileEntity value) {
                stopProgressDlg();
                // Only a non-null reply whose retCode is "0000" changes the editor; any other
                // reply just closes the dialog, with no toast.
                if (value != null && value.getRetCode().equals("0000")) {
                    //添加到富文本框中
                    if (value.getFilePath().contains(",")) {
                        // For example, a reply path "a.jpg,b.jpg" becomes two image items,
                        // inserted in the order the server listed them.
                        String[] filePaths = value.getFilePath().split(",");
                        refreshRichEditor(filePaths);
                    } else {
                        refreshRichEditor(value.getFilePath());
                    }
                    AbToastUtil.showToast(ARApplication.getArApplication(), "上传图片成功");
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                stopProgressDlg();
                AbToastUtil.showToast(ARApplication.getArApplication(), "上传失败");
            }
        });
    }

    /**
     * 发表图文
     */
    public void addImageAndText(Map<String, String> stringMap) {
        showProgressDlg();
        ArTypeLoader.addImageAndText(stringMap, new BaseObserver<EnclosureBean>() {
            @Override
            public void onSuccess(EnclosureBean value) {
                stopProgressDlg();
                if (value != null && value.getRetCode().equals("0000")) {
                    AbToastUtil.showToast(ARApplication.getArApplication(), "添加图文成功");
                    // Only the first result item is used. Its enclosure_type is set to 1 before it
                    // is posted, and the screen closes only if that item exists, so an empty
                    // result leaves the user here after the success toast.
                    if (value.result != null && !value.result.isEmpty()) {
                        EnclosureResultBean resultBean = value.result.get(0);
                        if (resultBean != null) {
                            resultBean.enclosure_type = 1;
                            EventBus.getDefault().post(resultBean);
                            // Also closes ImageAndTextActivity, so finishing here does not return
                            // the user to that screen.
                            AppManager.getInstance().killActivity(ImageAndTextActivity.class);
                            finish();
                        }
                    }
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                // On failure only the progress dialog is closed; this path shows no message.
                stopProgressDlg();
            }
        });
    }


    @Override
    public void finishSelf() {
        // Any self-finish is routed through the confirm dialog instead of closing directly.
        showBackDialog();
    }

    /**
     * 物理按键的返回事件
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean consumed;
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // Back shows the confirm dialog and returns false without calling super.
            this.showBackDialog();
            consumed = false;
        } else {
            consumed = super.onKeyDown(keyCode, event);
        }
        return consumed;
    }

    /**
     * 返回弹出框
     */
    private void showBackDialog() {
        CustomDialog.Builder builder = new CustomDialog.Builder(getActivity());
        builder.setMessage("创建内容将不被保存,确定要返回吗?");
        builder.setTitle("");
        builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                // Confirming discards the post; ImageAndTextActivity is killed as well unless
                // isData is true.
                if (!isData) {
                    AppManager.getInstance().killActivity(ImageAndTextActivity.class);
                }
                finish();
            }
        });

        builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });

        builder.create().show();
    }

    private PictureConfig.OnSelectResultCallback resultCallback = new PictureConfig.OnSelectResultCallback() {
        @Override
        public void onSelectSuccess(List<LocalMedia> resultList) {
            // Replaces selectMedia with the picker's list, which the next add_pic tap will clear.
            selectMedia = resultList;
            if (selectMedia != null && !selectMedia.isEmpty()) {
                List<File> files = new ArrayList<>();
                int size = selectMedia.size();
                for (int i = 0; i < size; i++) {
                    // Only compressed paths are uploaded. Items with an empty compress path are
                    // skipped, so files can be shorter than the selection, and uploadImage still
                    // runs even if files ends up empty.
                    String imgCompressPath =selectMedia.get(i).getCompressPath();
                    if (!TextUtils.isEmpty(imgCompressPath)) {
                        files.add(new File(imgCompressPath));
                    }
                }
                uploadImage(files);
            }
        }
    };
}
