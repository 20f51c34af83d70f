/*
 * Gives typed access to the auto-scrolling banner card: a ViewPager for the slides, a TabLayout
 * for the page indicator, and an image and text view for the full-coverage link. Either inflate
 * overload inflates the CardView-rooted layout detached, optionally adds it to the parent, and
 * passes the root to bind. bind checks the four children in turn and throws on the first one it
 * cannot find.
 */
package com.britevik.bangla.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.britevik.bangla.R;

public final class AutoScrollBannerLayoutBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ViewPager imgSliderPager;

  @NonNull
  public final ImageView ivFullCoverage;

  @NonNull
  public final TabLayout tabImgIndicator;

  @NonNull
  public final TextView tvViewFullCoverage;

  private AutoScrollBannerLayoutBinding(@NonNull CardView rootView,
      @NonNull ViewPager imgSliderPager, @NonNull ImageView ivFullCoverage,
      @NonNull TabLayout tabImgIndicator, @NonNull TextView tvViewFullCoverage) {
    this.rootView = rootView;
    this.imgSliderPager = imgSliderPager;
    this.ivFullCoverage = ivFullCoverage;
    this.tabImgIndicator = tabImgIndicator;
    this.tvViewFullCoverage = tvViewFullCoverage;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static AutoScrollBannerLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AutoScrollBannerLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params to the inflater. A true attachToParent with a null
    // parent fails at addView.
    View root = inflater.inflate(R.layout.auto_scroll_banner_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AutoScrollBannerLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Each lookup searches the root and all its descendants. Ids are checked in the order pager,
      // image, indicator, text, and the first absent one in that order is named in the exception.
      id = R.id.imgSliderPager;
      ViewPager imgSliderPager = rootView.findViewById(id);
      if (imgSliderPager == null) {
        break missingId;
      }

      id = R.id.ivFullCoverage;
      ImageView ivFullCoverage = rootView.findViewById(id);
      if (ivFullCoverage == null) {
        break missingId;
      }

      id = R.id.tabImgIndicator;
      TabLayout tabImgIndicator = rootView.findViewById(id);
      if (tabImgIndicator == null) {
        break missingId;
      }

      id = R.id.tvViewFullCoverage;
      TextView tvViewFullCoverage = rootView.findViewById(id);
      if (tvViewFullCoverage == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the layout root is not a CardView. It runs only
      // after all four children were found.
      return new AutoScrollBannerLayoutBinding((CardView) rootView, imgSliderPager, ivFullCoverage,
          tabImgIndicator, tvViewFullCoverage);
    }
    // id holds the failed lookup's id, rendered by getResourceName as a full name such as
    // package:id/tabImgIndicator.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
