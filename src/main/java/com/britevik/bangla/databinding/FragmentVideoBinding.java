/*
 * Holds typed references to the views of the fragment_video layout under a SwipeRefreshLayout
 * root. These are a video RecyclerView, an included ad footer layout and an included shimmer
 * placeholder. Both inflate overloads end in bind, which checks the children in a fixed order and
 * throws a NullPointerException naming the first id it cannot resolve.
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

public final class FragmentVideoBinding implements ViewBinding {
  @NonNull
  private final SwipeRefreshLayout rootView;

  @NonNull
  public final PublisherAdViewCommonFooterLayoutBinding publisherAdViewCommonFooter;

  @NonNull
  public final RecyclerView rvVideos;

  @NonNull
  public final LayoutShimmerPhotosBinding shimmerVideo;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshVideos;

  private FragmentVideoBinding(@NonNull SwipeRefreshLayout rootView,
      @NonNull PublisherAdViewCommonFooterLayoutBinding publisherAdViewCommonFooter,
      @NonNull RecyclerView rvVideos, @NonNull LayoutShimmerPhotosBinding shimmerVideo,
      @NonNull SwipeRefreshLayout swipeRefreshVideos) {
    this.rootView = rootView;
    this.publisherAdViewCommonFooter = publisherAdViewCommonFooter;
    this.rvVideos = rvVideos;
    this.shimmerVideo = shimmerVideo;
    this.swipeRefreshVideos = swipeRefreshVideos;
  }

  @Override
  @NonNull
  public SwipeRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentVideoBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is neither attached nor given parent-based layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the returned view is the layout root itself. Adding it to
    // parent happens separately and requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentVideoBinding bind(@NonNull View rootView) {
    int id;
    // id tracks the lookup in progress, so after a break the message below names the view that was
    // missing.
    missingId: {
      id = R.id.publisher_ad_view_common_footer;
      View publisherAdViewCommonFooter = rootView.findViewById(id);
      if (publisherAdViewCommonFooter == null) {
        break missingId;
      }
      // The footer's own bind runs before rv_videos is looked up, so a view missing inside the
      // footer layout is reported first.
      PublisherAdViewCommonFooterLayoutBinding binding_publisherAdViewCommonFooter = PublisherAdViewCommonFooterLayoutBinding.bind(publisherAdViewCommonFooter);

      id = R.id.rv_videos;
      RecyclerView rvVideos = rootView.findViewById(id);
      if (rvVideos == null) {
        break missingId;
      }

      id = R.id.shimmer_video;
      View shimmerVideo = rootView.findViewById(id);
      if (shimmerVideo == null) {
        break missingId;
      }
      LayoutShimmerPhotosBinding binding_shimmerVideo = LayoutShimmerPhotosBinding.bind(shimmerVideo);

      // Taken from the root without a lookup; a root that is not a SwipeRefreshLayout throws a
      // ClassCastException here.
      SwipeRefreshLayout swipeRefreshVideos = (SwipeRefreshLayout) rootView;

      return new FragmentVideoBinding((SwipeRefreshLayout) rootView,
          binding_publisherAdViewCommonFooter, rvVideos, binding_shimmerVideo, swipeRefreshVideos);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
