/*
 * Drives the AR scan screen once an envelope has been recognised. identitySuccess stores the
 * envelope and, by its binding type code, either shows the red-packet view or starts a countdown
 * thread and shows picture-text, video, model or action content. loadAction and openHongbao both
 * read the stored envelope, so identitySuccess must run before them. Timer ticks and completion
 * are forwarded to the view, and stopTimer flags the thread to end. openHongbao maps the receive
 * API's return code to an envelope update plus an EventBus event, or to a notice dialog.
 */
package com.branetix.ar.presenter;

import android.app.Activity;

import com.branetix.ar.R;
import com.branetix.ar.activity.ARScanActivity;
import com.branetix.ar.api.ActivityLoader;
import com.branetix.ar.api.HBLoader;
import com.branetix.ar.bean.ActivityEntity;
import com.branetix.ar.bean.EnvelopeEntity;
import com.branetix.ar.bean.ReceiveEnvelope;
import com.branetix.ar.global.ARApplication;
import com.branetix.ar.orther.http.Entity.BaseObserver;
import com.branetix.ar.orther.timer.TimerThread;
import com.branetix.ar.orther.util.anim.ConstUtil;
import com.branetix.ar.orther.util.anim.DialogUtil;
import com.branetix.ar.view.IARScanView;

import org.greenrobot.eventbus.EventBus;

public class ARPresenterCompl implements IARPresenter, TimerThread.OnTimerListerner {

    private Activity context;
    private IARScanView arView;
    private TimerThread timerThread;
    /**
     * Passed to each new TimerThread; being static, it is shared by every presenter instance.
     */
    private static int PROGRESS_TIME = 10;

    private EnvelopeEntity.Envelope envelope;

    public ARPresenterCompl(Activity context, IARScanView arView) {
        this.context = context;
        this.arView = arView;
    }


    @Override
    public void identitySuccess(EnvelopeEntity.Envelope envelope) {
        this.envelope = envelope;
        //判断绑定内容类型，显示内容或跳转
        if (envelope.getBindingtype().equals("0")) {
            arView.showHongbao();
        } else {
            startTimeThread();
            if (envelope.getBindingtype().equals("1")) {
                arView.showPictureText();
            } else if (envelope.getBindingtype().equals("2")) {
                arView.showVideoPlayer();
            } else if (envelope.getBindingtype().equals("3")) {
                arView.showModel();
            } else if (envelope.getBindingtype().equals("4")) {
                arView.showActionFragment();
            }
        }
    }

    private void startTimeThread() {
        // Each call creates a fresh thread and replaces the field, so stopTimer can reach only the
        // most recently started timer.
        timerThread = new TimerThread(PROGRESS_TIME);
        timerThread.setTimerListerner(this);
        new Thread(timerThread).start();
    }

    @Override
    public void stopTimer() {
        if (timerThread != null) {
            // Clears the thread's run flag instead of interrupting it. It does nothing when no
            // timer was started, as with type "0".
            timerThread.isRun = false;
        }
    }

    @Override
    public void onTimeProgress(int time) {
        arView.onTimeProgress(time);
    }

    @Override
    public void onTimeFinish() {
        arView.onTimeFinish();
    }

    @Override
    public void loadAction() {
        // The envelope's typeid is used as the activity id; success only shows the return code,
        // while errors show the exception text.
        ActivityLoader.getActivityById(envelope.getTypeid(), new BaseObserver<ActivityEntity>() {
            @Override
            public void onError(Throwable e) {
                super.onError(e);
                ConstUtil.showNotifyText(context, "活动信息展示失败" + e.toString());
            }

            @Override
            public void onSuccess(ActivityEntity activityEntity) {
                ConstUtil.showNotifyText(context, "请求成功..." + activityEntity.getRetCode());
            }
        });
    }

    @Override
    public void openHongbao() {
        HBLoader.receiveEnvelope(envelope.getId(), ARApplication.getArApplication().getMemloginid(), new BaseObserver<ReceiveEnvelope>() {
            @Override
            public void onError(Throwable e) {
                super.onError(e);
                System.out.println("领取失败..." + e.toString());
            }

            @Override
            public void onSuccess(ReceiveEnvelope receiveEnvelope) {
                // On "0000" the envelope takes the money and promotion URL from the first result
                // entry, and only then is "receiverSuccess" posted. An empty result posts nothing,
                // and unlisted codes are ignored silently.
                if (receiveEnvelope.getRetCode().equals("0000")) {
                    //0000 领取成功
                    if (receiveEnvelope.result != null && receiveEnvelope.result.size() > 0) {
                        envelope.setRedpkmoney(receiveEnvelope.result.get(0).money);
                        envelope.setPromotionurl(receiveEnvelope.result.get(0).promotionurl);
                        EventBus.getDefault().post("receiverSuccess");
                    }
                } else if (receiveEnvelope.getRetCode().equals("0002")) {
                    //0002 活动已结束
                    showNotifyDialog(context.getResources().getString(R.string.notify_hb_finished_text));
                } else if (receiveEnvelope.getRetCode().equals("0003")) {
                    //0003 已领取过
                    showNotifyDialog(context.getResources().getString(R.string.notify_hb_received_text));
                } else if (receiveEnvelope.getRetCode().equals("0004")) {
                    //0004 已过期
                    showNotifyDialog(context.getResources().getString(R.string.notify_hb_time_passed_text));
                }
            }
        });
    }

    private void showNotifyDialog(String message) {
        DialogUtil.showNotifDialog(context, message, "确定", "", new DialogUtil.OnDialogClickEvent() {
            @Override
            public void positiveClickEvent() {
                // Confirming the notice calls giveUpThis on the statically held scan activity; the
                // empty cancel label leaves cancelClickEvent as a no-op.
                ARScanActivity.arActivity.giveUpThis();
            }

            @Override
            public void cancelClickEvent() {
            }
        });
    }

}
