/*
 * Wraps the publisher_ad_view_middle_banner_b layout, whose single root view is an
 * AdManagerAdView, so getRoot and publisherAdViewMiddleBannerB hand back the same object. Both
 * inflate overloads build the view and send it to bind, which rejects a null root and otherwise
 * casts it.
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

public final class PublisherAdViewMiddleBannerBBinding implements ViewBinding {
  @NonNull
  private final AdManagerAdView rootView;

  @NonNull
  public final AdManagerAdView publisherAdViewMiddleBannerB;

  private PublisherAdViewMiddleBannerBBinding(@NonNull AdManagerAdView rootView,
      @NonNull AdManagerAdView publisherAdViewMiddleBannerB) {
    this.rootView = rootView;
    this.publisherAdViewMiddleBannerB = publisherAdViewMiddleBannerB;
  }

  @Override
  @NonNull
  public AdManagerAdView getRoot() {
    return rootView;
  }

  @NonNull
  public static PublisherAdViewMiddleBannerBBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PublisherAdViewMiddleBannerBBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater returns the banner itself because attach is false; parent only lends layout
    // params until the addView below, which requires parent to be non-null.
    View root = inflater.inflate(R.layout.publisher_ad_view_middle_banner_b, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PublisherAdViewMiddleBannerBBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast is the only type check, so a root of another type throws ClassCastException.
    AdManagerAdView publisherAdViewMiddleBannerB = (AdManagerAdView) rootView;

    return new PublisherAdViewMiddleBannerBBinding((AdManagerAdView) rootView,
        publisherAdViewMiddleBannerB);
  }
}
