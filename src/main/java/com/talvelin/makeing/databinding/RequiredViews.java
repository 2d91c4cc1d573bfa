/*
 * Shared id lookup for the bindings; it returns the views in the order of the ids so that each
 * binding's constructor can read them by index.
 */
package com.talvelin.makeing.databinding;

import android.view.View;

/** The lookup that the hand-written bindings share. */
final class RequiredViews {
  private RequiredViews() {
  }

  /**
   * Finds the views in the order given; the first one missing stops the lookup and is named in
   * the exception.
   */
  static View[] find(View rootView, int... ids) {
    View[] views = new View[ids.length];
    for (int i = 0; i < ids.length; i++) {
      views[i] = rootView.findViewById(ids[i]);
      if (views[i] == null) {
        // getResourceName gives the full package:type/name form, e.g.
        // com.talvelin.makeing:id/blink_switch, as PopDanmuBindingTest expects.
        String missingId = rootView.getResources().getResourceName(ids[i]);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
      }
    }
    return views;
  }
}
