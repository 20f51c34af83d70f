/*
 * Binds the publisher_ad_view_news_detail_top layout, a LinearLayout root containing an
 * AdManagerAdView and a TextView, to typed fields. The inflate overloads produce the view tree and
 * pass it to bind, which finds the ad view first and the text view second. bind throws as soon as
 * one is absent, so only fully resolved instances reach callers.
 */
package com.britevik.bangla.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.google.android.gms.ads.admanager.AdManagerAdView;
import com.britevik.bangla.R;

public final class PublisherAdViewNewsDetailTopBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AdManagerAdView publisherAdViewNewsDetailTop;

  @NonNull
  public final TextView tvAdvertisementDetailTop;

  private PublisherAdViewNewsDetailTopBinding(@NonNull LinearLayout rootView,
      @NonNull AdManagerAdView publisherAdViewNewsDetailTop,
      @NonNull TextView tvAdvertisementDetailTop) {
    this.rootView = rootView;
    this.publisherAdViewNewsDetailTop = publisherAdViewNewsDetailTop;
    this.tvAdvertisementDetailTop = tvAdvertisementDetailTop;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PublisherAdViewNewsDetailTopBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PublisherAdViewNewsDetailTopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating detached makes the result the LinearLayout root that bind expects, not parent; the
    // if below attaches it and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.publisher_ad_view_news_detail_top, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PublisherAdViewNewsDetailTopBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view so the error names the missing one.
    int id;
    // Any break skips the return and reaches the throw, with id naming the lookup that just
    // failed.
    missingId: {
      id = R.id.publisher_ad_view_news_detail_top;
      AdManagerAdView publisherAdViewNewsDetailTop = rootView.findViewById(id);
      if (publisherAdViewNewsDetailTop == null) {
        break missingId;
      }

      id = R.id.tv_advertisement_detail_top;
      TextView tvAdvertisementDetailTop = rootView.findViewById(id);
      if (tvAdvertisementDetailTop == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root; any other type throws ClassCastException.
      return new PublisherAdViewNewsDetailTopBinding((LinearLayout) rootView,
          publisherAdViewNewsDetailTop, tvAdvertisementDetailTop);
    }
    // If the ad view is absent, id is still R.id.publisher_ad_view_news_detail_top, the text view
    // is never looked up, and the message names the ad view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
