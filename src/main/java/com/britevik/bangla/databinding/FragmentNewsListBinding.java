/*
 * Gives typed access to the news-list layout: app bar, toolbar, list, a loading-placeholder
 * include, an ad footer include and the swipe-to-refresh root. inflate builds the layout and
 * passes its root to bind. bind looks up each id in turn, binds the two includes through their own
 * classes, and builds the instance only after all lookups succeed. Otherwise it throws, naming the
 * first id not found.
 */
package com.britevik.bangla.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.britevik.bangla.R;

public final class FragmentNewsListBinding implements ViewBinding {
  @NonNull
  private final SwipeRefreshLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout2;

  @NonNull
  public final PublisherAdViewCommonFooterLayoutBinding publisherAdViewCommonFooter;

  @NonNull
  public final RecyclerView rvNewsList;

  @NonNull
  public final ShimmerLoadingListBinding shimmerNewsList;

  /**
   * Same object as the private root, exposed under a public name.
   */
  @NonNull
  public final SwipeRefreshLayout swipeRefreshSpecial;

  @NonNull
  public final MaterialToolbar toolbarNewsList;

  /**
   * Reachable only from bind, so every argument has already been checked for null.
   */
  private FragmentNewsListBinding(@NonNull SwipeRefreshLayout rootView,
      @NonNull AppBarLayout appBarLayout2,
      @NonNull PublisherAdViewCommonFooterLayoutBinding publisherAdViewCommonFooter,
      @NonNull RecyclerView rvNewsList, @NonNull ShimmerLoadingListBinding shimmerNewsList,
      @NonNull SwipeRefreshLayout swipeRefreshSpecial, @NonNull MaterialToolbar toolbarNewsList) {
    this.rootView = rootView;
    this.appBarLayout2 = appBarLayout2;
    this.publisherAdViewCommonFooter = publisherAdViewCommonFooter;
    this.rvNewsList = rvNewsList;
    this.shimmerNewsList = shimmerNewsList;
    this.swipeRefreshSpecial = swipeRefreshSpecial;
    this.toolbarNewsList = toolbarNewsList;
  }

  @Override
  @NonNull
  public SwipeRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentNewsListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNewsListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent, when given, is used only for the root's layout params here. Adding it is left to the
    // next step, so the choice follows attachToParent.
    View root = inflater.inflate(R.layout.fragment_news_list, parent, false);
    if (attachToParent) {
      // Throws if attachToParent is true while parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNewsListBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, reported if that view is missing.
    int id;
    missingId: {
      id = R.id.appBarLayout2;
      AppBarLayout appBarLayout2 = rootView.findViewById(id);
      if (appBarLayout2 == null) {
        break missingId;
      }

      id = R.id.publisher_ad_view_common_footer;
      View publisherAdViewCommonFooter = rootView.findViewById(id);
      if (publisherAdViewCommonFooter == null) {
        break missingId;
      }
      // Each include's own bind checks its inner views, so a failure there surfaces from that
      // class rather than from this one.
      PublisherAdViewCommonFooterLayoutBinding binding_publisherAdViewCommonFooter = PublisherAdViewCommonFooterLayoutBinding.bind(publisherAdViewCommonFooter);

      id = R.id.rv_news_list;
      RecyclerView rvNewsList = rootView.findViewById(id);
      if (rvNewsList == null) {
        break missingId;
      }

      id = R.id.shimmer_news_list;
      View shimmerNewsList = rootView.findViewById(id);
      if (shimmerNewsList == null) {
        break missingId;
      }
      ShimmerLoadingListBinding binding_shimmerNewsList = ShimmerLoadingListBinding.bind(shimmerNewsList);

      // There is no lookup here: the refresh view is the root. This cast and the one below both
      // fail with ClassCastException if the root is any other type.
      SwipeRefreshLayout swipeRefreshSpecial = (SwipeRefreshLayout) rootView;

      id = R.id.toolbar_news_list;
      MaterialToolbar toolbarNewsList = rootView.findViewById(id);
      if (toolbarNewsList == null) {
        break missingId;
      }

      return new FragmentNewsListBinding((SwipeRefreshLayout) rootView, appBarLayout2,
          binding_publisherAdViewCommonFooter, rvNewsList, binding_shimmerNewsList,
          swipeRefreshSpecial, toolbarNewsList);
    }
    // Only reached by a break. For example, a layout lacking toolbar_news_list but holding
    // everything else reports that id's resource name, since it is looked up last.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
