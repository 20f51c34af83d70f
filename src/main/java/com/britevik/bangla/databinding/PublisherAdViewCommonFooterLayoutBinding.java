/*
 * Wraps the publisher_ad_view_common_footer_layout layout, whose root view is the AdManagerAdView
 * itself, so getRoot and publisherAdViewCommonFooter return one and the same object. Both inflate
 * methods funnel into bind, which only null-checks and casts the root.
 */
package com.britevik.bangla.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.google.android.gms.ads.admanager.AdManagerAdView;
import com.britevik.bangla.R;

public final class PublisherAdViewCommonFooterLayoutBinding implements ViewBinding {
  @NonNull
  private final AdManagerAdView rootView;

  @NonNull
  public final AdManagerAdView publisherAdViewCommonFooter;

  private PublisherAdViewCommonFooterLayoutBinding(@NonNull AdManagerAdView rootView,
      @NonNull AdManagerAdView publisherAdViewCommonFooter) {
    this.rootView = rootView;
    this.publisherAdViewCommonFooter = publisherAdViewCommonFooter;
  }

  @Override
  @NonNull
  public AdManagerAdView getRoot() {
    return rootView;
  }

  @NonNull
  public static PublisherAdViewCommonFooterLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PublisherAdViewCommonFooterLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false returns the layout root instead of parent; parent, if given,
    // only supplies layout params until the explicit addView below, which needs it non-null.
    View root = inflater.inflate(R.layout.publisher_ad_view_common_footer_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PublisherAdViewCommonFooterLayoutBinding bind(@NonNull View rootView) {
    // The explicit check gives a NullPointerException naming rootView before the cast; a non-null
    // root of another type throws ClassCastException at the cast instead.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    AdManagerAdView publisherAdViewCommonFooter = (AdManagerAdView) rootView;

    return new PublisherAdViewCommonFooterLayoutBinding((AdManagerAdView) rootView,
        publisherAdViewCommonFooter);
  }
}
