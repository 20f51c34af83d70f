/*
 * Wraps the publisher_ad_view layout, whose root is itself an AdManagerAdView, so getRoot and the
 * publisherAdView field refer to the same view. Both inflate methods end in bind, which needs no
 * id lookup and only checks for null and casts.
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

public final class PublisherAdViewBinding implements ViewBinding {
  @NonNull
  private final AdManagerAdView rootView;

  @NonNull
  public final AdManagerAdView publisherAdView;

  private PublisherAdViewBinding(@NonNull AdManagerAdView rootView,
      @NonNull AdManagerAdView publisherAdView) {
    this.rootView = rootView;
    this.publisherAdView = publisherAdView;
  }

  @Override
  @NonNull
  public AdManagerAdView getRoot() {
    return rootView;
  }

  @NonNull
  public static PublisherAdViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PublisherAdViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so the returned view is the ad view rather than parent; it is attached
    // below only when attachToParent is true, which then requires a non-null parent.
    View root = inflater.inflate(R.layout.publisher_ad_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PublisherAdViewBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A non-null root of any other type fails this cast with ClassCastException.
    AdManagerAdView publisherAdView = (AdManagerAdView) rootView;

    return new PublisherAdViewBinding((AdManagerAdView) rootView, publisherAdView);
  }
}
