/*
 * Binds EditGraphicsActivity's add_pic, mRichEditor and et_image_and_text_title fields to their
 * views by id, using the decor view as root when no root is given, and nulls them on unbind. A
 * missing view or a wrong type throws at bind time, and a second unbind throws
 * IllegalStateException.
 */
package com.branetix.ar.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.branetix.ar.R;
import com.zalrinix.xcricheditor.XCRichEditor;

public class EditGraphicsActivity_ViewBinding implements Unbinder {
  private EditGraphicsActivity target;

  @UiThread
  public EditGraphicsActivity_ViewBinding(EditGraphicsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EditGraphicsActivity_ViewBinding(EditGraphicsActivity target, View source) {
    this.target = target;

    target.add_pic = Utils.findRequiredViewAsType(source, R.id.add_pic, "field 'add_pic'", ImageView.class);
    target.mRichEditor = Utils.findRequiredViewAsType(source, R.id.richEditor, "field 'mRichEditor'", XCRichEditor.class);
    target.et_image_and_text_title = Utils.findRequiredViewAsType(source, R.id.et_image_and_text_title, "field 'et_image_and_text_title'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EditGraphicsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields, so a repeated call fails the null check above.
    this.target = null;

    target.add_pic = null;
    target.mRichEditor = null;
    target.et_image_and_text_title = null;
  }
}
