/*
 * Shows and edits the signed-in user's account profile. initView first renders cached values from
 * preferences through initUserView. initData then asks AccountPresenterCompl for fresh user info,
 * writes it back under the same preference keys and renders again, and onResume repeats the render
 * so values changed on other screens appear on return. onClick sends each row to another screen
 * through ActivityUtil. Changing the avatar is a chain: showSelectHeader opens the album or
 * camera, resultCallback receives the picked image, uploadImage sends it as a file, and
 * upDatePhoto assigns the returned path to the account and caches it.
 */
package com.branetix.ar.activity;

import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.branetix.ar.R;
import com.branetix.ar.api.ArTypeLoader;
import com.branetix.ar.bean.AcountBean;
import com.branetix.ar.bean.FileEntity;
import com.branetix.ar.fragment.SelectAlbumFragment;
import com.branetix.ar.global.ARApplication;
import com.branetix.ar.global.NetParams;
import com.branetix.ar.orther.http.Entity.BaseEntity;
import com.branetix.ar.orther.http.Entity.BaseObserver;
import com.branetix.ar.orther.http.loading.ProgressUtil;
import com.branetix.ar.orther.util.anim.ActivityUtil;
import com.branetix.ar.orther.util.anim.PreferenceUtil;
import com.branetix.ar.orther.view.GlideCircleTransform;
import com.branetix.ar.presenter.AccountPresenterCompl;
import com.branetix.ar.view.AccountView;
import com.luck.pictureselector.picture.model.FunctionConfig;
import com.luck.pictureselector.picture.model.PictureConfig;
import com.luck.pictureselector.smallvideo.camera.util.Log;
import com.yalantis.ucrop.entity.LocalMedia;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;

public class AccountDetailActivity extends BaseActivity implements View.OnClickListener {
    @BindView(R.id.iv_accout_detail_head_img)
    ImageView iv_accout_detail_head_img;
    @BindView(R.id.tv_accout_detail_nickname)
    TextView tv_accout_detail_nickname;
    @BindView(R.id.tv_accout_detail_accout_type)
    TextView tv_accout_detail_accout_type;
    @BindView(R.id.tv_accout_detail_mobile)
    TextView tv_accout_detail_mobile;
    @BindView(R.id.tv_accout_detail_certification)
    TextView tv_accout_detail_certification;
    @BindView(R.id.tv_paypwd)
    TextView tv_paypwd;

    AcountBean acountBean;
    /**
     * After initUserView runs, this holds the masked number, not the raw one; onClick only checks
     * whether it is empty.
     */
    private String accoutMobile;
    @Override
    protected void initView() {
        // The cached profile is shown at once from preferences, and initData then requests fresh
        // values that replace it.
        setViewLayout(R.string.account_detail_activity_title,R.layout.activity_account_detail);
        initUserView();
        initData();
    }
    private void initTitle() {


    }

    @Override
    protected void onResume() {
        super.onResume();
        // Re-reads the preference cache on every resume, so on first start the profile is rendered
        // here as well as in initView.
        initUserView();
    }

    private void initUserView() {
        // Every value defaults to an empty string, so a missing key falls into the else branches
        // below.
        String photo = PreferenceUtil.getPreference(ARApplication.getArApplication()).getStringPreference("photo", "");
        String name = PreferenceUtil.getPreference(ARApplication.getArApplication()).getStringPreference("name", "");
        String accoutType = PreferenceUtil.getPreference(ARApplication.getArApplication()).getStringPreference("membertype", "");
        accoutMobile = PreferenceUtil.getPreference(ARApplication.getArApplication()).getStringPreference("mobile", "");
        String certification = PreferenceUtil.getPreference(ARApplication.getArApplication()).getStringPreference("iscertification", "");
        String password = PreferenceUtil.getPreference(ARApplication.getArApplication()).getStringPreference("paypwd", "");
        tv_accout_detail_nickname.setText(name);
        // Only membertype "2" selects the first label; any other value, including empty, selects
        // the second.
        if(accoutType.equals("2")){
            tv_accout_detail_accout_type.setText("商家");
        }else{
            tv_accout_detail_accout_type.setText("普通会员");
        }
        // Keeps the first three and last four characters, e.g. 12345678901 becomes 123****8901. An
        // empty number leaves the label untouched and the field empty.
        if(!accoutMobile.equals("")){
            accoutMobile = accoutMobile.substring(0,3) + "****" + accoutMobile.substring(accoutMobile.length()-4,accoutMobile.length());
            tv_accout_detail_mobile.setText(accoutMobile);
        }
        // The recognised codes are "1", "2" and "8"; any other value, including a missing key,
        // shows the last label.
        if(certification.equals("1")){
            tv_accout_detail_certification.setText("审核中");
        }else if(certification.equals("2")){
            tv_accout_detail_certification.setText("末通过");
        }else if(certification.equals("8")){
            tv_accout_detail_certification.setText("已认证");
        }else{
            tv_accout_detail_certification.setText("未认证");
        }
        // Loads through the application context. An empty or failing photo URL shows the default
        // portrait, and the circle transform crops the image round.
        Glide.with(ARApplication.getArApplication())
                .load(photo).crossFade().placeholder(R.drawable.default_head_portrait)
                .error(R.drawable.default_head_portrait)
                .transform(new GlideCircleTransform(this)).into(iv_accout_detail_head_img);
        // Only the exact value "0" shows the set-password text; an empty or any other value shows
        // the change-password text.
        if ("0".equals(password)) {
            tv_paypwd.setText("设置支付密码");
        } else {
            tv_paypwd.setText("修改支付密码");
        }
    }

    private void initData() {
        // The view callback links the presenter back to this screen. The loading hooks show and
        // hide this activity's progress dialog, and updateView receives the parsed result.
        AccountPresenterCompl accountPresenterCompl = new AccountPresenterCompl(AccountDetailActivity.this, new AccountView() {
            @Override
            public void startLoadingView() {
                showProgressDlg();
            }

            @Override
            public void hideLoadingView() {
                stopProgressDlg();
            }

            @Override
            public void updateView(Object objectBean) {

                // The cast expects the presenter to pass an AcountBean. A null bean or a missing
                // result leaves the cache and views unchanged.
                acountBean = (AcountBean) objectBean;
                if (acountBean != null && acountBean.getResult() != null) {
                    // Each value is written under the key initUserView reads, so the render below
                    // and later resumes show the server's values; bankcard is also read later by
                    // onClick.
                    PreferenceUtil.getPreference(ARApplication.getArApplication()).setStringPreference("photo", acountBean.getResult().getPhoto());
                    PreferenceUtil.getPreference(ARApplication.getArApplication()).setStringPreference("name", acountBean.getResult().getName());
                    PreferenceUtil.getPreference(ARApplication.getArApplication()).setStringPreference("membertype", acountBean.getResult().getMembertype());
                    PreferenceUtil.getPreference(ARApplication.getArApplication()).setStringPreference("mobile", acountBean.getResult().getMobile());
                    PreferenceUtil.getPreference(ARApplication.getArApplication()).setStringPreference("iscertification", acountBean.getResult().getIscertification());
                    PreferenceUtil.getPreference(ARApplication.getArApplication()).setStringPreference("bankcard", acountBean.getResult().getBankcard());
                    PreferenceUtil.getPreference(ARApplication.getArApplication()).setStringPreference("addr", acountBean.getResult().getAddr());
                    PreferenceUtil.getPreference(ARApplication.getArApplication()).setStringPreference("paypwd", acountBean.getResult().getPaypwd());
                    initUserView();
                }
            }

            @Override
            public void showError(String errMsg) {

            }
        });
        // memloginid defaults to empty, so without a stored id the request is sent with an empty
        // id.
        String userId = PreferenceUtil.getPreference(ARApplication.getArApplication()).getStringPreference("memloginid", "");
        accountPresenterCompl.getUserInfo(userId);
    }

    @Override
    public void onClick(View v) {
        // Views not listed fall through to default and do nothing.
        switch (v.getId()) {
            case R.id.layout_account_detail_header:
                showSelectHeader();
                break;
            case R.id.layout_accout_detail_nickname:
                ActivityUtil.startEditNickNameActivity(this);
                break;
            case R.id.account_detail_bind_mobile:
                // Uses the masked field set by initUserView, where only emptiness matters. A
                // stored number opens the change-number screen; no number opens the register
                // screen with argument 3.
                if(!accoutMobile.equals("")){
                    ActivityUtil.updateMobileActivity(this);
                }else{
                    ActivityUtil.startRegisterActivity(this, 3, null);
                }
                break;
            case R.id.layout_account_detail_authentication:
                ActivityUtil.startAuthenticationActivity(this);
                break;
            case R.id.layout_accout_detail_bind_bankcard:
                // Defaults to "0" here, unlike the empty defaults in initUserView, so a missing
                // key is treated the same as having no bound card.
                String bankcard = PreferenceUtil.getPreference(ARApplication.getArApplication()).getStringPreference("bankcard", "0");
                if ("0".equals(bankcard)) {
                    ActivityUtil.startBindBankcardActivity(this);
                } else {
                    ActivityUtil.startBankcardDetailActivity(this);
                }
                break;
            case R.id.layout_add_receiver_address:
                ActivityUtil.startReceiverAddress(this);
                break;
            case R.id.al_update_loginpwd:
                ActivityUtil.updateLoginPWDActivity(this);
                break;
            case R.id.layout_account_detail_up_balance_psw:
                ActivityUtil.startSetBalancePswActivity(this, 0);
                break;
            case R.id.btn_unlogin:
                ActivityUtil.unlogin(this);
                // After logging out, posts an empty UserBean on the default EventBus for
                // subscribers to that type; upDatePhoto posts the same event after an avatar
                // change.
                EventBus.getDefault().post(new AcountBean.UserBean());
                break;
            default:
                break;
        }
    }

    private void showSelectHeader() {
        // Both choices build the same image config, pass it to PictureConfig.init, and then ask
        // getPictureConfig() to open the album or the camera. Either way the picked result goes to
        // resultCallback.
        SelectAlbumFragment selectAlbumFragment = new SelectAlbumFragment();
        selectAlbumFragment.setOnSelectClickListener(new SelectAlbumFragment.OnSelectClickListener() {
            @Override
            public void OnOpenAlbum(SelectAlbumFragment dialogFragment) {
                FunctionConfig config = initFunctionConfig(FunctionConfig.TYPE_IMAGE);
                PictureConfig.init(config);
                PictureConfig.getPictureConfig().openPhoto(AccountDetailActivity.this, resultCallback);
            }

            @Override
            public void OnOpenCamera(SelectAlbumFragment dialogFragment) {
                FunctionConfig config = initFunctionConfig(FunctionConfig.TYPE_IMAGE);
                PictureConfig.init(config);
                PictureConfig.getPictureConfig().startOpenCamera(AccountDetailActivity.this, resultCallback);
            }
        });
        selectAlbumFragment.show(getSupportFragmentManager(), "SelectAlbumFragment");
    }

    private FunctionConfig initFunctionConfig(int selectType) {
        // Builds a new config on each call, varying only by selectType; the colour lookups use
        // this activity as the Context.
        FunctionConfig config = new FunctionConfig();
        // 图片或视频
        config.setType(selectType);
        // copy模式
        config.setCopyMode(11);
        // 是否压缩图片
        config.setCompress(true);
        // 开启像素压缩
        config.setEnablePixelCompress(true);
        // 开启质量压缩
        config.setEnableQualityCompress(true);

        // Both branches set a limit of one, so the picker returns a single item for either type,
        // and resultCallback relies on this by reading index 0.
        if (selectType == FunctionConfig.TYPE_VIDEO) {
            // 最多图片或视频张数
            config.setMaxSelectNum(1);
        } else
            config.setMaxSelectNum(1);

        // 选择模式
        config.setSelectMode(FunctionConfig.MODE_MULTIPLE);
        // 是否显示相机
        config.setShowCamera(false);
        // 是否可预览
        config.setEnablePreview(false);
        // 是否开启裁剪
        config.setEnableCrop(true);
        // 是否开启预览视频
        config.setPreviewVideo(true);
        // 录制视频清晰度
        config.setRecordVideoDefinition(1);
        //  设置视频录制的最长时间_单位秒
        config.setRecordVideoSecond(10);
        // 裁剪宽度
        config.setCropW(100);
        // 裁剪高度
        config.setCropH(100);
        // 选择计数模式
        config.setCheckNumMode(false);
        // 压缩质量
        config.setCompressQuality(100);
        //每行个数
        config.setImageSpanCount(3);
        //压缩方式
        config.setCompressFlag(2);
        //压缩宽度
        config.setCompressW(0);
        //压缩高度
        config.setCompressH(0);
        //主题颜色
        config.setThemeStyle(ContextCompat.getColor(this, R.color.title_color));
        //预览颜色
        config.setPreviewColor(ContextCompat.getColor(this, R.color.white));
        //完成按钮颜色
        config.setCompleteColor(ContextCompat.getColor(this, R.color.white));
        //预览界面底部背景色
        config.setPreviewBottomBgColor(ContextCompat.getColor(this, R.color.title_color));
        //选择图片页面底部背景色
        config.setBottomBgColor(ContextCompat.getColor(this, R.color.title_color));
        return config;
    }

    //选择图片回调
    private PictureConfig.OnSelectResultCallback resultCallback = new PictureConfig.OnSelectResultCallback() {
        @Override
        public void onSelectSuccess(List<LocalMedia> resultList) {
            // Uploads only the first picked item and only when it has a compressed path; with no
            // compressed output nothing happens and no message is shown.
            Log.e("result", resultList.size() + "");
            if (resultList.get(0).getCompressPath() != null) {
                // Wrapped in a list because uploadImage and NetParams.uploadFile take a list of
                // files.
                List<File> files = new ArrayList<File>();
                files.add(new File(resultList.get(0).getCompressPath()));
                uploadImage(files);
            }
        }
    };

    /**
     * 上传图片
     *
     * @param files
     */
    public void uploadImage(List<File> files) {
        // Uses ProgressUtil's dialog rather than the activity's own, and both outcomes below close
        // it.
        ProgressUtil.showProgressDlg(this);
        Map<String, RequestBody> params = NetParams.getInstance().uploadFile(files);
        ArTypeLoader.filehandler(
                params,
                new BaseObserver<FileEntity>() {
                    @Override
                    public void onSuccess(FileEntity value) {
                        ProgressUtil.stopProgressDlg();
                        // Only retCode "0000" goes on to upDatePhoto with the server's filePath;
                        // any other code just closes the dialog with no message.
                        if (value != null && value.getRetCode().equals("0000")) {
                            upDatePhoto(value.getFilePath());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // The base handling runs first, then the dialog is closed.
                        super.onError(e);
                        ProgressUtil.stopProgressDlg();
                    }
                });
    }

    /**
     * 用户更换图片
     *
     * @param path
     */
    private void upDatePhoto(final String path) {
        // Second step of an avatar change: assigns the uploaded file's server path to the user's
        // account.
        AccountPresenterCompl accountPresenterCompl = new AccountPresenterCompl(AccountDetailActivity.this, new AccountView() {

            @Override
            public void startLoadingView() {
                showProgressDlg();

            }

            @Override
            public void hideLoadingView() {
                stopProgressDlg();
            }

            @Override
            public void updateView(Object objectBean) {

                BaseEntity baseEntity = (BaseEntity) objectBean;
                // On "0000" the path is cached under photo so initUserView shows it on the next
                // resume. The image is also reloaded right away, and the same UserBean event as
                // logout is posted.
                if (baseEntity.getRetCode().equals("0000")) {
                    PreferenceUtil.getPreference(ARApplication.getArApplication()).setStringPreference("photo", path);
                    Toast.makeText(AccountDetailActivity.this, "头像上传成功", Toast.LENGTH_SHORT).show();
                    Glide.with(ARApplication.getArApplication())
                            .load(path).crossFade().placeholder(R.drawable.default_head_portrait)
                            .error(R.drawable.default_head_portrait)
                            .transform(new GlideCircleTransform(AccountDetailActivity.this)).into(iv_accout_detail_head_img);

                    EventBus.getDefault().post(new AcountBean.UserBean());
                } else {
                    Toast.makeText(AccountDetailActivity.this, "头像上传失败", Toast.LENGTH_SHORT).show();
                }

            }

            @Override
            public void showError(String errMsg) {

            }
        });
        // Same memloginid lookup as initData, so an absent id is sent as empty.
        String userId = PreferenceUtil.getPreference(ARApplication.getArApplication()).getStringPreference("memloginid", "");
        accountPresenterCompl.UpdatePhoto(userId, path);
    }

}
