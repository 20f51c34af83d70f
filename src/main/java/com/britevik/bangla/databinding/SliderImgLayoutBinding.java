/*
 * Gives typed access to the slider item layout: a ConstraintLayout root with an image, a shadow
 * View and four TextViews for category, headline, options and time. inflate loads
 * R.layout.slider_img_layout and hands the root to bind, which requires all six children and
 * checks them in a fixed order. The binding is returned only when every lookup succeeds; otherwise
 * a NullPointerException names the first ID that was not found.
 */
package com.britevik.bangla.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.britevik.bangla.R;

@SuppressWarnings("all")
public final class SliderImgLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivSlider;

  @NonNull
  public final TextView tvCategory;

  @NonNull
  public final TextView tvNewsHeadline;

  @NonNull
  public final TextView tvSliderImgOptions;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final View viewShadow;

  private SliderImgLayoutBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivSlider,
      @NonNull TextView tvCategory, @NonNull TextView tvNewsHeadline,
      @NonNull TextView tvSliderImgOptions, @NonNull TextView tvTime, @NonNull View viewShadow) {
    this.rootView = rootView;
    this.ivSlider = ivSlider;
    this.tvCategory = tvCategory;
    this.tvNewsHeadline = tvNewsHeadline;
    this.tvSliderImgOptions = tvSliderImgOptions;
    this.tvTime = tvTime;
    this.viewShadow = viewShadow;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SliderImgLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SliderImgLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false gives the root its layout params yet returns the root
    // itself; a true attachToParent with a null parent fails at addView.
    View root = inflater.inflate(R.layout.slider_img_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SliderImgLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Example: if ivSlider and tv_category are found but tvNewsHeadline is not, control breaks
    // here with id equal to R.id.tvNewsHeadline, the later lookups are skipped, and the message is
    // "Missing required view with ID: " followed by that ID's resource name in package:type/entry
    // form.
    missingId: {
      id = R.id.ivSlider;
      ImageView ivSlider = rootView.findViewById(R.id.ivSlider);
      if (ivSlider == null) {
        break missingId;
      }

      // The lookup uses R.id.tv_category while the field is tvCategory; tv_time and tvTime below
      // follow the same pattern.
      id = R.id.tv_category;
      TextView tvCategory = rootView.findViewById(R.id.tv_category);
      if (tvCategory == null) {
        break missingId;
      }

      id = R.id.tvNewsHeadline;
      TextView tvNewsHeadline = rootView.findViewById(R.id.tvNewsHeadline);
      if (tvNewsHeadline == null) {
        break missingId;
      }

      id = R.id.tvSliderImgOptions;
      TextView tvSliderImgOptions = rootView.findViewById(R.id.tvSliderImgOptions);
      if (tvSliderImgOptions == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = rootView.findViewById(R.id.tv_time);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.viewShadow;
      View viewShadow = rootView.findViewById(R.id.viewShadow);
      if (viewShadow == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout or this cast throws ClassCastException.
      return new SliderImgLayoutBinding((ConstraintLayout) rootView, ivSlider, tvCategory,
          tvNewsHeadline, tvSliderImgOptions, tvTime, viewShadow);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
