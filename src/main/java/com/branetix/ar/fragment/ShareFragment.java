/*
 * Shows a share sheet along the bottom edge of the screen and sends a web link card to the social
 * platform the user picks, using the Umeng share API. setShareText must run before a platform is
 * tapped, because shareWeb and the callbacks read the activity and the text fields it stores.
 * onCreateDialog builds the window and wires the buttons to onClick. onClick maps the tapped view
 * to a SHARE_MEDIA value and calls shareWeb. The fragment receives the share callbacks itself and
 * reports each outcome through ConstUtil.showNotifyText.
 */
package com.branetix.ar.fragment;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.branetix.ar.R;
import com.branetix.ar.orther.util.anim.ConstUtil;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

public class ShareFragment extends DialogFragment implements View.OnClickListener , UMShareListener {
    private String shareUrl;
    private String shareTitle;
    private String imageUrl;
    private String description;
    private TextView wxFriendBtn;
    private TextView wxCircle;
    private TextView qqFirend;
    private TextView qqZone;
    private TextView sinaWB;
    private TextView copyLink;
    private Activity activity;
    private Dialog dialog;
    private RelativeLayout rl_fragment_share;
    private Button cancelBtn;

    /**
     * Only stores the values, without validating them, so a null url, title or description goes
     * straight into the UMWeb. The activity given here, not getActivity(), is the one shareWeb and
     * the callbacks use.
     */
    public void setShareText(Activity activity,String url, String title, String imgUrl, String description){
        this.activity = activity;
        this.shareUrl = url;
        this.shareTitle = title;
        this.imageUrl = imgUrl;
        this.description = description;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // With the BOTTOM gravity and MATCH_PARENT width set below, the dialog spans the screen
        // width and sits on the bottom edge.
        dialog = new Dialog(getActivity(),R.style.BottomDialog);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.fragment_share_layout);       //自定义布局
        dialog.setCanceledOnTouchOutside(true);  //点击边缘可以关闭
        Window window = dialog.getWindow();
        window.setWindowAnimations(R.style.AnimBottom);  //添加动画
        WindowManager.LayoutParams lp = window.getAttributes(); // 获取对话框当前参数
        lp.gravity = Gravity.BOTTOM;
        lp.width = WindowManager.LayoutParams.MATCH_PARENT; // 宽度为屏幕宽度
        // The edited attributes take effect only once they are written back to the window.
        window.setAttributes(lp);

        // Runs after setContentView, because the views it looks up live in the dialog's content.
        initView();

        return dialog;
    }

    /**
     * fragment_share_layout must contain all seven ids, since every found view gets a click
     * listener at once.
     */
    private void initView(){
        rl_fragment_share = dialog.findViewById(R.id.rl_fragment_share);
        wxFriendBtn = dialog.findViewById(R.id.wx_friend);
        wxCircle = dialog.findViewById(R.id.wx_circle_friend);
        qqFirend = dialog.findViewById(R.id.qq_firend);
        qqZone = dialog.findViewById(R.id.qq_zone);
        sinaWB = dialog.findViewById(R.id.sina_weibo);
        copyLink = dialog.findViewById(R.id.copy_link);

        // A tap on the outer layout closes the sheet, as a touch outside does.
        rl_fragment_share.setOnClickListener(this);
        wxFriendBtn.setOnClickListener(this);
        wxCircle.setOnClickListener(this);
        qqFirend.setOnClickListener(this);
        qqZone.setOnClickListener(this);
        sinaWB.setOnClickListener(this);
        copyLink.setOnClickListener(this);
    }

    @Override
    public void onStart(SHARE_MEDIA share_media) {

    }

    @Override
    public void onResult(SHARE_MEDIA share_media) {
        // Uses the activity stored by setShareText as the context and closes the sheet on success.
        ConstUtil.showNotifyText(activity,"分享成功");
        dismiss();
    }

    @Override
    public void onError(SHARE_MEDIA share_media, Throwable throwable) {
        // Prints the failure to standard output and shows it with the throwable's text appended.
        System.out.println("分享失败:"+throwable.toString());
        ConstUtil.showNotifyText(activity,"分享失败"+throwable.toString());
    }

    @Override
    public void onCancel(SHARE_MEDIA share_media) {
        ConstUtil.showNotifyText(activity,"取消分享");
    }

    @Override
    public void onClick(View view) {
        // copy_link, and any id not listed, reaches default and starts no share.
        switch (view.getId()){
            case R.id.rl_fragment_share:
                dismiss();
                break;
            case R.id.wx_friend:
                shareWeb(SHARE_MEDIA.WEIXIN);
                break;
            case R.id.wx_circle_friend:
                shareWeb(SHARE_MEDIA.WEIXIN_CIRCLE);
                break;
            case R.id.qq_firend:
                shareWeb(SHARE_MEDIA.QQ);
                break;
            case R.id.qq_zone:
                shareWeb(SHARE_MEDIA.QZONE);
                break;
            case R.id.sina_weibo:
                shareWeb(SHARE_MEDIA.SINA);
                break;
            default:
                break;
        }
        // Every click closes the sheet, including the platform ones right after shareWeb. The
        // result arrives later through the UMShareListener methods.
        dismiss();
    }

    /**
     * Wraps shareUrl in a UMWeb card with title, thumbnail and description. It then shares the
     * card to one platform, with this fragment as the callback.
     */
    private void shareWeb(SHARE_MEDIA share_media){
        UMWeb  web = new UMWeb(shareUrl);
        UMImage image;
        // A null or empty imageUrl falls back to the bundled share_icon drawable, so the card
        // always carries a thumbnail.
        if(imageUrl != null && ! imageUrl.equals("")){
            image = new UMImage(activity, imageUrl);
        }else{
            image = new UMImage(activity, R.drawable.share_icon);
        }
        web.setTitle(shareTitle);//标题
        web.setThumb(image);  //缩略图
        web.setDescription(description);//描述
        new ShareAction(activity)
                .setPlatform(share_media)
                .withMedia(web)
                .setCallback(this).share();
    }
}
