/*
 * Renders one point-of-interest marker for one or more knowledge entries that share a spot. The
 * list constructor stores the offsets and the entries and takes the first entry as the
 * representative. init then places the view with margins, inflates the floatview layout, fills the
 * name, image and distance, applies styling and attaches a click handler that reports the whole
 * list. The XML constructors skip init, so the child views stay null and setName works only on
 * markers built from a list.
 */
package com.branetix.ar.orther.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.jalvazo.customerview.autolayout.AutoLinearLayout;
import com.branetix.ar.R;
import com.branetix.ar.bean.KnowledgeEntity;
import com.branetix.ar.orther.util.anim.ImageUtil;

import java.util.List;

/**
 * 兴趣点视图
 */
public class FloatView extends AutoLinearLayout{

    /**
     * 兴趣点相对图片左外边距
     */
    private int left = 0;

    /**
     * 兴趣点相对图片上边距
     */
    private int top = 0;

    /**
     * 兴趣点选中的监听
     */
    private OnFloatViewClickListener onFloatViewClickListener;

    /**
     * 兴趣点自定义视图中图片布局
     */
    private RelativeLayout targetLayout;

    /**
     * 兴趣点自定义视图中的名字
     */
    private TextView poiName;

    /**
     * 兴趣点自定义视图中显示的距离
     */
    private TextView poiDistance;

    /**
     * 兴趣点自定义图片
     */
    private ImageView poiImage;

    /**
     * 兴趣点自定义视图
     */
    public LinearLayout floatview;

    /**
     * 兴趣点自定义视图
     */
    public LinearLayout poiBase;

    /**
     * 兴趣点对应的辅助(使当前实例成员方法可以被实例引用)
     */
    private FloatView floatView = this;

    /**
     * 兴趣点如果为的重合点，那么重合点的信息将储存在该列表中
     */
    private List<KnowledgeEntity.Knowledge> knowledgeList;

    /**
     * 兴趣点的信息
     */
    private KnowledgeEntity.Knowledge knowledge;

    /**
     * 兴趣点对应的上下文
     */
    private Context context;

    /**
     * 兴趣点在兴趣点列表中的索引值
     */
    public int floatIndex;

    /**
     * knowledgeList must be non-empty, because its first element is read here.
     */
    public FloatView(Context context, int floatIndex, List<KnowledgeEntity.Knowledge> knowledgeList, int left, int top) {
        super(context);

        this.context = context;
        this.floatIndex = floatIndex;
        this.left = left;
        this.top = top;
        this.knowledgeList = knowledgeList;
        //取列表中的第一个信息来构造
        knowledge = this.knowledgeList.get(0);
        init();
    }

    public FloatView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
    }

    public FloatView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
    }

    private void init() {
        FrameLayout.LayoutParams llparams = new FrameLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        // top is negated, so a larger top moves the marker upward; for example, left 120 and top
        // 300 give margins (120, -300, 50, 50).
        llparams.setMargins(left, -top, 50, 50);
        this.setLayoutParams(llparams);
        this.setOrientation(LinearLayout.VERTICAL);
        float size = 10.0f - (float) (Double.valueOf(knowledge.getDistance()) * 0.01);

        //加载兴趣点布局并设置数据
        floatview = (LinearLayout) View.inflate(this.getContext(), R.layout.floatview, null);
        targetLayout = floatview.findViewById(R.id.poi_target_layout);
        poiBase = floatview.findViewById(R.id.poiBase);
        poiImage = floatview.findViewById(R.id.poi_target_image);
        poiName = floatview.findViewById(R.id.poiName);
        poiDistance = floatview.findViewById(R.id.poiDistance);
        // Several entries at one spot show a shared icon and a count, so 3 entries give the name
        // "3条百科"; a single entry shows its own image and title.
        if (this.knowledgeList.size() > 1) {
            poiImage.setImageResource(R.drawable.multiple_knowledge_icon);
            poiName.setText(knowledgeList.size() + "条百科");
        } else {
            ImageUtil.setImageUrl(context, poiImage, R.drawable.place_circle_pic, knowledge.getBk_imgurl(), true);
            poiName.setText(knowledge.getBk_title());
        }
        // The distance comes from the first entry even when several entries are grouped.
        poiDistance.setText(knowledge.getDistance() + "米");
        setViewStyle();
        // The inflated layout was created without a parent, so it joins the hierarchy only here,
        // after its text and styles are set.
        addView(floatview);

        //设置兴趣点的监听
        setFloatViewClick();
    }

    //　设置兴趣点的监听
    private void setFloatViewClick() {
        // The listener field is read at click time, so it may be set or replaced after
        // construction.
        floatView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                if (onFloatViewClickListener != null) {
                    onFloatViewClickListener.onFloatViewClick(knowledgeList, floatView);
                }
            }
        });
    }

    private void setViewStyle(){
        // Only ishd "1" switches to the activity backgrounds and text color; any other value keeps
        // the layout's default look.
        if (knowledge.getIshd().equals("1")) {
            targetLayout.setBackgroundResource(R.drawable.knowledge_activity_img_bg);
            poiBase.setBackgroundResource(R.drawable.knowledge_activity_text_bg);
            poiName.setTextColor(getResources().getColor(R.color.knowledge_activity_color));
            poiDistance.setTextColor(getResources().getColor(R.color.knowledge_activity_color));
        }
    }


    public FloatView setName(String name) {
        poiName.setText(name);
        return this;
    }

    public void setOnFloatViewClickListener(OnFloatViewClickListener onFloatViewClickListener) {
        this.onFloatViewClickListener = onFloatViewClickListener;
    }


    // 兴趣点的监听的接口
    public  interface OnFloatViewClickListener {
        /**
         * Receives every grouped entry, not only the first one, together with the tapped marker.
         */
        void onFloatViewClick(List<KnowledgeEntity.Knowledge> knowledges, FloatView floatView);
    }

    public interface OnCheckedListener {
        void onChecked(KnowledgeEntity.Knowledge knowledge, FloatView floatView);
    }

}
