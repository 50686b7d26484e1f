/*
 * Embeds a Unity player in an Android screen and runs a two-mode AR scan flow, chosen by the
 * arType intent extra: mode 0 shows an envelope's clue, a countdown, an animated image and a
 * success dialog, while other modes show knowledge titles and sharing. Each new intent first
 * rebuilds the view state through resetScene, then sends the mode and ids to the "ImageTarget"
 * Unity object with UnitySendMessage. The presenter ticks the timer and picks an annex view,
 * calling back through the IARScanView methods. EventBus string and EventType events drive
 * receipt, leaving and the loading bar. The isReceiver and isBack flags gate the back path so that
 * leaving after identification first asks for confirmation.
 */
package com.branetix.ar.activity;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.PixelFormat;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.baidu.autoupdatesdk.AppUpdateInfo;
import com.baidu.autoupdatesdk.AppUpdateInfoForInstall;
import com.baidu.autoupdatesdk.BDAutoUpdateSDK;
import com.baidu.autoupdatesdk.CPCheckUpdateCallback;
import com.branetix.ar.R;
import com.branetix.ar.bean.BaikeKnowledge;
import com.branetix.ar.bean.EnvelopeEntity;
import com.branetix.ar.bean.KnowledgeEntity;
import com.branetix.ar.event.EventType;
import com.branetix.ar.fragment.ARVideoFragment;
import com.branetix.ar.fragment.ARWebFragment;
import com.branetix.ar.fragment.ActionFragment;
import com.branetix.ar.fragment.BaseHBFragment;
import com.branetix.ar.fragment.HBSuccessFragment;
import com.branetix.ar.fragment.KnwoledgeVideoFragment;
import com.branetix.ar.fragment.WebFragment;
import com.branetix.ar.global.ARApplication;
import com.branetix.ar.orther.util.anim.ActivityUtil;
import com.branetix.ar.orther.util.anim.AppManager;
import com.branetix.ar.orther.util.anim.DialogUtil;
import com.branetix.ar.orther.util.anim.ImageUtil;
import com.branetix.ar.orther.util.anim.PreferenceUtil;
import com.branetix.ar.orther.util.anim.StatusBarUtil;
import com.branetix.ar.orther.util.anim.ViewAnimationUtils;
import com.branetix.ar.presenter.ARPresenterCompl;
import com.branetix.ar.presenter.IARPresenter;
import com.branetix.ar.view.IARScanView;
import com.google.gson.Gson;
import com.unity3d.player.UnityPlayer;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * 红包产生界面
 */
public class ARScanActivity extends AppBaseActivity implements
		IARScanView{

	@BindView(R.id.unity_content)
	FrameLayout unityFrame;
	@BindView(R.id.hb_bg_image)
	ImageView bigImage;

	@BindView(R.id.ar_title_layout)
	RelativeLayout titleLayout;
	@BindView(R.id.ar_title_text)
	TextView titleText;
	@BindView(R.id.ar_title_light_btn)
	ImageView lightBtn;

	@BindView(R.id.time_appear_layout)
	LinearLayout timeLayout;
	@BindView(R.id.loading_progress_bar)
	ProgressBar loadingBar;
	@BindView(R.id.hb_time_text)
	TextView hbTimeText;

	@BindView(R.id.hb_image_view)
	ImageView hbImage;

	@BindView(R.id.hb_base_content_layout)
	RelativeLayout showLayout;

	@BindView(R.id.hb_annex_layout)
	RelativeLayout annexLayout;

	@BindView(R.id.android_layout)
	RelativeLayout androidLayout;

	private UnityPlayer mUnityPlayer;

	@BindView(R.id.advert_content_layout)
	LinearLayout advertLayout;
	@BindView(R.id.advert_title_layout)
	RelativeLayout advert_title_layout;
	@BindView(R.id.advert_title)
	TextView advertTitle;
	@BindView(R.id.find_hb_advert_content)
	TextView advertContent;
	@BindView(R.id.find_hb_advert_avtor)
	ImageView advertAvatarImage;
	@BindView(R.id.stretch_button)
	ImageButton stretchBtn;
	@BindView(R.id.hb_user_name)
	TextView hbUserName;
	@BindView(R.id.hongbao_image)
	ImageView xsImage;

	@BindView(R.id.find_hb_avator_img)
	ImageView clueAvatarImage;
	@BindView(R.id.hb_address_text)
	TextView addressText;
	@BindView(R.id.hb_appear_layout)
	LinearLayout hb_appear_layout;
	@BindView(R.id.hb_xiansuo_layout)
	LinearLayout xianshuoLayout;
	@BindView(R.id.notify_hb_layout)
	LinearLayout notifyLayout;

	/**
	 * Unity object that every UnitySendMessage here targets, except the light toggles, which
	 * address "Node".
	 */
	private String IMAGE_TARGET = "ImageTarget";
	/**
	 * Unity method names sent on reset and on leaving; giveUpThis sends the stop name before the
	 * reset name.
	 */
	private String UNITY_RESETSENCE = "resetARScence";

	private EnvelopeEntity.Envelope envelope;
	/**
	 * 0 selects envelope mode; any other value takes the knowledge branch in setTitleText and
	 * openCamera, while onNewIntent loads knowledge only for 1.
	 */
	private int arType;
	private IARPresenter arPresenter;
	/**
	 * Annex view holder created by showPictureText, showVideoPlayer or showActionFragment;
	 * resetScene drops it and giveUpThis calls destroyView on it.
	 */
	private BaseHBFragment annexFragment;

	/**
	 * Set in onCreate and after every onStop, so androidLayout is made visible only for the first
	 * envelope intent after those points.
	 */
	private boolean isFirst;
	private View contentView;
	/**
	 * Static handle on the live instance; onDestroy clears it only if it still points here, so an
	 * older instance being destroyed cannot null out a newer one.
	 */
	public static ARScanActivity arActivity;
	private String UNITY_SOTP_SCENCE = "StopSence";
	private boolean isOpen = false;

	private KnowledgeEntity.Knowledge knowledge;
	/**
	 * True once identification succeeds; while true, backClick shows a confirmation dialog instead
	 * of leaving at once.
	 */
	private boolean isReceiver;
	private HBSuccessFragment hbSuccessFragment;
	/**
	 * Guard so repeated back presses start only one leave flow; cleared when the user keeps the
	 * envelope or the scene resets.
	 */
	boolean isBack;
	@Override
	protected void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		arActivity=this;
		mUnityPlayer = new UnityPlayer(this);
		getWindow().setFormat(PixelFormat.RGBX_8888);
		contentView=getLayoutInflater().inflate(R.layout.activity_ar_scan,null);
		AppManager.getInstance().addActivity(this);
		setContentView(contentView);
		ButterKnife.bind(this);
		unityFrame.addView(mUnityPlayer);
		mUnityPlayer.requestFocus();
		isFirst = true;
		// Enables the @Subscribe handlers at the end of the class; onDestroy unregisters.
		EventBus.getDefault().register(this);

		// Holding the image fades notifyLayout in and releasing fades it out; returning true
		// consumes ACTION_DOWN, which is what lets ACTION_UP reach this listener.
		xsImage.setOnTouchListener(new View.OnTouchListener() {
			@Override
			public boolean onTouch(View view, MotionEvent motionEvent) {
				switch (motionEvent.getAction()) {
				case MotionEvent.ACTION_DOWN:
					ViewAnimationUtils.visibleViewByAlpha(notifyLayout);
					break;
				case MotionEvent.ACTION_UP:
					ViewAnimationUtils.invisibleViewByAlpha(notifyLayout);
					break;
				}
				return true;
			}
		});
		arPresenter = new ARPresenterCompl(this, this);
		// The callback body is empty, so the update check's result is not acted on here.
		BDAutoUpdateSDK.cpUpdateCheck(this, new CPCheckUpdateCallback() {

			@Override
			public void onCheckUpdateCallback(
					AppUpdateInfo info,
					AppUpdateInfoForInstall infoForInstall) {

			}
		});
	}
	@OnClick(R.id.stretch_button)
	void stretchAdvertising() {
		// INVISIBLE hides the advert but keeps its space; the button icon swaps to match the new
		// state.
		if (advertLayout.getVisibility() == View.VISIBLE) {
			advertLayout.setVisibility(View.INVISIBLE);
			stretchBtn.setImageResource(R.drawable.find_hb_unfolded);
		} else {
			advertLayout.setVisibility(View.VISIBLE);
			stretchBtn.setImageResource(R.drawable.find_hb_put_away_icon);
		}
	}

	@Override
	public void onBackPressed() {
		// Hardware back uses the same guarded path as the title back button.
		backClick();
	}

	/*
	 * 发现线索的时候，剩余多少时间提示
	 */
	@Override
	public void onTimeProgress(final int time) {
		// Posted to the UI thread because the view is touched; the count is shown as a bare
		// number, e.g. 5 becomes "5".
		runOnUiThread(new Runnable() {
			@Override
			public void run() {
				hbTimeText.setText(time+"");
			}
		});
	}

	/*
	 * 倒计时结束，显示红包
	 */
	@Override
	public void onTimeFinish() {
		// Hides the countdown and shows the animated image on the UI thread once the timer ends.
		runOnUiThread(new Runnable() {
			@Override
			public void run() {
				timeLayout.setVisibility(View.GONE);
				showHongbao();
			}
		});
	}

	/**
	 * Stops the timer first so no later onTimeFinish can show the image over a fresh scene, then
	 * dismisses any success dialog, clears both data objects, restores the pre-identification
	 * layout and finally tells Unity to reset.
	 */
	private void resetScene() {
		arPresenter.stopTimer();
		timeLayout.setVisibility(View.GONE);
		if(hbSuccessFragment!=null){
			hbSuccessFragment.dismiss();
			hbSuccessFragment=null;
		}
		knowledge=null;
		envelope=null;
		annexLayout.removeAllViews();
		hbImage.setVisibility(View.GONE);
		showLayout.setVisibility(View.GONE);
		stretchBtn.setImageResource(R.drawable.find_hb_unfolded);
		stretchBtn.setVisibility(View.VISIBLE);
		advertLayout.setVisibility(View.INVISIBLE);
		androidLayout.setVisibility(View.GONE);
		hb_appear_layout.setVisibility(View.GONE);
		advert_title_layout.setVisibility(View.VISIBLE);
		xianshuoLayout.setVisibility(View.VISIBLE);
		titleLayout.setVisibility(View.VISIBLE);
		annexFragment=null;
		isReceiver=false;
		isBack=false;
		UnityPlayer.UnitySendMessage(IMAGE_TARGET, UNITY_RESETSENCE, "");
	}
	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		// The reset runs before extras are read, so an intent without an envelope or knowledge
		// leaves both null.
		resetScene();
		if (intent != null) {
			// A missing extra gives 0, which is envelope mode.
			arType = intent.getIntExtra("arType", 0);
			envelope = (EnvelopeEntity.Envelope) intent
					.getSerializableExtra("envelope");
			knowledge = (KnowledgeEntity.Knowledge) intent.getSerializableExtra("knowledge");
			// Unity receives the mode as text, e.g. arType 1 sends "1".
			UnityPlayer.UnitySendMessage(IMAGE_TARGET, "getArType",
					String.valueOf(arType));
			setTitleText(arType);
			if (arType == 0) {
				if (envelope != null) {
					showEnvelope(envelope);
					// With isFirst true (fresh create or after onStop) androidLayout is shown,
					// then cleared so later intents in the same visible session skip it.
					if (isFirst) {
						androidLayout.setVisibility(View.VISIBLE);
					}
					isFirst = false;
				}
			}else if(arType==1){
				if(knowledge!=null){
					// Unity is told which model to load by the knowledge type id, and the title is
					// replaced by the knowledge title.
					UnityPlayer.UnitySendMessage(IMAGE_TARGET, "loadModel", knowledge.getTypeid());
					titleText.setText(knowledge.getBk_title());
				}
			}
		}
	}

	/**
	 * Mode 0 turns the title button into a light toggle; every other mode makes it a share button,
	 * matching the branches in openCamera.
	 */
	private void setTitleText(int arType) {
		if (arType == 0) {
			titleText.setText("AR找红包");
			lightBtn.setImageResource(R.drawable.ic_light_open);
		} else {
			titleText.setText("AR扫描");
			lightBtn.setImageResource(R.drawable.share_icon);

		}
	}
	/**
	 * 显示红包信息
	 * 
	 * @param envelope
	 */
	public void showEnvelope(EnvelopeEntity.Envelope envelope) {
		// One message fills both the advert title and body, the photo URL feeds both avatars and
		// the image URL feeds the small and large image; the envelope id is then sent to Unity.
		titleLayout.setVisibility(View.VISIBLE);
		xianshuoLayout.setVisibility(View.VISIBLE);
		String advertStr = envelope.getMessage();
		advertTitle.setText(advertStr);
		advertContent.setText(advertStr);
		ImageUtil.setImageUrl(this, clueAvatarImage, R.drawable.person_default_head,
				envelope.getPhoto(), true);
		ImageUtil.setImageUrl(this, advertAvatarImage, R.drawable.person_default_head,
				envelope.getPhoto(), true);
		ImageUtil.setImageUrl(this, xsImage, R.drawable.place_circle_pic,
				envelope.getImgurl(), true);
		ImageUtil.setImageUrl(this, bigImage, R.drawable.app_icon,
				envelope.getImgurl(), false);
		hbUserName.setText(envelope.getName());
		addressText.setText(envelope.getReceiveregion());
		UnityPlayer.UnitySendMessage(IMAGE_TARGET, "getEnvelopeId",
				envelope.getId());
	}
	
	/**
	 * Parses the JSON, keeps the first result as the current knowledge (used later for sharing)
	 * and dispatches on bindingtype: "1" web dialog, "2" video dialog, "4" VR video activity;
	 * other values do nothing.
	 */
	public void showbaike(String json){
		System.out.println("showKnowledgeDetail...."+json);
		try {
			Gson gson=new Gson();
			BaikeKnowledge baikeKnowledge=gson.fromJson(json, BaikeKnowledge.class);
			knowledge=baikeKnowledge.result.get(0);
			if(knowledge.getBindingtype().equals("1")){//外链
				ARWebFragment arWebFragment=new ARWebFragment();
				arWebFragment.setKnowledge(knowledge);
				arWebFragment.show(getSupportFragmentManager(), "ARWebFragment");
			}else if(knowledge.getBindingtype().equals("2")){//视屏
				showVideoFragment(knowledge);
			}else if(knowledge.getBindingtype().equals("4")){//VR视屏
				ActivityUtil.startVRVideoActivity(this,knowledge.getTypeid());
			}
		} catch (Exception e) {
			System.out.println("showKnowledgeDetail..."+e.toString());
		}
	}

	private void showVideoFragment(KnowledgeEntity.Knowledge knowledge) {
		KnwoledgeVideoFragment videoFragment=new KnwoledgeVideoFragment();
		videoFragment.setKnowledge(knowledge);
		videoFragment.show(getSupportFragmentManager(), "KnwoledgeVideoFragment");
	}


	@Override
	protected void onStop() {
		super.onStop();
		// Re-arms the first-intent flag so androidLayout shows again after the screen returns.
		isFirst = true;
	}


	@Override
	protected void onDestroy() {
		// The timer is stopped and Unity quit before super.onDestroy; the EventBus registration is
		// then removed.
		arPresenter.stopTimer();
		// Quit Unity
		mUnityPlayer.quit();
		super.onDestroy();
		EventBus.getDefault().unregister(this);
		if (arActivity == this) {
			arActivity = null;
		}
	}

	// Pause Unity
	@Override
	protected void onPause() {
		super.onPause();
		// Unity is paused and resumed in step with the activity lifecycle.
		mUnityPlayer.pause();
	}

	// Resume Unity
	@Override
	protected void onResume() {
		super.onResume();
		mUnityPlayer.resume();
		System.out.println("onResume......");
	}

	// This ensures the layout will be correct.
	@Override
	public void onConfigurationChanged(Configuration newConfig) {
		super.onConfigurationChanged(newConfig);
		mUnityPlayer.configurationChanged(newConfig);
	}

	// Notify Unity of the focus change.
	@Override
	public void onWindowFocusChanged(boolean hasFocus) {
		super.onWindowFocusChanged(hasFocus);
		System.out.println("onWindowFocusChanged......" + hasFocus);
		mUnityPlayer.windowFocusChanged(hasFocus);
	}


	public void unityInitFinish() {
		runOnUiThread(new Runnable() {
			@Override
			public void run() {
				// Pads the content down by the status bar height, then opens GuideAcitivity if the
				// stored "isFirst" preference is true (true when absent), otherwise calls
				// findBackHome.
				contentView.setPadding(0, StatusBarUtil.getStatusBarHeight(ARScanActivity.this), 0, 0);
				boolean isFirstGuide = PreferenceUtil.getPreference(
						ARScanActivity.this).getBoolPreference("isFirst", true);
				if (isFirstGuide) {
					Intent intent = new Intent(ARScanActivity.this,
							GuideAcitivity.class);
					startActivity(intent);
					ActivityUtil.activityChangeAnimation(ARScanActivity.this, 0);
				} else
					ActivityUtil.findBackHome(ARScanActivity.this);
			}
		});
	}

	public void identifySuccess() {
		runOnUiThread(new Runnable() {
			@Override
			public void run() {
				// From here back asks for confirmation; the countdown is shown unless bindingtype
				// is "0", the clue views give way to the appear layout, and the envelope goes to
				// the presenter.
				isReceiver=true;
				if(!envelope.getBindingtype().equals("0"))
				timeLayout.setVisibility(View.VISIBLE);
				hb_appear_layout.setVisibility(View.VISIBLE);
				advert_title_layout.setVisibility(View.GONE);
				xianshuoLayout.setVisibility(View.GONE);
				advertLayout.setVisibility(View.GONE);
				arPresenter.identitySuccess(envelope);
			}
		});
	}

	public void notifyFindOther() {

	}

	@Override
	public void showHongbao() {
		// The first animation plays with clicks off; 1800 ms later the second animation starts and
		// the image becomes clickable, so a tap cannot open it during the first animation.
		hbTimeText.setText("");
		hbImage.setVisibility(View.VISIBLE);
		hbImage.setClickable(false);
		ImageUtil.setGifImage(this, hbImage, R.drawable.hongbao_anim_1, false);
		ARApplication.getUIHandler().postDelayed(new Runnable() {
			@Override
			public void run() {
				ImageUtil.setGifImage(ARScanActivity.this, hbImage,
						R.drawable.hongbao_anim_2, true);
				hbImage.setClickable(true);
			}
		}, 1800);
	}


	@Override
	public void showPictureText() {
		// White backdrop with the web annex view added to annexLayout; showVideoPlayer and
		// showActionFragment follow the same pattern with their own layouts.
		showLayout.setVisibility(View.VISIBLE);
		showLayout
				.setBackgroundColor(getResources().getColor(R.color.white_color));
		annexFragment = new WebFragment(this, R.layout.fragment_web_layout,
				envelope);
		annexLayout.addView(annexFragment.advertView);
	}


	@Override
	public void showVideoPlayer() {
		showLayout.setVisibility(View.VISIBLE);
		showLayout
				.setBackgroundColor(getResources().getColor(R.color.white_color));
		annexFragment = new ARVideoFragment(this, R.layout.fragment_ar_video,envelope);
		annexLayout.addView(annexFragment.advertView);

	}

	@Override
	public void showModel() {
		// Only changes the backdrop colour; unlike the other show methods it neither makes
		// showLayout visible nor adds an annex view.
		showLayout.setBackgroundColor(getResources().getColor(
				R.color.translate_color));
	}

	@Override
	public void showActionFragment() {
		showLayout.setVisibility(View.VISIBLE);
		showLayout.setBackgroundColor(getResources().getColor(R.color.translate_color));
		annexFragment=new ActionFragment(this, R.layout.fragment_action_layout, envelope);
		annexLayout.addView(annexFragment.advertView);
	}

	@OnClick(R.id.hb_image_view)
	void reseiverHongbao() {
		// The tap goes to the presenter, which decides whether the view's openHongbao is called.
		arPresenter.openHongbao();
	}

	@Override
	public void openHongbao() {
		// The dialog is kept in hbSuccessFragment so resetScene can dismiss it on the next intent.
		hbImage.setClickable(false);
		hbImage.setVisibility(View.GONE);
		hbSuccessFragment=new HBSuccessFragment();
		hbSuccessFragment.setEnvelope(envelope);
		hbSuccessFragment.show(getSupportFragmentManager(), "HBSuccessFragment");
	}
	@OnClick(R.id.ar_back_layout)
	void backHome() {
		backClick();
	}

	@OnClick(R.id.ar_title_light_layout)
	void openCamera() {
		// In mode 0 this toggles the light through "Node" messages and swaps the icon; in other
		// modes it shares the current knowledge, doing nothing if none is loaded.
		if (arType == 0) {
			if (isOpen) {
				isOpen = false;
				UnityPlayer.UnitySendMessage("Node", "guanlight", "");
				lightBtn.setImageResource(R.drawable.ic_light_open);
			} else {
				isOpen = true;
				UnityPlayer.UnitySendMessage("Node", "kailight", "");
				lightBtn.setImageResource(R.drawable.ic_light_close);
			}
		} else {
			if(knowledge!=null){
				System.out.println("showShare.....................");
				showShare(knowledge.getWeburl(),knowledge.getBk_title(),knowledge.getBk_imgurl(),"这是一个AR百科");
			}
		}
	}
	public void backClick() {
		// Only the first press acts until isBack is cleared; after identification it asks,
		// otherwise it leaves straight away.
		if(!isBack){
			isBack=true;
			if (isReceiver) {
				showNotifyDialog();
			} else {
				giveUpThis();
			}
		}
	}

	private void showNotifyDialog() {
		System.out.println("showNotifyDialog......");
		Dialog notifyDialog = DialogUtil.createConfirmDialog(this, "",
				"您要放弃这个红包吗", "保留", "放弃", new DialogInterface.OnClickListener() {

					@Override
					public void onClick(DialogInterface dialog, int which) {
						// Keeping the envelope clears isBack so back can ask again; choosing to
						// give up leaves isBack set.
						isBack=false;
						dialog.dismiss();
					}
				}, new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						dialog.dismiss();
						giveUpThis();
					}
				}, -1);
		notifyDialog.show();
	}

	public void giveUpThis() {
		// Stops the timer, destroys any annex view, hides the image, then sends Unity stop
		// followed by reset before calling findBackHome.
		arPresenter.stopTimer();
		if(annexFragment!=null){
			annexFragment.destroyView();
		}
		hbImage.setVisibility(View.GONE);
		System.out.println("giveUpThis..........");
		UnityPlayer.UnitySendMessage(IMAGE_TARGET, UNITY_SOTP_SCENCE, "");
		System.out.println("giveUpThis..........1");
		UnityPlayer.UnitySendMessage(IMAGE_TARGET, UNITY_RESETSENCE, "");
		ActivityUtil.findBackHome(this);
	}

	@Subscribe
	public void onEventMainThread(String action) {
		// "receiverSuccess" clears isReceiver, so a later back leaves without asking, then opens
		// the success dialog; "closeDialog" and "continue" run the back flow; "stayAnnex" and any
		// other string do nothing. With a plain @Subscribe, EventBus delivers on the posting
		// thread.
		if(action.equals("receiverSuccess")){
			isReceiver=false;
			openHongbao();
		}else if(action.equals("closeDialog") || action.equals("continue")){
			backClick();
		}else if(action.equals("stayAnnex")){

		}
	}

	@Subscribe
	public void onEventMainThread(EventType eventType) {
		// Shows or hides the loading bar for the two matching types; any other type is ignored.
		String type = eventType.getEventType();
		if (type.equals("type_hb_show_loading")) {
			loadingBar.setVisibility(View.VISIBLE);
		} else if (type.equals("type_hb_hide_loading")) {
			loadingBar.setVisibility(View.GONE);
		}
	}
}
