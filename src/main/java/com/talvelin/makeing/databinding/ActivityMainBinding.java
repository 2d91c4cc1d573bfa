/*
 * Binds the main screen's layout by looking up eleven required views in one fixed order and
 * keeping them in typed fields. The first eight become public fields. The last three, together
 * with the lock icon, are kept only as click targets, so one listener can serve all four buttons.
 */
package com.talvelin.makeing.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.viewbinding.ViewBinding;

import com.talvelin.makeing.R;

/**
 * Holds typed references to the views in R.layout.activity_main. setOnClickListener hands one
 * handler to the four buttons of the screen.
 */
public final class ActivityMainBinding implements ViewBinding {
  private final FrameLayout rootView;

  public final TextView textView;
  public final EditText editText;
  public final TextView tvShu;
  public final ScrollView svShu;
  public final LinearLayout clTextSet;
  public final ImageView ivIsLock;
  public final VideoView vvBg;
  public final FrameLayout container;
  /**
   * Holds iv_set, iv_menu, iv_to_mine and the lock icon; the first three have no public field of
   * their own.
   */
  private final View[] clickables;

  private ActivityMainBinding(FrameLayout rootView, View[] views) {
    this.rootView = rootView;
    textView = (TextView) views[0];
    editText = (EditText) views[1];
    tvShu = (TextView) views[2];
    svShu = (ScrollView) views[3];
    clTextSet = (LinearLayout) views[4];
    ivIsLock = (ImageView) views[5];
    vvBg = (VideoView) views[6];
    container = (FrameLayout) views[7];
    // Indices 8 to 10 match the last three ids passed in bind; reordering that id list without
    // changing these reads would give wrong views or a ClassCastException.
    clickables = new View[]{views[8], views[9], views[10], ivIsLock};
  }

  @Override
  public FrameLayout getRoot() {
    return rootView;
  }

  /** Sets the handler of iv_set, iv_menu, iv_to_mine and iv_is_lock. */
  public void setOnClickListener(View.OnClickListener listener) {
    for (View view : clickables) {
      view.setOnClickListener(listener);
    }
  }

  public static ActivityMainBinding bind(View rootView) {
    // The position of each id here is the index the constructor reads it from.
    return new ActivityMainBinding((FrameLayout) rootView, RequiredViews.find(rootView,
        R.id.text_view, R.id.edit_text, R.id.tv_shu, R.id.sv_shu, R.id.cl_text_set,
        R.id.iv_is_lock, R.id.vv_bg, R.id.container, R.id.iv_set, R.id.iv_menu, R.id.iv_to_mine));
  }
}
