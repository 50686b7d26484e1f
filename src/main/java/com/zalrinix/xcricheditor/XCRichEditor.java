/*
 * Keeps a vertical LinearLayout inside the scroll view whose children are only EditText and
 * DataImageView blocks, in reading order. getRichText and getAllPicPath rely on this, because they
 * cast every child that is not a picture to EditText. lastFocused is updated by each text block's
 * focus listener and tells addImage where to split. The editor always starts with one empty text
 * block, so lastFocused is never null.
 */
package com.zalrinix.xcricheditor;

import android.content.Context;
import android.graphics.Color;
import android.net.Uri;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import com.facebook.imagepipeline.image.ImageInfo;
import com.zalrinix.xcricheditor.util.DataImageView;
import com.zalrinix.xcricheditor.util.ImageDisplayer;

import java.util.List;

/**
 * Editor of text mixed with pictures: a column of text blocks and picture blocks. Pictures are
 * put in at the cursor of the text block last edited (the text after the cursor moves to a new
 * block below them). getRichText gives the content as HTML (text blocks as &lt;p&gt;, pictures as
 * &lt;img&gt;), getAllPicPath the picture addresses joined by commas.
 */
public class XCRichEditor extends ScrollView {

    private final LinearLayout container;
    private EditText lastFocused;

    public XCRichEditor(Context context) {
        this(context, null);
    }

    public XCRichEditor(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Stretches the inner column to at least the visible height of the scroll view.
        setFillViewport(true);
        container = new LinearLayout(context);
        container.setOrientation(LinearLayout.VERTICAL);
        addView(container, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        // Index 0 with empty text. This block gives lastFocused a value before any addImage call.
        lastFocused = addTextBlock(0, "", "请输入正文");
    }

    private EditText addTextBlock(int index, CharSequence text, String hint) {
        final EditText editText = new EditText(getContext());
        editText.setBackgroundColor(Color.TRANSPARENT);
        editText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        editText.setHint(hint);
        editText.setText(text);
        editText.setOnFocusChangeListener(new OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    // Only gaining focus is recorded, so losing focus keeps the block that was
                    // edited last.
                    lastFocused = editText;
                }
            }
        });
        // index is a position in the column, and the new block pushes the later children down.
        container.addView(editText, index, new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return editText;
    }

    public void addImage(List<EditItem> items) {
        EditText at = lastFocused;
        // getSelectionStart is -1 when there is no selection, so it is raised to 0 and the split
        // happens at the start of the text.
        int cursor = Math.max(0, at.getSelectionStart());
        // Worked case: with the text abcdef and the cursor at 2, ab stays here and cdef moves to
        // the new block after the pictures.
        CharSequence after = at.getText().subSequence(cursor, at.length());
        at.getText().delete(cursor, at.length());
        // Pictures go right below the split block. index grows with each one, so they keep the
        // order of the list.
        int index = container.indexOfChild(at) + 1;
        // Items of other types are skipped. An empty list still splits the block and adds the new
        // text block.
        for (EditItem item : items) {
            if (item.getType() == EditItem.TYPE_IMAGE) {
                addImageBlock(index++, item.getUrl());
            }
        }
        // A text block always follows the pictures, even when nothing came after the cursor, so
        // there is a place to type below them.
        EditText next = addTextBlock(index, after, "");
        next.requestFocus();
        next.setSelection(0);
        lastFocused = next;
    }

    private void addImageBlock(int index, String url) {
        final DataImageView image = new DataImageView(getContext());
        // The 4:3 ratio holds the space until the real size is known.
        image.setAspectRatio(4f / 3f);
        image.setOnImageChangeListener(new ImageDisplayer.OnImageChangeListener() {
            @Override
            public void onImageLoaded(ImageInfo imageInfo) {
                // A zero height is skipped, which keeps the 4:3 ratio. An 800 by 600 picture sets
                // about 1.333.
                if (imageInfo.getHeight() > 0) {
                    image.setAspectRatio(imageInfo.getWidth() / (float) imageInfo.getHeight());
                }
            }

            @Override
            public void onImageLoading(int progress) {
            }

            @Override
            public void onImageLoadError() {
            }
        });
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // 5 dp above and below, converted to pixels: 10 px at density 2.
        lp.topMargin = lp.bottomMargin = Math.round(5 * getResources().getDisplayMetrics().density);
        container.addView(image, index, lp);
        // The listener is set before setUri, so even the immediate error for a blocked .webp
        // address reaches it.
        image.setUri(Uri.parse(url));
    }

    public String getRichText() {
        StringBuilder html = new StringBuilder();
        for (int i = 0; i < container.getChildCount(); i++) {
            View child = container.getChildAt(i);
            if (child instanceof DataImageView) {
                // The address is HTML-escaped, so a quote in it cannot end the src attribute.
                html.append("<img src=\"").append(TextUtils.htmlEncode(((DataImageView) child).getUri().toString())).append("\"/>");
            } else {
                String text = ((EditText) child).getText().toString();
                // Empty text blocks, such as the one addImage leaves after a split at the end,
                // produce no paragraph.
                if (!TextUtils.isEmpty(text)) {
                    // Escaping runs before newlines are replaced, so the inserted br tags are the
                    // only markup in the paragraph.
                    html.append("<p>").append(TextUtils.htmlEncode(text).replace("\n", "<br/>")).append("</p>");
                }
            }
        }
        return html.toString();
    }

    public String getAllPicPath() {
        StringBuilder paths = new StringBuilder();
        for (int i = 0; i < container.getChildCount(); i++) {
            View child = container.getChildAt(i);
            if (child instanceof DataImageView) {
                // A comma goes before every address except the first. With no pictures the result
                // is an empty string.
                if (paths.length() > 0) {
                    paths.append(',');
                }
                paths.append(((DataImageView) child).getUri().toString());
            }
        }
        return paths.toString();
    }
}
