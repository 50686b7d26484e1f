/*
 * Shows the shop's videos in a three-column grid with pull-to-refresh and paging, and lets the
 * user either choose an existing video or record or pick a new one and upload it. Both the choice
 * and a finished upload are sent out as an EnclosureResultBean with enclosure_type 2 on the
 * default EventBus, and then the activity closes. An upload runs as a chain of calls: the picker
 * callback builds a thumbnail, uploadVideoFile sends the video, uploadImageFile sends the
 * thumbnail, and addVideo saves both paths. The progress dialog opened at the start stays up until
 * a failure branch or addVideo closes it. The loading state (111 on first load, 333 on refresh,
 * 222 on load more) decides whether results replace or extend the list.
 */
package com.branetix.ar.activity;

import android.graphics.Bitmap;
import android.media.ThumbnailUtils;
import android.provider.MediaStore;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jalvazo.customerview.carouseview.CarouseButton;
import com.jalvazo.customerview.xrefreshview.XRefreshView;
import com.branetix.ar.R;
import com.branetix.ar.adapter.GridEnclosureAdapter;
import com.branetix.ar.api.ArTypeLoader;
import com.branetix.ar.bean.EnclosureBean;
import com.branetix.ar.bean.EnclosureResultBean;
import com.branetix.ar.bean.FileEntity;
import com.branetix.ar.global.ARApplication;
import com.branetix.ar.global.NetParams;
import com.branetix.ar.orther.http.Entity.BaseObserver;
import com.branetix.ar.orther.util.anim.AbToastUtil;
import com.branetix.ar.orther.util.anim.ActivityUtil;
import com.branetix.ar.orther.util.anim.ConstUtil;
import com.branetix.ar.orther.util.anim.FileUtil;
import com.branetix.ar.orther.util.anim.PreferenceUtil;
import com.branetix.ar.orther.view.adapter.OnItemClickListener;
import com.luck.pictureselector.picture.model.FunctionConfig;
import com.luck.pictureselector.picture.model.PictureConfig;
import com.yalantis.ucrop.entity.LocalMedia;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;

public class VideoListActivity extends BaseActivity implements View.OnClickListener{
    @BindView(R.id.xrv_video_list)
    XRefreshView xrv_video_list;
    @BindView(R.id.rv_video_list)
    RecyclerView rv_video_list;
    @BindView(R.id.cbtn_video_list_recording)
    CarouseButton cbtn_video_list_recording;
    /**
     * Page size and 1-based page number sent with each list request. Refresh sets the page back to
     * 1 and load more advances it by one.
     */
    private int pagesize = 10;
    private int pageindex = 1;
    private GridEnclosureAdapter gridEnclosureAdapter;
    @Override
    protected void initView() {
        setViewLayout(R.string.shipin, R.layout.activity_video_list_layout);
        ButterKnife.bind(this);
        initTitle();
        setListener();
        initData(111);
    }

    private void initTitle() {
        showRightButton(R.string.sure_text);
    }

    private void initData(int loadingState) {
        // The loading state set here is read in the list callbacks to choose between replace and
        // append, and to decide whether a failed load-more must step pageindex back.
        setLoadingState(loadingState);
        String memloginid = PreferenceUtil.getPreference(ARApplication.getArApplication()).getStringPreference("memloginid", "");
        // The fields are passed in explicitly, so the request always reflects the page number as
        // it is at call time.
        huodongActivity("video", "shop", pagesize,pageindex, memloginid);
    }

    private void setListener() {
        cbtn_video_list_recording.setOnClickListener(this);
        xrv_video_list.setPinnedTime(1000);
        xrv_video_list.setAutoLoadMore(true);
        xrv_video_list.setXRefreshViewListener(new XRefreshView.SimpleXRefreshListener() {
            @Override
            public void onRefresh(boolean isPullDown) {
                pageindex = 1;
                initData(333);
            }

            @Override
            public void onLoadMore(boolean isSilence) {
                // The page is advanced before the request. If the request fails or comes back
                // empty, the callback steps it back. For example, loading page 3 and getting
                // nothing sets pageindex back to 2, so the next load-more asks for page 3 again.
                pageindex++;
                initData(222);
            }
        });
        gridEnclosureAdapter = new GridEnclosureAdapter(this);
        // Three items per grid row, matching the picker's span count of 3 in initFunctionConfig.
        rv_video_list.setLayoutManager(new GridLayoutManager(this, 3));
        rv_video_list.setAdapter(gridEnclosureAdapter);
        gridEnclosureAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onClick(View view, int position) {
                // 跳转至视频详情
                if(gridEnclosureAdapter.getAll() != null && !gridEnclosureAdapter.getAll().isEmpty()) {
                   EnclosureResultBean enclosureResultBean = gridEnclosureAdapter.getAll().get(position);
                    if (enclosureResultBean != null) {
                        ActivityUtil.startVideoDetailsActivity(getActivity(), enclosureResultBean.filepath);
                    }
                }
            }
        });
    }

    /**
     * 获取视频列表
     */
    private void huodongActivity(String action, String type, int pagesize, int pageindex, String shopmemloginid) {
        // The progress dialog is also shown for pull-to-refresh and load-more, not only on the
        // first load. Every branch of both callbacks closes it.
        showProgressDlg();
        Map<String ,String> stringMap = NetParams.getInstance().huodongActivity(action, type, pagesize, pageindex, shopmemloginid);
        ArTypeLoader.huodongActivity(stringMap, new BaseObserver<EnclosureBean>() {
            @Override
            public void onSuccess(EnclosureBean value) {
                stopProgressDlg();
                xrv_video_list.stopRefresh();
                xrv_video_list.stopLoadMore(true);
                // A non-empty result under state 111 or 333 replaces the grid, and under 222 is
                // appended. A null or empty result leaves the current items in place and shows a
                // no-data notice.
                if (value != null && value.result != null && !value.result.isEmpty()) {
                  if (getLoadingState() == 111 || getLoadingState() == 333) {
                      gridEnclosureAdapter.replaceAll(value.result);

                  } else {
                      gridEnclosureAdapter.addAll(value.result);
                  }
                }else{
                    // Only a load-more steps the page back. A refresh or first load already asked
                    // for page 1.
                    if (getLoadingState() == 222) {
                        VideoListActivity.this.pageindex--;
                    }
                    ConstUtil.showNotifyText(ARApplication.getArApplication(),"没有数据");
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                // Same page step-back as for an empty result, so a failed load-more can be retried
                // with the same page number.
                if (getLoadingState() == 222) {
                    VideoListActivity.this.pageindex--;
                }
                stopProgressDlg();
                xrv_video_list.stopRefresh();
                xrv_video_list.stopLoadMore(true);
            }
        });
    }

    /**
     * 上传图片+视频  成功后 保存到数据库
     */
    public void addVideo( Map<String ,String> stringMap) {
        // Last step of the upload chain: it saves the uploaded paths as a video record. The
        // progress dialog opened in uploadVideoFile is closed here whether or not the save
        // succeeds.
        ArTypeLoader.addvideo(stringMap, new BaseObserver<EnclosureBean>() {
            @Override
            public void onSuccess(EnclosureBean value) {
                stopProgressDlg();
                // A retCode of "0000" with at least one result sends the first record out as an
                // enclosure_type 2 bean, the same kind of event rightButtonClick sends, and closes
                // the screen. Any other reply only closes the dialog.
                if(value != null && value.getRetCode().equals("0000")) {
                    ConstUtil.showNotifyText(VideoListActivity.this, "添加视频成功");
                    // 添加成功
                    if (value.result != null && !value.result.isEmpty()) {
                        EnclosureResultBean resultBean = value.result.get(0);
                        if (resultBean != null) {
                            resultBean.enclosure_type = 2;
                            EventBus.getDefault().post(resultBean);
                            // 退出该页面
                            finish();
                        }
                    }
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                stopProgressDlg();
            }
        });
    }

    /**
     * 上传大视频文件
     */
    public void uploadVideoFile(File videoFile, File imageFile) {
        // The dialog opened here stays up through uploadImageFile and addVideo. It is closed on
        // each failure branch below or in addVideo.
        showProgressDlg("", "正在上传...");
        Map<String ,RequestBody> stringMap = NetParams.getInstance().uploadFile(videoFile);
        ArTypeLoader.filehandler(stringMap, new BaseObserver<FileEntity>() {
            @Override
            public void onSuccess(FileEntity value) {
                if (value != null) {
                   // After the video is uploaded, the server path of the video is carried forward.
                   // With a thumbnail file the chain continues through uploadImageFile. Without
                   // one, addVideo is called directly with an empty fourth argument where the
                   // thumbnail path would go.
                   if (value.getRetCode().equals("0000")) {
                       // 如果文件地址不为空
                       if (imageFile != null) {
                           uploadImageFile(value.getFilePath(),imageFile);
                       } else {
                           String memloginid = PreferenceUtil.getPreference(VideoListActivity.this).getStringPreference("memloginid", "");
                           Map<String,String> stringMap = NetParams.getInstance().addVideo("video", "add", "", "", value.getFilePath(), memloginid);
                           addVideo(stringMap);
                       }
                   } else {
                       stopProgressDlg();
                   }
                 } else {
                     stopProgressDlg();
                 }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                stopProgressDlg();
            }
        });
    }

    /**
     * 上传图片文件
     */
    public void uploadImageFile(String videopath,File imageFile) {
        // It runs only after the video upload succeeded, so videopath is already the server path.
        // On success both paths go to addVideo: the image path fourth and the video path fifth.
        Map<String ,RequestBody> stringMap = NetParams.getInstance().uploadFile(imageFile);
        ArTypeLoader.filehandler(stringMap, new BaseObserver<FileEntity>() {
            @Override
            public void onSuccess(FileEntity value) {
                if (value != null) {
                    if (value.getRetCode().equals("0000")) {
                        String memloginid = PreferenceUtil.getPreference(VideoListActivity.this).getStringPreference("memloginid", "");
                        Map<String,String> stringMap = NetParams.getInstance().addVideo("video", "add", "",  value.getFilePath(), videopath, memloginid);
                        addVideo(stringMap);
                    } else {
                        stopProgressDlg();
                    }
                } else {
                    stopProgressDlg();
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                stopProgressDlg();
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.cbtn_video_list_recording:
                // The same list object is handed to config.setSelectMedia, so it is cleared first
                // and the picker always starts from an empty selection.
                if(selectMedia != null && !selectMedia.isEmpty()) {
                    selectMedia.clear();
                }

                // Video mode limits the picker to a single item, and the result arrives in
                // resultCallback.
                FunctionConfig config = initFunctionConfig(FunctionConfig.TYPE_VIDEO);
                PictureConfig.init(config);
                PictureConfig.getPictureConfig().openPhoto(this, resultCallback);
                break;
        }
    }

    /**
     * 处理选择结果回调
     */
    private PictureConfig.OnSelectResultCallback resultCallback = new PictureConfig.OnSelectResultCallback() {
        @Override
        public void onSelectSuccess(List<LocalMedia> resultList) {
            // Only the first selected item is used, which matches the single-item limit set for
            // video.
            selectMedia = resultList;
            if (selectMedia != null && !selectMedia.isEmpty()) {
                try {
                    String videoPath = selectMedia.get(0).getPath();
                    // The thumbnail is taken from the local video and written under a name made
                    // unique by the current time. If writing it fails or the file is missing, the
                    // video is still uploaded without an image.
                    Bitmap bitmap = ThumbnailUtils.createVideoThumbnail(videoPath, MediaStore.Video.Thumbnails.MINI_KIND);
                    String thumbPath = ConstUtil.VIDEO_THUMBNAIL_PATH +  "thumbnail_" + System.currentTimeMillis() + ".jpg";
                    boolean isThumb = FileUtil.saveBitmapTofile(bitmap, thumbPath);
                    File videoFile = new File(videoPath);
                    if (videoFile.exists()) {
                        File fileThumb = new File(thumbPath);
                        if(isThumb && fileThumb.exists()) {
                            uploadVideoFile(videoFile, fileThumb);
                        } else {
                            uploadVideoFile(videoFile, null);
                        }
                    } else {
                        AbToastUtil.showToast(ARApplication.getArApplication(), "上传失败");
                    }

                } catch (Exception e) {
                    AbToastUtil.showToast(ARApplication.getArApplication(), "上传失败");
                }
            }
        }
    };

    private List<LocalMedia> selectMedia = new ArrayList<>();

    /**
     * 选择的界面主题
     * @param selectType
     * @return
     */
    private FunctionConfig initFunctionConfig(int selectType) {
        FunctionConfig config = new FunctionConfig();
        config.setType(selectType);
        config.setCopyMode(0);// 裁剪比例模式
        config.setCompress(false);
        config.setEnablePixelCompress(true);
        config.setEnableQualityCompress(true);
        // Video allows one item and any other type allows nine. selectType is the only input that
        // changes the config.
        if (selectType == FunctionConfig.TYPE_VIDEO) {
            config.setMaxSelectNum(1);
        } else {
            config.setMaxSelectNum(9);
        }
        config.setSelectMode(FunctionConfig.MODE_SINGLE);
        config.setShowCamera(true);
        config.setEnablePreview(false);
        config.setEnableCrop(false);
        config.setPreviewVideo(true);
        config.setRecordVideoDefinition(1);
        config.setRecordVideoSecond(10);
        config.setCropW(0);
        config.setCropH(0);
        config.setCheckNumMode(false);
        config.setCompressQuality(100);// 图片裁剪质量,默认无损压缩
        config.setImageSpanCount(3);// 每行显示个数
        config.setSelectMedia(selectMedia);
        config.setCompressFlag(1);
        config.setCompressW(0);//压缩宽
        config.setCompressH(0);// 压缩高
        config.setThemeStyle(ContextCompat.getColor(this, R.color.title_color)); // 设置相册Activity方法TitleBar背景色
        config.setPreviewColor(ContextCompat.getColor(this, R.color.white));
        config.setCompleteColor(ContextCompat.getColor(this, R.color.white));
        config.setPreviewBottomBgColor(ContextCompat.getColor(this, R.color.title_color));
        config.setBottomBgColor(ContextCompat.getColor(this, R.color.title_color));
        return config;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected void rightButtonClick() {
        if (gridEnclosureAdapter != null) {
            // A position of -1 is treated as nothing chosen, so the user is prompted and nothing
            // is sent.
            if (gridEnclosureAdapter.getPosition() == -1) {
                ConstUtil.showNotifyText(ARApplication.getArApplication(), "请选择视频");
                return;
            }
            List<EnclosureResultBean> list = gridEnclosureAdapter.getAll();
            if (list != null && !list.isEmpty()) {
                // The chosen item is marked as enclosure_type 2 before posting, the same value
                // addVideo sets, so a receiver sees picked and newly uploaded videos alike.
                EnclosureResultBean resultBean = list.get(gridEnclosureAdapter.getPosition());
                if (resultBean != null) {
                    resultBean.enclosure_type = 2;
                    EventBus.getDefault().post(resultBean);
                    // 退出该页面
                    finish();
                }
            }
        }
    }
}
