/*
 * Wraps a layout whose root is a ShimmerFrameLayout holding two required child views, looked up by
 * the ids view_auto_slider and view_img_full_size. FragmentTopBinding binds it through bind on its
 * included view, so an exception thrown here propagates out of that binding. Each missing child
 * throws a NullPointerException naming its id.
 */
package com.britevik.bangla.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.britevik.bangla.R;

public final class LayoutShimmerHomeBinding implements ViewBinding {
  @NonNull
  private final ShimmerFrameLayout rootView;

  /**
   * The same object as the root; bind stores the cast root in both fields.
   */
  @NonNull
  public final ShimmerFrameLayout rootShimmer;

  /**
   * Typed as a plain View, so callers get only View methods on it unless they cast.
   */
  @NonNull
  public final View viewAutoSlider;

  @NonNull
  public final View viewImgFullSize;

  private LayoutShimmerHomeBinding(@NonNull ShimmerFrameLayout rootView,
      @NonNull ShimmerFrameLayout rootShimmer, @NonNull View viewAutoSlider,
      @NonNull View viewImgFullSize) {
    this.rootView = rootView;
    this.rootShimmer = rootShimmer;
    this.viewAutoSlider = viewAutoSlider;
    this.viewImgFullSize = viewImgFullSize;
  }

  @Override
  @NonNull
  public ShimmerFrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutShimmerHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutShimmerHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_shimmer_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutShimmerHomeBinding bind(@NonNull View rootView) {
    // A root that is not a ShimmerFrameLayout throws a ClassCastException here, before any child
    // is looked up.
    ShimmerFrameLayout rootShimmer = (ShimmerFrameLayout) rootView;

    // Each child is checked and thrown for on its own; in this order, a missing view_auto_slider
    // is reported even if view_img_full_size is missing as well.
    View viewAutoSlider = rootView.findViewById(R.id.view_auto_slider);
    if (viewAutoSlider == null) {
      String missingId =
          rootView.getResources().getResourceName(R.id.view_auto_slider);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    View viewImgFullSize = rootView.findViewById(R.id.view_img_full_size);
    if (viewImgFullSize == null) {
      String missingId =
          rootView.getResources().getResourceName(R.id.view_img_full_size);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    return new LayoutShimmerHomeBinding((ShimmerFrameLayout) rootView, rootShimmer, viewAutoSlider,
        viewImgFullSize);
  }
}
