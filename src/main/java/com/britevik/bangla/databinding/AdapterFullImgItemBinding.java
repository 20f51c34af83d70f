/*
 * Binds the adapter_full_img_item layout: a ConstraintLayout with a slider image, a shadow view,
 * and text views for category, title, time and options. inflate produces the tree, and bind
 * resolves the six children in a fixed order. The binding is built only when every child is
 * present; otherwise bind throws with the name of the first one missing.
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

public final class AdapterFullImgItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivSlider;

  @NonNull
  public final TextView tvCategory;

  @NonNull
  public final TextView tvNewsTitle;

  @NonNull
  public final TextView tvSliderImgOptions;

  @NonNull
  public final TextView tvTime;

  /**
   * Typed as a plain View, so this reference offers no widget-specific methods.
   */
  @NonNull
  public final View viewShadow;

  private AdapterFullImgItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivSlider, @NonNull TextView tvCategory, @NonNull TextView tvNewsTitle,
      @NonNull TextView tvSliderImgOptions, @NonNull TextView tvTime, @NonNull View viewShadow) {
    this.rootView = rootView;
    this.ivSlider = ivSlider;
    this.tvCategory = tvCategory;
    this.tvNewsTitle = tvNewsTitle;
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
  public static AdapterFullImgItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must not be null. The inflater never attaches by itself,
   * so the explicit addView is the only attach.
   */
  @NonNull
  public static AdapterFullImgItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.adapter_full_img_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterFullImgItemBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id first, so a failure leaves id pointing at the view that was not found.
    // For example, if ivSlider through tv_news_title exist but tvSliderImgOptions does not, the
    // message names tvSliderImgOptions and tv_time is never searched.
    missingId: {
      id = R.id.ivSlider;
      ImageView ivSlider = rootView.findViewById(id);
      if (ivSlider == null) {
        break missingId;
      }

      id = R.id.tv_category;
      TextView tvCategory = rootView.findViewById(id);
      if (tvCategory == null) {
        break missingId;
      }

      id = R.id.tv_news_title;
      TextView tvNewsTitle = rootView.findViewById(id);
      if (tvNewsTitle == null) {
        break missingId;
      }

      id = R.id.tvSliderImgOptions;
      TextView tvSliderImgOptions = rootView.findViewById(id);
      if (tvSliderImgOptions == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = rootView.findViewById(id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.viewShadow;
      View viewShadow = rootView.findViewById(id);
      if (viewShadow == null) {
        break missingId;
      }

      // The root cast is the last step, so a wrong root type shows up only after every child has
      // been found.
      return new AdapterFullImgItemBinding((ConstraintLayout) rootView, ivSlider, tvCategory,
          tvNewsTitle, tvSliderImgOptions, tvTime, viewShadow);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
