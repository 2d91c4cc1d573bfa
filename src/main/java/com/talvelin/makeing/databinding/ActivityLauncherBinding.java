/*
 * Binds the launcher layout, a FrameLayout root with one required child, container; bind throws,
 * naming the id, when container is absent.
 */
package com.talvelin.makeing.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.viewbinding.ViewBinding;

import com.talvelin.makeing.R;

/**
 * Holds typed references to the views in R.layout.activity_launcher.
 */
public final class ActivityLauncherBinding implements ViewBinding {
  private final FrameLayout rootView;

  public final FrameLayout container;

  private ActivityLauncherBinding(FrameLayout rootView, View[] views) {
    this.rootView = rootView;
    container = (FrameLayout) views[0];
  }

  @Override
  public FrameLayout getRoot() {
    return rootView;
  }

  public static ActivityLauncherBinding bind(View rootView) {
    // The cast assumes the layout's root is a FrameLayout; views[0] is container because it is the
    // only id passed.
    return new ActivityLauncherBinding((FrameLayout) rootView, RequiredViews.find(rootView,
        R.id.container));
  }
}
