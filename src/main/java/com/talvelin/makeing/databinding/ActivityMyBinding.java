/*
 * Binds the profile page's layout, rooted in a LinearLayout, to nine typed fields: the cache-size
 * label, the personalisation row and its switch, a container, four setting rows and the back icon.
 * bind looks the ids up in a fixed order, and the constructor reads them back by position.
 */
package com.talvelin.makeing.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.talvelin.makeing.R;

/**
 * Holds typed references to the views in R.layout.activity_my.
 */
public final class ActivityMyBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final TextView tvCache;
  public final LinearLayout llGxh;
  public final Switch stGxh;
  public final FrameLayout container;
  public final LinearLayout llMineClear;
  public final LinearLayout llMineMessage;
  public final LinearLayout llMineAboutUs;
  public final LinearLayout llMineYinsi;
  public final ImageView ivTitleBack;

  private ActivityMyBinding(LinearLayout rootView, View[] views) {
    this.rootView = rootView;
    tvCache = (TextView) views[0];
    llGxh = (LinearLayout) views[1];
    stGxh = (Switch) views[2];
    container = (FrameLayout) views[3];
    llMineClear = (LinearLayout) views[4];
    llMineMessage = (LinearLayout) views[5];
    llMineAboutUs = (LinearLayout) views[6];
    llMineYinsi = (LinearLayout) views[7];
    ivTitleBack = (ImageView) views[8];
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static ActivityMyBinding bind(View rootView) {
    // Each id's position in this list is the index its field is cast from in the constructor, so
    // ids and casts must change together.
    return new ActivityMyBinding((LinearLayout) rootView, RequiredViews.find(rootView,
        R.id.tv_cache, R.id.ll_gxh, R.id.st_gxh, R.id.container, R.id.ll_mine_clear,
        R.id.ll_mine_message, R.id.ll_mine_about_us, R.id.ll_mine_yinsi, R.id.iv_title_back));
  }
}
