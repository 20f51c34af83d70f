/*
 * Wraps the shimmer_loading_list layout, whose root is a ShimmerFrameLayout, so getRoot and
 * rootShimmer return the same view. Both inflate overloads end in bind, which only checks for null
 * and casts, with no child lookups.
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

public final class ShimmerLoadingListBinding implements ViewBinding {
  @NonNull
  private final ShimmerFrameLayout rootView;

  @NonNull
  public final ShimmerFrameLayout rootShimmer;

  private ShimmerLoadingListBinding(@NonNull ShimmerFrameLayout rootView,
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
  public static ShimmerLoadingListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShimmerLoadingListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so the returned view is the ShimmerFrameLayout, not parent; if
    // attachToParent is true, parent must be non-null for addView.
    View root = inflater.inflate(R.layout.shimmer_loading_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShimmerLoadingListBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A non-null root of any other type makes this cast throw ClassCastException.
    ShimmerFrameLayout rootShimmer = (ShimmerFrameLayout) rootView;

    return new ShimmerLoadingListBinding((ShimmerFrameLayout) rootView, rootShimmer);
  }
}
