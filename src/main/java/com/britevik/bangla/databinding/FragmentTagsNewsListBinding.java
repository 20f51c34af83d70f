/*
 * Gives typed access to the views of the tag news list layout, whose root is a SwipeRefreshLayout.
 * inflate builds the layout and passes its root to bind. bind looks up each required child id in
 * order and wraps the two included sub-layouts in their own bindings. It throws with the resource
 * name of the first id not found. The swipe field is never looked up by id: it is the root itself,
 * so rootView and swipeTagsNewsList are the same object.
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

public final class FragmentTagsNewsListBinding implements ViewBinding {
  @NonNull
  private final SwipeRefreshLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout3;

  @NonNull
  public final PublisherAdViewCommonFooterLayoutBinding publisherAdViewCommonFooter;

  @NonNull
  public final RecyclerView rvTagsNewsList;

  @NonNull
  public final ShimmerLoadingListBinding shimmerTagsNewsList;

  /**
   * Same object as rootView, exposed under its own public name.
   */
  @NonNull
  public final SwipeRefreshLayout swipeTagsNewsList;

  @NonNull
  public final MaterialToolbar toolbarTagsNews;

  private FragmentTagsNewsListBinding(@NonNull SwipeRefreshLayout rootView,
      @NonNull AppBarLayout appBarLayout3,
      @NonNull PublisherAdViewCommonFooterLayoutBinding publisherAdViewCommonFooter,
      @NonNull RecyclerView rvTagsNewsList,
      @NonNull ShimmerLoadingListBinding shimmerTagsNewsList,
      @NonNull SwipeRefreshLayout swipeTagsNewsList, @NonNull MaterialToolbar toolbarTagsNews) {
    this.rootView = rootView;
    this.appBarLayout3 = appBarLayout3;
    this.publisherAdViewCommonFooter = publisherAdViewCommonFooter;
    this.rvTagsNewsList = rvTagsNewsList;
    this.shimmerTagsNewsList = shimmerTagsNewsList;
    this.swipeTagsNewsList = swipeTagsNewsList;
    this.toolbarTagsNews = toolbarTagsNews;
  }

  @Override
  @NonNull
  public SwipeRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTagsNewsListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTagsNewsListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view the layout root; it is attached below only on request.
    // A null parent with attachToParent true throws at addView.
    View root = inflater.inflate(R.layout.fragment_tags_news_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTagsNewsListBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id left in "id" for the error below.
    int id;
    missingId: {
      id = R.id.appBarLayout3;
      AppBarLayout appBarLayout3 = rootView.findViewById(id);
      if (appBarLayout3 == null) {
        break missingId;
      }

      id = R.id.publisher_ad_view_common_footer;
      View publisherAdViewCommonFooter = rootView.findViewById(id);
      if (publisherAdViewCommonFooter == null) {
        break missingId;
      }
      PublisherAdViewCommonFooterLayoutBinding binding_publisherAdViewCommonFooter = PublisherAdViewCommonFooterLayoutBinding.bind(publisherAdViewCommonFooter);

      id = R.id.rv_tags_news_list;
      RecyclerView rvTagsNewsList = rootView.findViewById(id);
      if (rvTagsNewsList == null) {
        break missingId;
      }

      id = R.id.shimmer_tags_news_list;
      View shimmerTagsNewsList = rootView.findViewById(id);
      if (shimmerTagsNewsList == null) {
        break missingId;
      }
      ShimmerLoadingListBinding binding_shimmerTagsNewsList = ShimmerLoadingListBinding.bind(shimmerTagsNewsList);

      // The root is cast here rather than found by id. A root of any other type throws
      // ClassCastException at this point, before the toolbar lookup runs.
      SwipeRefreshLayout swipeTagsNewsList = (SwipeRefreshLayout) rootView;

      id = R.id.toolbar_tags_news;
      MaterialToolbar toolbarTagsNews = rootView.findViewById(id);
      if (toolbarTagsNews == null) {
        break missingId;
      }

      // The same cast root is passed twice, as rootView and as swipeTagsNewsList.
      return new FragmentTagsNewsListBinding((SwipeRefreshLayout) rootView, appBarLayout3,
          binding_publisherAdViewCommonFooter, rvTagsNewsList, binding_shimmerTagsNewsList,
          swipeTagsNewsList, toolbarTagsNews);
    }
    // Only the first missing id in lookup order is named, for example a name ending in
    // id/toolbar_tags_news when just the toolbar is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
