/*
 * Gives typed access to the views of the news-detail pager layout. Either inflate method builds
 * the layout and passes its root to bind. bind finds the pager and two included sub-layouts by id,
 * wraps each include in its own binding, and keeps them with the root. bind throws unless every id
 * is found, so no looked-up view in a returned instance is null.
 */
package com.britevik.bangla.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.britevik.bangla.R;

public final class FragmentNewsDetailPagerBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ViewPager2 pagerNewsDetail;

  @NonNull
  public final PublisherAdViewCommonFooterLayoutBinding publisherAdViewCommonFooter;

  @NonNull
  public final LayoutShimmerNewsDetailBinding shimmerLayout;

  private FragmentNewsDetailPagerBinding(@NonNull RelativeLayout rootView,
      @NonNull ViewPager2 pagerNewsDetail,
      @NonNull PublisherAdViewCommonFooterLayoutBinding publisherAdViewCommonFooter,
      @NonNull LayoutShimmerNewsDetailBinding shimmerLayout) {
    this.rootView = rootView;
    this.pagerNewsDetail = pagerNewsDetail;
    this.publisherAdViewCommonFooter = publisherAdViewCommonFooter;
    this.shimmerLayout = shimmerLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentNewsDetailPagerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNewsDetailPagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, parent only supplies layout params for the root. The add happens
    // below, and only when attachToParent is true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_news_detail_pager, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNewsDetailPagerBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, reported if that view is missing.
    int id;
    missingId: {
      id = R.id.pager_news_detail;
      ViewPager2 pagerNewsDetail = rootView.findViewById(id);
      // The first missing view ends the search. For example, if the pager is found but the footer
      // is absent, the break leaves id set to the footer's id.
      if (pagerNewsDetail == null) {
        break missingId;
      }

      id = R.id.publisher_ad_view_common_footer;
      View publisherAdViewCommonFooter = rootView.findViewById(id);
      if (publisherAdViewCommonFooter == null) {
        break missingId;
      }
      // The include's root is checked by its own binding class, which may throw for views inside
      // it.
      PublisherAdViewCommonFooterLayoutBinding binding_publisherAdViewCommonFooter = PublisherAdViewCommonFooterLayoutBinding.bind(publisherAdViewCommonFooter);

      id = R.id.shimmer_layout;
      View shimmerLayout = rootView.findViewById(id);
      if (shimmerLayout == null) {
        break missingId;
      }
      LayoutShimmerNewsDetailBinding binding_shimmerLayout = LayoutShimmerNewsDetailBinding.bind(shimmerLayout);

      // Fails with ClassCastException if the layout root is not a RelativeLayout.
      return new FragmentNewsDetailPagerBinding((RelativeLayout) rootView, pagerNewsDetail,
          binding_publisherAdViewCommonFooter, binding_shimmerLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
