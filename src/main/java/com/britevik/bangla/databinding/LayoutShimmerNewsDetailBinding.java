/*
 * Wraps a layout whose root is a ShimmerFrameLayout and which has no required child views.
 * FragmentVideoDetailBinding reaches it through bind on its included view. The root is exposed
 * both through getRoot and as rootShimmer.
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

public final class LayoutShimmerNewsDetailBinding implements ViewBinding {
  @NonNull
  private final ShimmerFrameLayout rootView;

  @NonNull
  public final ShimmerFrameLayout rootShimmer;

  private LayoutShimmerNewsDetailBinding(@NonNull ShimmerFrameLayout rootView,
      @NonNull ShimmerFrameLayout rootShimmer) {
    this.rootView = rootView;
    this.rootShimmer = rootShimmer;
  }

  @Override
  @NonNull
  public ShimmerFrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutShimmerNewsDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutShimmerNewsDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_shimmer_news_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutShimmerNewsDetailBinding bind(@NonNull View rootView) {
    // Casting null would succeed without error, so without this check a null argument would be
    // stored in both fields.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Any non-null root of another type throws a ClassCastException here.
    ShimmerFrameLayout rootShimmer = (ShimmerFrameLayout) rootView;

    return new LayoutShimmerNewsDetailBinding((ShimmerFrameLayout) rootView, rootShimmer);
  }
}
