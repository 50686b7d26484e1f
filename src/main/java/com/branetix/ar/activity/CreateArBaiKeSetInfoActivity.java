/*
 * Runs the last step of creating or editing an AR encyclopedia entry. The screen records whether
 * the entry carries a location and, if so, which address and coordinates. Those can come from a
 * location fix, from a map picker's PositionBean event, or from the entry being edited. On submit
 * it runs a chain: upload the scan image (or reuse an earlier result). For binding type "1" it
 * then uploads or collects the picture files and registers an image-and-text record. Finally it
 * posts message 1 so the handler calls the presenter's add or update. Each step writes its result
 * into arBaiKeDetailsBean, and every failure path closes the progress dialog.
 */
package com.branetix.ar.activity;

import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.amap.api.location.AMapLocation;
import com.jalvazo.customerview.autolayout.AutoRadioGroup;
import com.jalvazo.customerview.carouseview.CarouseButton;
import com.branetix.ar.R;
import com.branetix.ar.api.ArTypeLoader;
import com.branetix.ar.bean.ArBaiKeClassifBean;
import com.branetix.ar.bean.ArBaiKeDetailsBean;
import com.branetix.ar.bean.EnclosureBean;
import com.branetix.ar.bean.FileEntity;
import com.branetix.ar.bean.MyBaiKeBean;
import com.branetix.ar.bean.MyBaiKeDetailsBean;
import com.branetix.ar.bean.PositionBean;
import com.branetix.ar.bean.UploadImage;
import com.branetix.ar.event.EventType;
import com.branetix.ar.global.ARApplication;
import com.branetix.ar.global.NetParams;
import com.branetix.ar.orther.http.Entity.BaseEntity;
import com.branetix.ar.orther.http.Entity.BaseObserver;
import com.branetix.ar.orther.util.anim.AbToastUtil;
import com.branetix.ar.orther.util.anim.ActivityUtil;
import com.branetix.ar.orther.util.anim.AppManager;
import com.branetix.ar.orther.util.anim.LocationHelper;
import com.branetix.ar.orther.util.anim.PreferenceUtil;
import com.branetix.ar.orther.widgets.dialog.CustomDialog;
import com.branetix.ar.presenter.ArBaiKePresenterCompl;
import com.branetix.ar.presenter.UploadARScanPresenterCompl;
import com.branetix.ar.view.ArBaiKeView;
import com.branetix.ar.view.UploadARScanView;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 *
 * 创建完AR百科的设置信息界面
 */

public class CreateArBaiKeSetInfoActivity extends BaseActivity implements View.OnClickListener, ArBaiKeView, LocationHelper.OnLocationListener {
    //返回按钮
    @BindView(R.id.cbtn_create_ar_baike_setinfo_return)
    CarouseButton cbtn_create_ar_baike_setinfo_return;
    //提交按钮
    @BindView(R.id.cbtn_create_ar_baike_setinfo_submit)
    CarouseButton cbtn_create_ar_baike_setinfo_submit;
    //选择地址
    @BindView(R.id.rl_create_ar_baike_setinfo_select_address)
    RelativeLayout rl_create_ar_baike_setinfo_select_address;
    //地址
    @BindView(R.id.tv_create_arbaike_setinfo_address)
    TextView tv_create_arbaike_setinfo_address;
    //地址信息视图布局
    @BindView(R.id.ll_create_ar_baike_setinfo_address_view)
    LinearLayout ll_create_ar_baike_setinfo_address_view;
    //选择活动
    @BindView(R.id.rl_create_arbaike_setinfo_select_activity)
    RelativeLayout rl_create_arbaike_setinfo_select_activity;
    //活动类型
    @BindView(R.id.tv_create_arbaike_setinfo_activity_types)
    TextView tv_create_arbaike_setinfo_activity_types;
    //含有地理位置信息是否 是（radiobutton）
    @BindView(R.id.iv_create_arbaike_setinfo_address_yes)
    ImageView iv_create_arbaike_setinfo_address_yes;
    //含有地理位置信息是否 是（selector）
    @BindView(R.id.ll_create_arbaike_setinfo_address_yes)
    LinearLayout ll_create_arbaike_setinfo_address_yes;
    //含有地理位置信息是否 否（radiobutton）
    @BindView(R.id.iv_create_arbaike_setinfo_address_no)
    ImageView iv_create_arbaike_setinfo_address_no;
    //含有地理位置信息是否 否（selector）
    @BindView(R.id.ll_create_arbaike_setinfo_address_no)
    LinearLayout ll_create_arbaike_setinfo_address_no;
    //是否参加活动的RadioGroup
    @BindView(R.id.rg_create_arbaike_setinfo_activity)
    AutoRadioGroup rg_create_arbaike_setinfo_activity;
    //参加活动---》》》否
    @BindView(R.id.rb_create_arbaike_setinfo_activity_no)
    RadioButton rb_create_arbaike_setinfo_activity_no;
    //参加活动---》》》是
    @BindView(R.id.rb_create_arbaike_setinfo_activity_yes)
    RadioButton rb_create_arbaike_setinfo_activity_yes;
    //设置信息的内容视图
    @BindView(R.id.ll_create_arbaike_setinfo_activity_view)
    RelativeLayout ll_create_arbaike_setinfo_activity_view;

    //设置AR百科信息逻辑
    private ArBaiKePresenterCompl arBaiKePresenterCompl;
    /**
     * Entry passed in through the intent; the upload steps write bk_imgname, bk_imgurl and
     * picTypeId into it, and addAndUpdateBaike reads the final values from it.
     */
    private ArBaiKeDetailsBean arBaiKeDetailsBean;

    /**
     * Only "1" counts as "has address" in setAddressRadioView; it is sent to the add or update
     * call as it stands.
     */
    private String isdw = "0";//百科是否具有地址信息
    private String ishd = "0";//活动类型是否选择（0-不参与，1-参与）
    /**
     * Coordinates are kept as strings and stay empty until a location fix, a map-picker event or
     * the edited entry fills them; they are sent whatever isdw is.
     */
    private String latitude = "";//纬度
    private String longitude = "";//经度
    /**
     * Passed unchanged to both the add and the update calls.
     */
    private String activity_ids_json = "";
    /**
     * Cache of a successful scan-image upload; once both name and URL are set, a later submit
     * skips the upload and goes straight to secondSteps, for example after a later step failed.
     */
    private String uploaded_bk_imgname = "";
    private String uploaded_bk_imgurl = "";

    @Override
    protected void initView() {
        // The layout must be set before ButterKnife binds the views, and binding must come before
        // setListener touches them. Listeners are registered before initData can start locating,
        // so the first fix is not lost.
        setViewLayout(R.string.creeate_baike_title, R.layout.activity_create_ar_baike_setinfo);
        ButterKnife.bind(CreateArBaiKeSetInfoActivity.this);
        initTitle();
        setListener();
        initData(111);
    }

    private void initTitle() {
    }

    /**
     * Reads the entry from the "intent_bundle" extra under "intent_object". For an edit it
     * restores the saved address settings. Otherwise it defaults to "no address" and starts
     * locating, so an address is ready if the user switches to yes.
     */
    private void initData(int loadingState) {
        Bundle bundle = getIntent().getBundleExtra("intent_bundle");
         arBaiKeDetailsBean = (ArBaiKeDetailsBean) bundle.getSerializable("intent_object");
        ishd = bundle.getString("ishd");
        ishd = "0";
        if(TextUtils.equals("UpdateBaike",arBaiKeDetailsBean.action)){

            setBaikeInfo(arBaiKeDetailsBean);
        }else{

            setAddressRadioView("0");
            //地址定位
            LocationHelper.sharedInstance(CreateArBaiKeSetInfoActivity.this.getActivity()).startLocation();
        }
        // The presenter reports back through this activity's updateView, hideLoadingView and
        // showError; it is only used after submit.
        arBaiKePresenterCompl = new ArBaiKePresenterCompl(this, this);
    }

    private void setListener() {
        // The location listener is shared through LocationHelper's instance, so it must be set
        // before startLocation is called in initData.
        LocationHelper.sharedInstance(CreateArBaiKeSetInfoActivity.this.getActivity()).setOnLocationListener(this);
        // Paired with the unregister in onDestroy; it enables onEventMainThread to receive the
        // address picked on the map screen.
        EventBus.getDefault().register(CreateArBaiKeSetInfoActivity.this);
        cbtn_create_ar_baike_setinfo_return.setOnClickListener(this);
        cbtn_create_ar_baike_setinfo_submit.setOnClickListener(this);
        rl_create_ar_baike_setinfo_select_address.setOnClickListener(this);
        rl_create_arbaike_setinfo_select_activity.setOnClickListener(this);
        ll_create_arbaike_setinfo_address_yes.setOnClickListener(this);
        ll_create_arbaike_setinfo_address_no.setOnClickListener(this);

    }

    /**
     * Stores the flag and swaps the two images so the chosen option shows the "yes" drawable. The
     * address section is visible only for "1"; "0", null or any other value takes the else branch
     * and hides it.
     */
    private void setAddressRadioView(String isAddress) {
        isdw = isAddress;
        if(TextUtils.equals("1",isAddress)){
            iv_create_arbaike_setinfo_address_yes.setImageResource(R.drawable.create_arbaike_radio_yes);
            iv_create_arbaike_setinfo_address_no.setImageResource(R.drawable.create_arbaike_radio_no);
            ll_create_ar_baike_setinfo_address_view.setVisibility(View.VISIBLE);
        }else{
            iv_create_arbaike_setinfo_address_yes.setImageResource(R.drawable.create_arbaike_radio_no);
            iv_create_arbaike_setinfo_address_no.setImageResource(R.drawable.create_arbaike_radio_yes);
            ll_create_ar_baike_setinfo_address_view.setVisibility(View.GONE);
        }
    }
    /** 回显百科相关信息  */
    private void setBaikeInfo(ArBaiKeDetailsBean arBaiKeDetailsBean){
         // Restores the flag, the address text and the coordinates from the entry, so an update
         // that changes nothing sends the saved location back.
         if(arBaiKeDetailsBean!=null){
             setAddressRadioView(arBaiKeDetailsBean.isdw);
             tv_create_arbaike_setinfo_address.setText(arBaiKeDetailsBean.address);
             latitude = arBaiKeDetailsBean.latitude;
             longitude = arBaiKeDetailsBean.longitude;
         }
    }
    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.ll_create_arbaike_setinfo_address_yes:
                // Locating starts only when the address text is empty, so a picked or restored
                // address is kept; a fix that arrives later still overwrites the text in
                // locationSuccess.
                setAddressRadioView("1");
                if(TextUtils.isEmpty(tv_create_arbaike_setinfo_address.getText().toString())){
                    //地址定位
                    LocationHelper.sharedInstance(CreateArBaiKeSetInfoActivity.this.getActivity()).startLocation();
                }
                break;
            case R.id.ll_create_arbaike_setinfo_address_no:
                setAddressRadioView("0");
                break;
            case R.id.rl_create_ar_baike_setinfo_select_address:
                // The picker receives the current address text; the chosen place comes back as a
                // PositionBean event handled by onEventMainThread.
                ActivityUtil.startMapActivity(CreateArBaiKeSetInfoActivity.this.getActivity(),tv_create_arbaike_setinfo_address.getText().toString(),1);
                break;
            case R.id.cbtn_create_ar_baike_setinfo_return:
                finish();
                break;
            case R.id.cbtn_create_ar_baike_setinfo_submit:
                // With no entry, submit does nothing.
                if(arBaiKeDetailsBean!=null){
                    if(TextUtils.equals("UpdateBaike",arBaiKeDetailsBean.action)){
                        // When isUpdateBkImgurl is true, the entry's existing image name and URL
                        // are passed on as they are and no upload happens.
                        if(arBaiKeDetailsBean.isUpdateBkImgurl){
                            showProgressDlg("", "正在上传...");
                            secondSteps(arBaiKeDetailsBean.bk_imgname, arBaiKeDetailsBean.bk_imgurl);
                        }else{
                            // Otherwise bk_imgurl is read as a local file path and uploaded. If
                            // that file does not exist, no upload request is made and the failure
                            // is shown.
                            uploadScanninggGraph(arBaiKeDetailsBean.bk_imgurl);
                        }

                    }else{
                        // Creating always goes through uploadScanninggGraph, which reuses the
                        // cached upload on a repeated submit.
                        uploadScanninggGraph(arBaiKeDetailsBean.bk_imgurl);
                    }
                }

                break;
        }
    }

    @Override
    public void locationSuccess(AMapLocation aMapLocation) {
        // The POI name becomes the address text; coordinates pass through String.valueOf, so 31.23
        // becomes "31.23".
        if(aMapLocation!=null){
            tv_create_arbaike_setinfo_address.setText(aMapLocation.getPoiName());
            latitude = String.valueOf(aMapLocation.getLatitude());
            longitude = String.valueOf(aMapLocation.getLongitude());
        }
    }

    /**
     * A failed fix is ignored, and the address text and coordinates keep their previous values.
     */
    @Override
    public void locationFailed(AMapLocation aMapLocation) {

    }
    /**
     * 上传AR扫描图网络请求（已上传过则直接进行下一步）
     * @param img_url 图片路径
     */
    private void uploadScanninggGraph(String img_url) {
        // The dialog is shown before any branch, so every later path has to end in
        // stopProgressDlg, either directly or through message 2 or hideLoadingView.
        showProgressDlg("", "正在上传...");
        if(TextUtils.isEmpty(uploaded_bk_imgname)||TextUtils.isEmpty(uploaded_bk_imgurl)){
            UploadARScanPresenterCompl uploadARScanPresenterCompl = new UploadARScanPresenterCompl(getActivity(), new UploadARScanView() {
                @Override
                public void startLoadingView() {

                }

                @Override
                public void hideLoadingView() {
                }

                @Override
                public void updateView(UploadImage value) {
                    if(value != null){
                        // Result code "0" means the upload succeeded and getResultData holds the
                        // image URL.
                        if(TextUtils.equals("0",value.getResultCode())){
                            try {
                                // The name is the part after "/img/" with ".jpg" removed and
                                // trimmed, so ".../img/abc123.jpg" gives "abc123". A URL without
                                // "/img/" throws on index 1, and the catch closes the dialog
                                // without a toast.
                                String bk_imgname = value.getResultData().split("/img/")[1];
                                bk_imgname = bk_imgname.replace(".jpg","").trim();
                                // Caching before secondSteps means a retry after a later failure
                                // does not upload the image again.
                                uploaded_bk_imgname = bk_imgname;
                                uploaded_bk_imgurl = value.getResultData();
                                secondSteps(bk_imgname, value.getResultData());
                            }catch (Exception e ){
                                stopProgressDlg();
                            }
                        }else{
                            stopProgressDlg();
                        }

                    }else{
                        stopProgressDlg();
                    }
                }

                @Override
                public void showError(String errMsg) {
                    // The error is routed through the handler as message 2, which closes the
                    // dialog and shows the failure toast on the handler's thread.
                    Message message = new Message();
                    message.what = 2;
                    mHandler.sendMessage(message);

                }
            });
            File file = new File(img_url);
            if(file.exists()){
                uploadARScanPresenterCompl.uploadARScan(file);
            }else{
                mHandler.sendEmptyMessage(2);
            }
        }else{
            secondSteps(uploaded_bk_imgname, uploaded_bk_imgurl);
        }

    }
    /**
     * Writes the scan-image name and URL into the entry, then branches on bindingtype. Only "1"
     * needs picture handling first; any other type posts message 1 at once.
     */
    private void secondSteps(String bk_imgname, String bk_imgurl) {
        if(arBaiKeDetailsBean!=null){
            arBaiKeDetailsBean.bk_imgname = bk_imgname;
            arBaiKeDetailsBean.bk_imgurl = bk_imgurl;
                if(TextUtils.equals("1",arBaiKeDetailsBean.bindingtype)){

                    if(arBaiKeDetailsBean.typeidlist!=null &&!arBaiKeDetailsBean.typeidlist.isEmpty()){
                        StringBuffer stringBuffer = new StringBuffer();
                        int length = arBaiKeDetailsBean.typeidlist.size();
                        List<File> files  = new ArrayList<>();
                        for(int i = 0; i < length; i++){
                            // picture_pource 0 marks a local file that still needs uploading; any
                            // other value means fenmianimg is already a remote path.
                            if(arBaiKeDetailsBean.typeidlist.get(i).picture_pource == 0){
                                files.add(new File(arBaiKeDetailsBean.typeidlist.get(i).fenmianimg));
                            }else{
                                stringBuffer.append(arBaiKeDetailsBean.typeidlist.get(i).fenmianimg+",");
                            }
                        }
                        // If any local file exists, uploadImage takes over and collects the remote
                        // paths again itself. Otherwise the remote list is sent with its trailing
                        // comma removed, so "a,b," becomes "a,b". An empty result closes the
                        // dialog without a toast.
                        if(files!=null&&!files.isEmpty()){
                            uploadImage(files);
                        }else if(stringBuffer!=null&& !TextUtils.isEmpty(stringBuffer.toString())){
                            String imglist = stringBuffer.toString();
                            imglist = imglist.substring(0, imglist.length() - 1);
                            addImageAndText(arBaiKeDetailsBean.picTypeId,arBaiKeDetailsBean.bk_title,
                                    imglist,arBaiKeDetailsBean.bk_content);
                        }else{
                            stopProgressDlg();
                        }
                    }else{
                        stopProgressDlg();
                    }


                }else{
                    Message message = new Message();
                    message.what = 1;
                    mHandler.sendMessage(message);

                }


        }else{
            stopProgressDlg();
        }


    }
    /**
     * Uploads the local picture files as one multipart request built by NetParams. On return code
     * "0000" it joins the remote paths with the returned file path and registers the
     * image-and-text record.
     */
    public void uploadImage(List<File> fileList){
        Map<String, RequestBody> map =  NetParams.getInstance().uploadFile(fileList);
        ArTypeLoader.filehandler(map,new BaseObserver<FileEntity>(){
            @Override
            public void onSuccess(FileEntity value) {
                if(value!=null){
                    if(value.getRetCode().equals("0000")){
                        if(arBaiKeDetailsBean!=null){
                        StringBuffer stringBuffer = new StringBuffer();
                            if(arBaiKeDetailsBean.typeidlist!=null &&!arBaiKeDetailsBean.typeidlist.isEmpty()) {
                                int length = arBaiKeDetailsBean.typeidlist.size();

                                    for(int i = 0; i < length; i++){
                                        // Only items with picture_pource exactly 1 are collected
                                        // here, each followed by a comma. That way the appended
                                        // file path closes the list: remote "a" and "b" plus
                                        // upload "c" give "a,b,c".
                                        if(arBaiKeDetailsBean.typeidlist.get(i).picture_pource == 1){
                                            stringBuffer.append(arBaiKeDetailsBean.typeidlist.get(i).fenmianimg+",");
                                        }
                                    }

                            }
                            stringBuffer.append(value.getFilePath());
                            addImageAndText(arBaiKeDetailsBean.picTypeId,arBaiKeDetailsBean.bk_title,stringBuffer.toString(),arBaiKeDetailsBean.bk_content);

                        }else{
                            stopProgressDlg();

                        }


                    }else{
                        // A non-"0000" return code closes the dialog without a toast, unlike
                        // onError.
                        stopProgressDlg();

                    }
                }else{
                    stopProgressDlg();

                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                stopProgressDlg();
                AbToastUtil.showToast(ARApplication.getArApplication(), R.string.creeate_baike_fail);

            }

        });


    }
    /** 创建图片 */
    public void addImageAndText(String id, String title,String img, String imginfo) {
        // The login id defaults to an empty string when no preference is stored.
        String memloginid = PreferenceUtil.getPreference(ARApplication.getArApplication()).getStringPreference("memloginid", "");
        Map<String,String> map =  NetParams.getInstance().addImageAndText("pic",id,"add",title,img,imginfo,memloginid);
        ArTypeLoader.addImageAndText(map,new BaseObserver<EnclosureBean>(){

            @Override
            public void onSuccess(EnclosureBean value) {
                if(value!=null){
                    if(value.getRetCode().equals("0000")){
                      if(value.result!=null&& !value.result.isEmpty()){
                          if(arBaiKeDetailsBean!=null){
                              // The id of the first returned record becomes picTypeId, which
                              // addAndUpdateBaike sends as typeId for bindingtype "1".
                              arBaiKeDetailsBean.picTypeId = value.result.get(0).id;

                              Message message = new Message();
                              message.what = 1;
                              mHandler.sendMessage(message);

                          }else{
                              stopProgressDlg();

                          }
                      }else{
                          stopProgressDlg();

                      }
                    }else{
                        stopProgressDlg();

                    }
                }else{
                    stopProgressDlg();

                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                stopProgressDlg();
                AbToastUtil.showToast(ARApplication.getArApplication(), R.string.creeate_baike_fail);

            }

        });

    }
    /**
     * Created as a field with no Looper argument, so it is bound to the thread that builds the
     * activity. Network callbacks reach the final request and the failure toast through it.
     * Message 1 leaves the progress dialog open; closing it is left to hideLoadingView.
     */
    private Handler mHandler = new Handler() {
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1:

                   addAndUpdateBaike();
                    break;
                case 2:
                    stopProgressDlg();
                    AbToastUtil.showToast(ARApplication.getArApplication(), R.string.creeate_baike_fail);
                    break;
                default:
                    break;
            }
        }

    };

    /**
     * 添加或修改百科信息
     */
    private void addAndUpdateBaike() {
        String typeId = "";
        if(arBaiKeDetailsBean!=null){
            if(TextUtils.equals("1",arBaiKeDetailsBean.bindingtype)){

                typeId = arBaiKeDetailsBean.picTypeId;
            }else  if(TextUtils.equals("2",arBaiKeDetailsBean.bindingtype)){
                typeId = arBaiKeDetailsBean.videoTypeid;
            }else if(TextUtils.equals("3",arBaiKeDetailsBean.bindingtype)){
                typeId = arBaiKeDetailsBean.modelTypeId;
            }else if(TextUtils.equals("4",arBaiKeDetailsBean.bindingtype)){
                typeId = arBaiKeDetailsBean.panoramaVideotypeId;
            }
            if(TextUtils.equals("UpdateBaike",arBaiKeDetailsBean.action)){//修改
                arBaiKePresenterCompl.updateArBaiKe(arBaiKeDetailsBean.id,arBaiKeDetailsBean.bk_imgurl,arBaiKeDetailsBean.bk_imgname,arBaiKeDetailsBean.bk_cataid
                        ,arBaiKeDetailsBean.bk_cataname,arBaiKeDetailsBean.bindingtype,arBaiKeDetailsBean.bk_title,isdw,longitude,latitude,
                        tv_create_arbaike_setinfo_address.getText().toString(),ishd,typeId,activity_ids_json);
            }else{//添加
                String memloginid = PreferenceUtil.getPreference(ARApplication.getArApplication()).getStringPreference("memloginid", "");
                arBaiKePresenterCompl.addArBaiKe(arBaiKeDetailsBean.bk_imgurl,arBaiKeDetailsBean.bk_imgname,memloginid,arBaiKeDetailsBean.bk_cataid
                        ,arBaiKeDetailsBean.bk_cataname,arBaiKeDetailsBean.bindingtype,arBaiKeDetailsBean.bk_title,isdw,longitude,latitude,
                         tv_create_arbaike_setinfo_address.getText().toString(),ishd,typeId,activity_ids_json);
            }

        }

    }
    /**
     * EventBus监听选择的地址
     * @param position 地址位置
     */
    @Subscribe
    public void onEventMainThread(PositionBean position){
        if(position!=null){
            tv_create_arbaike_setinfo_address.setText(position.getAddress_name());
            latitude = String.valueOf(position.getLatitude());
            longitude = String.valueOf(position.getLongitude());
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Matches the register call in setListener, so the destroyed activity no longer receives
        // PositionBean events.
        EventBus.getDefault().unregister(CreateArBaiKeSetInfoActivity.this);

    }

    @Override
    public void startLoadingView() {

    }

    @Override
    public void hideLoadingView() {
        // Closes the progress dialog opened on submit.
        stopProgressDlg();
    }

    @Override
    public void updateView(BaseEntity value) {
        // Only return code "0000" shows the confirmation; any other code leaves the screen as it
        // is. The confirm button opens the user's entry list and closes the earlier creation and
        // details screens. It then posts a "Refresh" event and finishes this activity.
        if(value!=null && value.getRetCode().equals("0000")){
            String message;
            if(TextUtils.equals("UpdateBaike",arBaiKeDetailsBean.action)){//修改
                message = "您修改的百科内容已提交，请等待审核! \n审核时间为1-3个工作日";
            }else{//添加
                message = "您创建的百科内容已提交，请等待审核! \n审核时间为1-3个工作日";
            }
            CustomDialog.Builder builder = new CustomDialog.Builder(getActivity());
            builder.setMessage(message);
            builder.setTitle("");
            builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                    ActivityUtil.startMyBaiKeActivity(getActivity());
                    AppManager.getInstance().killActivity(CreateArBaiKeActivity.class);
                    AppManager.getInstance().killActivity(ArBaiKeDetailsActivity.class);
                    EventBus.getDefault().post(new EventType("Refresh"));
                    finish();
                }
            });

            builder.create().show();
        }
    }

    /**
     * The list, classification and details callbacks of ArBaiKeView have no effect on this screen.
     */
    @Override
    public void updateBaiKeListView(MyBaiKeBean value) {

    }

    @Override
    public void updateBaiKeClassifView(ArBaiKeClassifBean value) {

    }

    @Override
    public void updateBaiKDetailsView(MyBaiKeDetailsBean value) {

    }

    @Override
    public void showError(String errMsg) {
        // Any presenter error shows the same generic failure toast used by the upload steps.
        AbToastUtil.showToast(ARApplication.getArApplication(),R.string.creeate_baike_fail);
    }
}
