/*
 * Gives typed access to the photo-albums layout: an album list, a no-data text, a shimmer
 * placeholder include and an ad footer include, all inside a swipe-to-refresh root. inflate builds
 * the view tree and hands its root to bind. bind finds the other views by id in order and binds
 * the includes through their own classes. It throws, naming the first id it cannot find.
 */
package com.britevik.bangla.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.britevik.bangla.R;

public final class FragmentPhotosAlbumsBinding implements ViewBinding {
  @NonNull
  private final SwipeRefreshLayout rootView;

  @NonNull
  public final PublisherAdViewCommonFooterLayoutBinding publisherAdViewCommonFooter;

  @NonNull
  public final RecyclerView recyclerPhotoAlbums;

  @NonNull
  public final LayoutShimmerPhotosBinding shimmerPhotosAlbum;

  /**
   * Refers to the same view as the root; bind takes it from the root rather than from a lookup.
   */
  @NonNull
  public final SwipeRefreshLayout swipeRefreshPhoto;

  @NonNull
  public final TextView tvNoData;

  /**
   * Private: only bind creates instances, after all views are found.
   */
  private FragmentPhotosAlbumsBinding(@NonNull SwipeRefreshLayout rootView,
      @NonNull PublisherAdViewCommonFooterLayoutBinding publisherAdViewCommonFooter,
      @NonNull RecyclerView recyclerPhotoAlbums,
      @NonNull LayoutShimmerPhotosBinding shimmerPhotosAlbum,
      @NonNull SwipeRefreshLayout swipeRefreshPhoto, @NonNull TextView tvNoData) {
    this.rootView = rootView;
    this.publisherAdViewCommonFooter = publisherAdViewCommonFooter;
    this.recyclerPhotoAlbums = recyclerPhotoAlbums;
    this.shimmerPhotosAlbum = shimmerPhotosAlbum;
    this.swipeRefreshPhoto = swipeRefreshPhoto;
    this.tvNoData = tvNoData;
  }

  @Override
  @NonNull
  public SwipeRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPhotosAlbumsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPhotosAlbumsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached, so the parent only lends layout params. The explicit add below keeps
    // attaching under the caller's control.
    View root = inflater.inflate(R.layout.fragment_photos_albums, parent, false);
    if (attachToParent) {
      // parent must be non-null here, since addView is called on it.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPhotosAlbumsBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, reported if that view is missing.
    int id;
    missingId: {
      id = R.id.publisher_ad_view_common_footer;
      View publisherAdViewCommonFooter = rootView.findViewById(id);
      if (publisherAdViewCommonFooter == null) {
        break missingId;
      }
      // The footer include is bound by its own class, which may itself throw if a view inside it
      // is absent.
      PublisherAdViewCommonFooterLayoutBinding binding_publisherAdViewCommonFooter = PublisherAdViewCommonFooterLayoutBinding.bind(publisherAdViewCommonFooter);

      id = R.id.recycler_photo_albums;
      RecyclerView recyclerPhotoAlbums = rootView.findViewById(id);
      if (recyclerPhotoAlbums == null) {
        break missingId;
      }

      id = R.id.shimmer_photos_album;
      View shimmerPhotosAlbum = rootView.findViewById(id);
      if (shimmerPhotosAlbum == null) {
        break missingId;
      }
      LayoutShimmerPhotosBinding binding_shimmerPhotosAlbum = LayoutShimmerPhotosBinding.bind(shimmerPhotosAlbum);

      // Cast without a lookup because the refresh view is the root; a root of another type throws
      // ClassCastException here.
      SwipeRefreshLayout swipeRefreshPhoto = (SwipeRefreshLayout) rootView;

      id = R.id.tv_no_data;
      TextView tvNoData = rootView.findViewById(id);
      if (tvNoData == null) {
        break missingId;
      }

      return new FragmentPhotosAlbumsBinding((SwipeRefreshLayout) rootView,
          binding_publisherAdViewCommonFooter, recyclerPhotoAlbums, binding_shimmerPhotosAlbum,
          swipeRefreshPhoto, tvNoData);
    }
    // Only reached via break. For example, when tv_no_data is absent after the other lookups
    // succeed, id is that view's id and its name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
