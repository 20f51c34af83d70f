/*
 * Binds the publisher_ad_view_common_header layout, a LinearLayout root holding an AdManagerAdView
 * and a TextView. The inflate methods create the view tree and pass it to bind, which looks up
 * both children by id before building an instance. If either child is absent, bind throws instead
 * of returning, so the fields of a returned instance are never null.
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

public final class PublisherAdViewCommonHeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AdManagerAdView publisherAdViewCommonHeader;

  @NonNull
  public final TextView tvAdvertisement;

  private PublisherAdViewCommonHeaderBinding(@NonNull LinearLayout rootView,
      @NonNull AdManagerAdView publisherAdViewCommonHeader, @NonNull TextView tvAdvertisement) {
    this.rootView = rootView;
    this.publisherAdViewCommonHeader = publisherAdViewCommonHeader;
    this.tvAdvertisement = tvAdvertisement;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PublisherAdViewCommonHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PublisherAdViewCommonHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Detached inflation keeps root pointing at the LinearLayout that bind casts; with attach true
    // the call would return parent. A true attachToParent needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.publisher_ad_view_common_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PublisherAdViewCommonHeaderBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view so the error names the missing one.
    int id;
    // Breaking out of this labeled block skips the return and falls through to the throw, with id
    // still holding the failed lookup.
    missingId: {
      id = R.id.publisher_ad_view_common_header;
      AdManagerAdView publisherAdViewCommonHeader = rootView.findViewById(id);
      if (publisherAdViewCommonHeader == null) {
        break missingId;
      }

      id = R.id.tv_advertisement;
      TextView tvAdvertisement = rootView.findViewById(id);
      if (tvAdvertisement == null) {
        break missingId;
      }

      return new PublisherAdViewCommonHeaderBinding((LinearLayout) rootView,
          publisherAdViewCommonHeader, tvAdvertisement);
    }
    // If publisher_ad_view_common_header is present but tv_advertisement is not, id is
    // R.id.tv_advertisement here and the message carries that resource's full name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
