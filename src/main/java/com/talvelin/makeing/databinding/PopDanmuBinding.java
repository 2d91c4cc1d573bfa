/*
 * Binds the views of the pop_danmu layout to typed final fields. Both inflate overloads end in
 * bind. bind looks up fifteen ids in a fixed order and builds the binding only when every lookup
 * succeeds. Otherwise it throws a NullPointerException naming the first id it could not find. The
 * root view passed to bind must be a ConstraintLayout.
 */
package com.talvelin.makeing.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.talvelin.makeing.R;
import com.talvelin.makeing.widget.view.ColorPickerView;

public final class PopDanmuBinding implements ViewBinding {
  /**
   * The view given to bind, cast to ConstraintLayout. It is returned unchanged by getRoot and is
   * not looked up by id like the other fields.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Switch blinkSwitch;

  @NonNull
  public final ColorPickerView colorPickerBg;

  @NonNull
  public final ColorPickerView colorPickerView;

  @NonNull
  public final ConstraintLayout constraintLayout;

  @NonNull
  public final Guideline guideline5;

  @NonNull
  public final ImageView ivTextHen;

  @NonNull
  public final ImageView ivTextShu;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SeekBar seekBar;

  @NonNull
  public final TextView textView3;

  @NonNull
  public final TextView textView4;

  @NonNull
  public final TextView tvSelectColor;

  @NonNull
  public final TextView tvSelectColorBackground;

  @NonNull
  public final TextView tvTextBig;

  @NonNull
  public final Button updateButton;

  /**
   * Private, so bind is the only place instances are created, and only after all fifteen child
   * views were found.
   */
  private PopDanmuBinding(@NonNull ConstraintLayout rootView, @NonNull Switch blinkSwitch,
      @NonNull ColorPickerView colorPickerBg, @NonNull ColorPickerView colorPickerView,
      @NonNull ConstraintLayout constraintLayout, @NonNull Guideline guideline5,
      @NonNull ImageView ivTextHen, @NonNull ImageView ivTextShu, @NonNull RecyclerView recyclerView,
      @NonNull SeekBar seekBar, @NonNull TextView textView3, @NonNull TextView textView4,
      @NonNull TextView tvSelectColor, @NonNull TextView tvSelectColorBackground,
      @NonNull TextView tvTextBig, @NonNull Button updateButton) {
    this.rootView = rootView;
    this.blinkSwitch = blinkSwitch;
    this.colorPickerBg = colorPickerBg;
    this.colorPickerView = colorPickerView;
    this.constraintLayout = constraintLayout;
    this.guideline5 = guideline5;
    this.ivTextHen = ivTextHen;
    this.ivTextShu = ivTextShu;
    this.recyclerView = recyclerView;
    this.seekBar = seekBar;
    this.textView3 = textView3;
    this.textView4 = textView4;
    this.tvSelectColor = tvSelectColor;
    this.tvSelectColorBackground = tvSelectColorBackground;
    this.tvTextBig = tvTextBig;
    this.updateButton = updateButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent and no attaching, so the layout is inflated without any parent to supply
   * its root layout params.
   */
  @NonNull
  public static PopDanmuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopDanmuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToParent false, even when attaching is requested. With true,
    // LayoutInflater would return the parent instead of the layout's own root, and bind would then
    // search the wrong view.
    View root = inflater.inflate(R.layout.pop_danmu, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null, because it is dereferenced here.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each id is assigned to id before its lookup, so a break reports the view that failed. For
   * example, if blink_switch is found but color_picker_bg is not, the block exits with id equal to
   * R.id.color_picker_bg, and that is the name in the exception. A root that is not a
   * ConstraintLayout fails with a ClassCastException at construction rather than with this
   * message.
   */
  @NonNull
  public static PopDanmuBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view still in 'id'.
    int id;
    // Labeled block: each break skips the return and falls through to the exception below it.
    missingId: {
      id = R.id.blink_switch;
      Switch blinkSwitch = rootView.findViewById(id);
      if (blinkSwitch == null) {
        break missingId;
      }

      id = R.id.color_picker_bg;
      ColorPickerView colorPickerBg = rootView.findViewById(id);
      if (colorPickerBg == null) {
        break missingId;
      }

      id = R.id.colorPickerView;
      ColorPickerView colorPickerView = rootView.findViewById(id);
      if (colorPickerView == null) {
        break missingId;
      }

      id = R.id.constraintLayout;
      ConstraintLayout constraintLayout = rootView.findViewById(id);
      if (constraintLayout == null) {
        break missingId;
      }

      id = R.id.guideline5;
      Guideline guideline5 = rootView.findViewById(id);
      if (guideline5 == null) {
        break missingId;
      }

      id = R.id.iv_text_hen;
      ImageView ivTextHen = rootView.findViewById(id);
      if (ivTextHen == null) {
        break missingId;
      }

      id = R.id.iv_text_shu;
      ImageView ivTextShu = rootView.findViewById(id);
      if (ivTextShu == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.seek_bar;
      SeekBar seekBar = rootView.findViewById(id);
      if (seekBar == null) {
        break missingId;
      }

      id = R.id.textView3;
      TextView textView3 = rootView.findViewById(id);
      if (textView3 == null) {
        break missingId;
      }

      id = R.id.textView4;
      TextView textView4 = rootView.findViewById(id);
      if (textView4 == null) {
        break missingId;
      }

      id = R.id.tv_select_color;
      TextView tvSelectColor = rootView.findViewById(id);
      if (tvSelectColor == null) {
        break missingId;
      }

      id = R.id.tv_select_color_background;
      TextView tvSelectColorBackground = rootView.findViewById(id);
      if (tvSelectColorBackground == null) {
        break missingId;
      }

      id = R.id.tv_text_big;
      TextView tvTextBig = rootView.findViewById(id);
      if (tvTextBig == null) {
        break missingId;
      }

      id = R.id.update_button;
      Button updateButton = rootView.findViewById(id);
      if (updateButton == null) {
        break missingId;
      }

      // Reached only when all fifteen lookups returned non-null, so every @NonNull field is
      // filled.
      return new PopDanmuBinding((ConstraintLayout) rootView, blinkSwitch, colorPickerBg,
          colorPickerView, constraintLayout, guideline5, ivTextHen, ivTextShu, recyclerView,
          seekBar, textView3, textView4, tvSelectColor, tvSelectColorBackground, tvTextBig,
          updateButton);
    }
    // Turns the numeric id into its resource name for the message. This throws
    // Resources.NotFoundException if the id is unknown to these resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
