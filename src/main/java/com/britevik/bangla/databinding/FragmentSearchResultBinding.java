/*
 * Wraps the views of the search result layout in one object with typed, non-null fields, so
 * callers reach them without looking each one up. An instance comes from inflate, which builds the
 * layout and passes its root to bind, or from bind on a view tree the caller already holds. bind
 * looks up each required id under that root in a fixed order and stops at the first one absent,
 * throwing with that id's resource name. The two included sub-layouts are handed to their own
 * binding classes. Every field is set once in the private constructor and never changes.
 */
package com.britevik.bangla.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.tabs.TabLayout;
import com.britevik.bangla.R;

public final class FragmentSearchResultBinding implements ViewBinding {
  /**
   * Root of the tree, private and reached only through getRoot; it is the same view passed to
   * bind, cast to CoordinatorLayout.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final ImageView ivSearch;

  /**
   * Holds the binding object of the included footer rather than a raw view, so the footer's inner
   * views are reached through it.
   */
  @NonNull
  public final PublisherAdViewCommonFooterLayoutBinding publisherAdViewCommonFooter;

  @NonNull
  public final RecyclerView recyclerNewsSearch;

  @NonNull
  public final TabLayout searchTabLayout;

  /**
   * Like the footer, kept as the included layout's binding object instead of the bare view.
   */
  @NonNull
  public final ShimmerLoadingListBinding shimmerSearchResult;

  @NonNull
  public final Toolbar toolbarSearch;

  @NonNull
  public final TextView tvNoData;

  @NonNull
  public final TextView tvSearchedTopic;

  /**
   * Private, so instances come only from bind; several parameters share the type TextView, so a
   * swapped argument in bind's final call would compile without error.
   */
  private FragmentSearchResultBinding(@NonNull CoordinatorLayout rootView,
      @NonNull ImageView ivSearch,
      @NonNull PublisherAdViewCommonFooterLayoutBinding publisherAdViewCommonFooter,
      @NonNull RecyclerView recyclerNewsSearch, @NonNull TabLayout searchTabLayout,
      @NonNull ShimmerLoadingListBinding shimmerSearchResult, @NonNull Toolbar toolbarSearch,
      @NonNull TextView tvNoData, @NonNull TextView tvSearchedTopic) {
    this.rootView = rootView;
    this.ivSearch = ivSearch;
    this.publisherAdViewCommonFooter = publisherAdViewCommonFooter;
    this.recyclerNewsSearch = recyclerNewsSearch;
    this.searchTabLayout = searchTabLayout;
    this.shimmerSearchResult = shimmerSearchResult;
    this.toolbarSearch = toolbarSearch;
    this.tvNoData = tvNoData;
    this.tvSearchedTopic = tvSearchedTopic;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSearchResultBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout params are not resolved against any container and nothing
    // is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSearchResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed even when attaching, so the parent only supplies layout params and the
    // returned view stays the layout root rather than the parent. A null parent with
    // attachToParent true throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.fragment_search_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSearchResultBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id left in "id" for the error below.
    int id;
    missingId: {
      id = R.id.ivSearch;
      ImageView ivSearch = rootView.findViewById(id);
      if (ivSearch == null) {
        break missingId;
      }

      id = R.id.publisher_ad_view_common_footer;
      View publisherAdViewCommonFooter = rootView.findViewById(id);
      if (publisherAdViewCommonFooter == null) {
        break missingId;
      }
      PublisherAdViewCommonFooterLayoutBinding binding_publisherAdViewCommonFooter = PublisherAdViewCommonFooterLayoutBinding.bind(publisherAdViewCommonFooter);

      id = R.id.recycler_news_search;
      RecyclerView recyclerNewsSearch = rootView.findViewById(id);
      if (recyclerNewsSearch == null) {
        break missingId;
      }

      id = R.id.searchTabLayout;
      TabLayout searchTabLayout = rootView.findViewById(id);
      if (searchTabLayout == null) {
        break missingId;
      }

      id = R.id.shimmer_search_result;
      View shimmerSearchResult = rootView.findViewById(id);
      if (shimmerSearchResult == null) {
        break missingId;
      }
      ShimmerLoadingListBinding binding_shimmerSearchResult = ShimmerLoadingListBinding.bind(shimmerSearchResult);

      id = R.id.toolbar_search;
      Toolbar toolbarSearch = rootView.findViewById(id);
      if (toolbarSearch == null) {
        break missingId;
      }

      id = R.id.tv_no_data;
      TextView tvNoData = rootView.findViewById(id);
      if (tvNoData == null) {
        break missingId;
      }

      id = R.id.tvSearchedTopic;
      TextView tvSearchedTopic = rootView.findViewById(id);
      if (tvSearchedTopic == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the given root is not a CoordinatorLayout; none of
      // the id checks above tests the root's type.
      return new FragmentSearchResultBinding((CoordinatorLayout) rootView, ivSearch,
          binding_publisherAdViewCommonFooter, recyclerNewsSearch, searchTabLayout,
          binding_shimmerSearchResult, toolbarSearch, tvNoData, tvSearchedTopic);
    }
    // getResourceName gives a package:type/entry name, so a missing tv_no_data view reports a name
    // ending in id/tv_no_data. With several views absent, only the first in lookup order is named.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
