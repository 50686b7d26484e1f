/*
 * Builds a row view from XML: the constructor reads the title, subtitle, icon, icon background and
 * arrow flag from the ArrowView styleable, inflates right_arrow_row_view into itself and fills the
 * title, subtitle, icon and arrow children. The title's left margin depends on whether a
 * background drawable was given. The arrow flag is kept in indicatorShow so that setIndicatorShow
 * can change it later.
 */
package com.branetix.ar.orther.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.branetix.ar.R;

/** the right arrow item view */
public class MDArrowRowView extends FrameLayout {
    private TextView mTitleTxtv;
    private TextView mSubTitleTxtv;
    private ImageView imageImgv;
    private ImageView arrowImgv;
    private boolean indicatorShow;

    public MDArrowRowView(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray typedArray =
                context.getTheme()
                        .obtainStyledAttributes(attrs, R.styleable.ArrowView, 0, 0);
        String titleText = typedArray.getString(R.styleable.ArrowView_arrowTitle);
        String subTitleText = typedArray.getString(R.styleable.ArrowView_arrowTitleSub);
        // When arrowImage is absent, tuwen_detail_icon is used instead.
        int imageId = typedArray.getResourceId(R.styleable.ArrowView_arrowImage, R.drawable.tuwen_detail_icon);
        Drawable backgroundDrawable = typedArray.getDrawable(R.styleable.ArrowView_arrowViewBackground);
        // The arrow is shown unless arrowViewIndicator is set to false.
        boolean indicator = typedArray.getBoolean(R.styleable.ArrowView_arrowViewIndicator, true);
        // Every attribute read must come before recycle, because the TypedArray may not be used
        // after it.
        typedArray.recycle();
        this.indicatorShow = indicator;

        //创建View
        LayoutInflater inflater = LayoutInflater.from(context);
        // Passing this as root attaches the inflated children directly to this FrameLayout, and
        // the returned view is the row itself, so the lookups below search its children.
        View view = inflater.inflate(R.layout.right_arrow_row_view, this);

        //获取View数据
        mTitleTxtv = view.findViewById(R.id.title_txtv);
        mSubTitleTxtv = view.findViewById(R.id.sub_title_txtv);
        imageImgv = view.findViewById(R.id.image_imgv);
        arrowImgv = view.findViewById(R.id.arrow_imgv);

        //布局是基于父视图的排列信息
        LinearLayout.LayoutParams marginp = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);

        //设置TitleTxtv左边间隔
        if (backgroundDrawable != null) {
            //有图片时左边距为两个间距加一个图片宽度
            int margin = Float.valueOf(
                    context.getResources().getDimension(R.dimen.margin_space) +
                            getResources().getDimension(R.dimen.margin_space) +
                            getResources().getDimension(R.dimen.arrow_image_size)).intValue();
            // For example, if margin_space is 16px and arrow_image_size is 48px, the margin is 16
            // + 16 + 48 = 80; intValue truncates any fraction, so 80.75 would become 80.
            marginp.setMargins(margin, 0, 0, 0);
            imageImgv.setBackgroundDrawable(backgroundDrawable);
        } else {
            int margin = Float.valueOf(
                    context.getResources().getDimension(R.dimen.margin_space)).intValue();
            marginp.setMargins(margin, 0, 0, 0);
        }

        if (indicatorShow){
            arrowImgv.setVisibility(View.VISIBLE);
        }else {
            // INVISIBLE, not GONE, so a hidden arrow still keeps its layout space.
            arrowImgv.setVisibility(View.INVISIBLE);
        }
        mTitleTxtv.setLayoutParams(marginp);

        //为视图赋值
        if (imageId != 0){
            imageImgv.setImageResource(imageId);
        }
        // The title is set directly, so an absent arrowTitle gives an empty title; the subtitle
        // goes through setSubText and keeps the layout's text when it is absent.
        mTitleTxtv.setText(titleText);
        setSubText(subTitleText);

    }

    /**
     * Updates the field and the arrow's visibility together, so the two stay in step.
     */
    public void setIndicatorShow(boolean show) {
        this.indicatorShow = show;
        if (indicatorShow){
            arrowImgv.setVisibility(View.VISIBLE);
        }else {
            arrowImgv.setVisibility(View.INVISIBLE);
        }
    }

    public void setText(String text) {
        if (mTitleTxtv != null){
            if (text != null){
                mTitleTxtv.setText(text);
            }
        }
    }

    public void setSubText(String text) {
        if (mSubTitleTxtv != null){
            if (text != null){
                mSubTitleTxtv.setText(text);
            }
        }
    }
}
