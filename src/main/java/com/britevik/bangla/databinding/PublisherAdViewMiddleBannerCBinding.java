/*
 * Wraps the publisher_ad_view_middle_banner_c layout, whose root is the AdManagerAdView itself, so
 * the root field and publisherAdViewMiddleBannerC point at one view. inflate without a parent
 * delegates to the three-argument form, which inflates and then calls bind to null-check and cast
 * the root.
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

public final class PublisherAdViewMiddleBannerCBinding implements ViewBinding {
  @NonNull
  private final AdManagerAdView rootView;

  @NonNull
  public final AdManagerAdView publisherAdViewMiddleBannerC;

  private PublisherAdViewMiddleBannerCBinding(@NonNull AdManagerAdView rootView,
      @NonNull AdManagerAdView publisherAdViewMiddleBannerC) {
    this.rootView = rootView;
    this.publisherAdViewMiddleBannerC = publisherAdViewMiddleBannerC;
  }

  @Override
  @NonNull
  public AdManagerAdView getRoot() {
    return rootView;
  }

  @NonNull
  public static PublisherAdViewMiddleBannerCBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PublisherAdViewMiddleBannerCBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Detached inflation returns the banner rather than parent; it is added by hand only when
    // attachToParent is true, and then parent must not be null.
    View root = inflater.inflate(R.layout.publisher_ad_view_middle_banner_c, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PublisherAdViewMiddleBannerCBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A non-null root of a different type throws ClassCastException at this cast.
    AdManagerAdView publisherAdViewMiddleBannerC = (AdManagerAdView) rootView;

    return new PublisherAdViewMiddleBannerCBinding((AdManagerAdView) rootView,
        publisherAdViewMiddleBannerC);
  }
}
