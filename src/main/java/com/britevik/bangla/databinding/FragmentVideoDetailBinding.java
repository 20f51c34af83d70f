/*
 * Holds typed references to the views of the fragment_video_detail layout, whose root must be a
 * LinearLayout. The views are an app bar with toolbar, two guidelines, text fields for category,
 * time, headline and description, a WebView, a YouTubePlayerView and two included layouts. Both
 * inflate overloads pass the inflated root to bind. bind resolves every child in a fixed order and
 * binds each included layout through its own binding class. The first lookup that fails ends
 * binding with a NullPointerException naming that id.
 */
package com.britevik.bangla.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.britevik.bangla.R;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.YouTubePlayerView;

public final class FragmentVideoDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  /**
   * Guidelines are layout-only helpers, but bind still requires both, so a layout without them
   * cannot be bound.
   */
  @NonNull
  public final Guideline glEnd;

  @NonNull
  public final Guideline glStart;

  /**
   * A binding of the included ad layout, so its inner views are reached through that binding
   * rather than by casting.
   */
  @NonNull
  public final PublisherAdViewNewsDetailTopBinding llPublisherAdViewNewsDetailTop;

  /**
   * Wraps the included shimmer layout; its bind only casts the view to ShimmerFrameLayout and
   * looks up no children.
   */
  @NonNull
  public final LayoutShimmerNewsDetailBinding shimmerVideoDetail;

  @NonNull
  public final MaterialToolbar toolbarVideoDetail;

  @NonNull
  public final TextView tvCat;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvVideoDetailDescription;

  @NonNull
  public final TextView tvVideoDetailHeadline;

  @NonNull
  public final WebView webView;

  @NonNull
  public final YouTubePlayerView youtubePlayerView;

  private FragmentVideoDetailBinding(@NonNull LinearLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull Guideline glEnd, @NonNull Guideline glStart,
      @NonNull PublisherAdViewNewsDetailTopBinding llPublisherAdViewNewsDetailTop,
      @NonNull LayoutShimmerNewsDetailBinding shimmerVideoDetail,
      @NonNull MaterialToolbar toolbarVideoDetail, @NonNull TextView tvCat, @NonNull TextView tvTime,
      @NonNull TextView tvVideoDetailDescription, @NonNull TextView tvVideoDetailHeadline,
      @NonNull WebView webView, @NonNull YouTubePlayerView youtubePlayerView) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.glEnd = glEnd;
    this.glStart = glStart;
    this.llPublisherAdViewNewsDetailTop = llPublisherAdViewNewsDetailTop;
    this.shimmerVideoDetail = shimmerVideoDetail;
    this.toolbarVideoDetail = toolbarVideoDetail;
    this.tvCat = tvCat;
    this.tvTime = tvTime;
    this.tvVideoDetailDescription = tvVideoDetailDescription;
    this.tvVideoDetailHeadline = tvVideoDetailHeadline;
    this.webView = webView;
    this.youtubePlayerView = youtubePlayerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentVideoDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing no parent means the root is not attached anywhere and gets no layout parameters from
    // a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentVideoDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters here. Attaching happens in the addView below,
    // which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_video_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentVideoDetailBinding bind(@NonNull View rootView) {
    int id;
    // The checks run from app_bar_layout down to youtube_player_view, with id updated before each
    // one. For example, if tv_time is absent, every earlier lookup and both included binds
    // succeed, id becomes R.id.tv_time, and its lookup returns null. The break then carries that
    // id to the exception below.
    missingId: {
      id = R.id.app_bar_layout;
      AppBarLayout appBarLayout = rootView.findViewById(id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.gl_end;
      Guideline glEnd = rootView.findViewById(id);
      if (glEnd == null) {
        break missingId;
      }

      id = R.id.gl_start;
      Guideline glStart = rootView.findViewById(id);
      if (glStart == null) {
        break missingId;
      }

      id = R.id.ll_publisher_ad_view_news_detail_top;
      View llPublisherAdViewNewsDetailTop = rootView.findViewById(id);
      if (llPublisherAdViewNewsDetailTop == null) {
        break missingId;
      }
      // Binding the included ad layout here may throw for a view missing inside it, before any of
      // the later ids are checked.
      PublisherAdViewNewsDetailTopBinding binding_llPublisherAdViewNewsDetailTop = PublisherAdViewNewsDetailTopBinding.bind(llPublisherAdViewNewsDetailTop);

      id = R.id.shimmer_video_detail;
      View shimmerVideoDetail = rootView.findViewById(id);
      if (shimmerVideoDetail == null) {
        break missingId;
      }
      LayoutShimmerNewsDetailBinding binding_shimmerVideoDetail = LayoutShimmerNewsDetailBinding.bind(shimmerVideoDetail);

      id = R.id.toolbar_video_detail;
      MaterialToolbar toolbarVideoDetail = rootView.findViewById(id);
      if (toolbarVideoDetail == null) {
        break missingId;
      }

      id = R.id.tv_cat;
      TextView tvCat = rootView.findViewById(id);
      if (tvCat == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = rootView.findViewById(id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tv_video_detail_description;
      TextView tvVideoDetailDescription = rootView.findViewById(id);
      if (tvVideoDetailDescription == null) {
        break missingId;
      }

      id = R.id.tv_video_detail_headline;
      TextView tvVideoDetailHeadline = rootView.findViewById(id);
      if (tvVideoDetailHeadline == null) {
        break missingId;
      }

      id = R.id.web_view;
      WebView webView = rootView.findViewById(id);
      if (webView == null) {
        break missingId;
      }

      id = R.id.youtube_player_view;
      YouTubePlayerView youtubePlayerView = rootView.findViewById(id);
      if (youtubePlayerView == null) {
        break missingId;
      }

      // The cast to LinearLayout throws a ClassCastException if the layout's root is of another
      // type.
      return new FragmentVideoDetailBinding((LinearLayout) rootView, appBarLayout, glEnd, glStart,
          binding_llPublisherAdViewNewsDetailTop, binding_shimmerVideoDetail, toolbarVideoDetail,
          tvCat, tvTime, tvVideoDetailDescription, tvVideoDetailHeadline, webView, youtubePlayerView);
    }
    // Reached only through a break; the numeric id is turned into its resource name so the message
    // is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
