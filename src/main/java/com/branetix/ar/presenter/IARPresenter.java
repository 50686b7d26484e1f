package com.branetix.ar.presenter;

import com.branetix.ar.bean.EnvelopeEntity;

/**
 * The AR scan screen's flow: a recognised envelope, its activity content, opening the envelope.
 */
public interface IARPresenter {
    /**
     * 识别成功，按绑定内容类型展示
     */
    void identitySuccess(EnvelopeEntity.Envelope envelope);

    /**
     * 加载红包绑定的活动
     */
    void loadAction();

    /**
     * 领取红包
     */
    void openHongbao();

    /**
     * 停止倒计时
     */
    void stopTimer();
}
