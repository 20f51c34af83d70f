/*
 * Gives typed access to the photo-album detail layout: a toolbar, album name and description
 * texts, a photo list, a shimmer placeholder, and two ad includes placed at the top and foot.
 * inflate creates the layout and hands its root to bind. bind resolves seven ids in a fixed order,
 * wrapping the three included sub-layouts in their own binding classes. The instance is built only
 * when all are found, so callers may use every public field without null checks.
 */
package com.britevik.bangla.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.MaterialToolbar;
import com.britevik.bangla.R;

public final class FragmentPhotosAlbumsDetailBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * A binding object for the top ad include rather than a plain view.
   */
  @NonNull
  public final PublisherAdViewNewsDetailTopBinding llPublisherAdViewNewsDetailTop;

  @NonNull
  public final PublisherAdViewCommonFooterLayoutBinding publisherAdViewCommonFooter;

  @NonNull
  public final RecyclerView recyclerPhotosDetails;

  @NonNull
  public final LayoutShimmerPhotosDetailBinding shimmerPhotosDetail;

  @NonNull
  public final MaterialToolbar toolbarPhotosAlbumDetail;

  @NonNull
  public final TextView tvAlbumDescription;

  @NonNull
  public final TextView tvAlbumName;

  /**
   * Private: instances come from bind, after each argument has been found.
   */
  private FragmentPhotosAlbumsDetailBinding(@NonNull CoordinatorLayout rootView,
      @NonNull PublisherAdViewNewsDetailTopBinding llPublisherAdViewNewsDetailTop,
      @NonNull PublisherAdViewCommonFooterLayoutBinding publisherAdViewCommonFooter,
      @NonNull RecyclerView recyclerPhotosDetails,
      @NonNull LayoutShimmerPhotosDetailBinding shimmerPhotosDetail,
      @NonNull MaterialToolbar toolbarPhotosAlbumDetail, @NonNull TextView tvAlbumDescription,
      @NonNull TextView tvAlbumName) {
    this.rootView = rootView;
    this.llPublisherAdViewNewsDetailTop = llPublisherAdViewNewsDetailTop;
    this.publisherAdViewCommonFooter = publisherAdViewCommonFooter;
    this.recyclerPhotosDetails = recyclerPhotosDetails;
    this.shimmerPhotosDetail = shimmerPhotosDetail;
    this.toolbarPhotosAlbumDetail = toolbarPhotosAlbumDetail;
    this.tvAlbumDescription = tvAlbumDescription;
    this.tvAlbumName = tvAlbumName;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPhotosAlbumsDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPhotosAlbumsDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent, if given, supplies layout params only; attaching is left to the check below.
    View root = inflater.inflate(R.layout.fragment_photos_albums_detail, parent, false);
    if (attachToParent) {
      // A true attachToParent with a null parent throws here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPhotosAlbumsDetailBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, reported if that view is missing.
    int id;
    missingId: {
      // Seven lookups follow in this order, and the first absent id stops the chain. For example,
      // if the top ad include and footer are present but the photo list is missing, id ends as
      // recycler_photos_details.
      id = R.id.ll_publisher_ad_view_news_detail_top;
      View llPublisherAdViewNewsDetailTop = rootView.findViewById(id);
      if (llPublisherAdViewNewsDetailTop == null) {
        break missingId;
      }
      // The include's root goes to its own binding class, whose bind checks the views inside that
      // include and can throw for them.
      PublisherAdViewNewsDetailTopBinding binding_llPublisherAdViewNewsDetailTop = PublisherAdViewNewsDetailTopBinding.bind(llPublisherAdViewNewsDetailTop);

      id = R.id.publisher_ad_view_common_footer;
      View publisherAdViewCommonFooter = rootView.findViewById(id);
      if (publisherAdViewCommonFooter == null) {
        break missingId;
      }
      PublisherAdViewCommonFooterLayoutBinding binding_publisherAdViewCommonFooter = PublisherAdViewCommonFooterLayoutBinding.bind(publisherAdViewCommonFooter);

      id = R.id.recycler_photos_details;
      RecyclerView recyclerPhotosDetails = rootView.findViewById(id);
      if (recyclerPhotosDetails == null) {
        break missingId;
      }

      id = R.id.shimmer_photos_detail;
      View shimmerPhotosDetail = rootView.findViewById(id);
      if (shimmerPhotosDetail == null) {
        break missingId;
      }
      LayoutShimmerPhotosDetailBinding binding_shimmerPhotosDetail = LayoutShimmerPhotosDetailBinding.bind(shimmerPhotosDetail);

      id = R.id.toolbar_photos_album_detail;
      MaterialToolbar toolbarPhotosAlbumDetail = rootView.findViewById(id);
      if (toolbarPhotosAlbumDetail == null) {
        break missingId;
      }

      // The two text views are looked up last, so a layout missing both reports only the
      // description's id.
      id = R.id.tv_album_description;
      TextView tvAlbumDescription = rootView.findViewById(id);
      if (tvAlbumDescription == null) {
        break missingId;
      }

      id = R.id.tv_album_name;
      TextView tvAlbumName = rootView.findViewById(id);
      if (tvAlbumName == null) {
        break missingId;
      }

      // A root other than CoordinatorLayout fails this cast with ClassCastException.
      return new FragmentPhotosAlbumsDetailBinding((CoordinatorLayout) rootView,
          binding_llPublisherAdViewNewsDetailTop, binding_publisherAdViewCommonFooter,
          recyclerPhotosDetails, binding_shimmerPhotosDetail, toolbarPhotosAlbumDetail,
          tvAlbumDescription, tvAlbumName);
    }
    // Turns the saved numeric id into its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
