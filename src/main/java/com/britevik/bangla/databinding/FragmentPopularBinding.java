/*
 * Gives typed access to the popular-news layout: a list, a shimmer placeholder include and an ad
 * footer include inside a swipe-to-refresh root. inflate builds the layout and passes its root to
 * bind. bind finds three ids in order, binds each include with its own class, and uses the root
 * itself as the refresh view. A missing id makes it throw with that id's name.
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

import com.britevik.bangla.R;

public final class FragmentPopularBinding implements ViewBinding {
  @NonNull
  private final SwipeRefreshLayout rootView;

  @NonNull
  public final ShimmerLoadingListBinding popularShimmer;

  @NonNull
  public final PublisherAdViewCommonFooterLayoutBinding publisherAdViewCommonFooter;

  @NonNull
  public final RecyclerView rvPopular;

  /**
   * Same object as the root, kept as a separate public field.
   */
  @NonNull
  public final SwipeRefreshLayout swipeRefreshPopular;

  private FragmentPopularBinding(@NonNull SwipeRefreshLayout rootView,
      @NonNull ShimmerLoadingListBinding popularShimmer,
      @NonNull PublisherAdViewCommonFooterLayoutBinding publisherAdViewCommonFooter,
      @NonNull RecyclerView rvPopular, @NonNull SwipeRefreshLayout swipeRefreshPopular) {
    this.rootView = rootView;
    this.popularShimmer = popularShimmer;
    this.publisherAdViewCommonFooter = publisherAdViewCommonFooter;
    this.rvPopular = rvPopular;
    this.swipeRefreshPopular = swipeRefreshPopular;
  }

  @Override
  @NonNull
  public SwipeRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPopularBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPopularBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached, with parent only lending layout params, so attaching follows
    // attachToParent below.
    View root = inflater.inflate(R.layout.fragment_popular, parent, false);
    if (attachToParent) {
      // Requires a non-null parent when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPopularBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, reported if that view is missing.
    int id;
    missingId: {
      id = R.id.popularShimmer;
      View popularShimmer = rootView.findViewById(id);
      if (popularShimmer == null) {
        break missingId;
      }
      // This include binding runs its own checks on the include's views and may throw before the
      // next lookup.
      ShimmerLoadingListBinding binding_popularShimmer = ShimmerLoadingListBinding.bind(popularShimmer);

      id = R.id.publisher_ad_view_common_footer;
      View publisherAdViewCommonFooter = rootView.findViewById(id);
      if (publisherAdViewCommonFooter == null) {
        break missingId;
      }
      PublisherAdViewCommonFooterLayoutBinding binding_publisherAdViewCommonFooter = PublisherAdViewCommonFooterLayoutBinding.bind(publisherAdViewCommonFooter);

      id = R.id.rv_popular;
      RecyclerView rvPopular = rootView.findViewById(id);
      if (rvPopular == null) {
        break missingId;
      }

      // There is no id lookup: the refresh view is the root, so a root of another type fails here
      // with ClassCastException.
      SwipeRefreshLayout swipeRefreshPopular = (SwipeRefreshLayout) rootView;

      return new FragmentPopularBinding((SwipeRefreshLayout) rootView, binding_popularShimmer,
          binding_publisherAdViewCommonFooter, rvPopular, swipeRefreshPopular);
    }
    // Reached only through a break. For example, if rv_popular is absent, id holds that id and its
    // resource name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
