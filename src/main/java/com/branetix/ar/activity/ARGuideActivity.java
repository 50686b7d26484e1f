/*
 * Runs a four-page guide screen. Each tap on the next button shows the next image and relabels the
 * button on the last page; the tap after that closes the screen with a transition animation. The
 * skip text closes it at once.
 */
package com.branetix.ar.activity;

import android.app.Activity;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.branetix.ar.R;
import com.branetix.ar.orther.util.anim.ActivityUtil;

public class ARGuideActivity extends Activity {

    @BindView(R.id.ar_jump_over)
    TextView jumpText;
    @BindView(R.id.ar_next_btn)
    Button nextButton;
    ImageView guideImage;
    /**
     * Index into drawableId of the image on screen; starts at 0 and only grows.
     */
    private int imgPosition;
    private int[] drawableId = new int[] {R.drawable.ar_guide_1,R.drawable.ar_guide_2,R.drawable.ar_guide_3,
            R.drawable.ar_guide_4};

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fragment_ar_guide);
        ButterKnife.bind(this);
        guideImage = findViewById(R.id.ar_guide_image);
    }

    @OnClick(R.id.ar_jump_over)
    void jumpOver(){
        finish();
    }

    @OnClick(R.id.ar_next_btn)
    void nextAction(){
        // With four images, taps move the index 0→1→2→3 and relabel the button at 3; the next tap
        // takes the else branch and finishes.
        if (imgPosition < drawableId.length -1) {
            imgPosition ++;
            guideImage.setBackgroundResource(drawableId[imgPosition]);
            if(imgPosition == drawableId.length - 1){
                nextButton.setText("立即体验");
            }
        }else {
            finish();
            ActivityUtil.activityChangeAnimation(this,1);
        }
    }

    /**
     * Left empty so the back key cannot leave the guide; only skip or the final tap closes it.
     */
    @Override
    public void onBackPressed() {
    }
}
