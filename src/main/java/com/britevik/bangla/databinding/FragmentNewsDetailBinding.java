/*
 * Gives the news-detail screen typed access to its view tree: twenty-eight child fields, five of
 * which are bindings of included sub-layouts (two PublisherAdView includes, the common footer, the
 * shimmer and the timeline header). Both inflate overloads build R.layout.fragment_news_detail and
 * end in bind. bind checks every id in field order, wraps each include in its own binding class,
 * and returns only when all are found. The first missing id ends the search and is reported in a
 * single NullPointerException, so no partly filled binding is ever returned.
 */
package com.britevik.bangla.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.britevik.bangla.R;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.YouTubePlayerView;

import de.hdodenhof.circleimageview.CircleImageView;

public final class FragmentNewsDetailBinding implements ViewBinding {
  /**
   * The LinearLayout root, exposed only through getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  /**
   * A ConstraintLayout inside the tree, distinct from the root, which is a LinearLayout.
   */
  @NonNull
  public final ConstraintLayout clRoot;

  /**
   * One of two WebView fields: this one is found by R.id.detail_web_view and webView by
   * R.id.web_view, so they are separate views.
   */
  @NonNull
  public final WebView detailWebView;

  /**
   * Looked up by R.id.glEnd and R.id.glStart, unlike the author-detail binding's R.id.gl_end and
   * R.id.gl_start, so the two layouts name their guidelines differently.
   */
  @NonNull
  public final Guideline glEnd;

  @NonNull
  public final Guideline glStart;

  /**
   * Typed as the library's CircleImageView, so the view with id ivAuthor here must be that class;
   * the author-detail binding types the same id name as a plain ImageView.
   */
  @NonNull
  public final CircleImageView ivAuthor;

  @NonNull
  public final ImageView ivNewsDetailBanner;

  @NonNull
  public final LinearLayout llCatTopContent;

  /**
   * Child binding for an included layout; its own fields reach the views inside it.
   */
  @NonNull
  public final PublisherAdViewNewsBelowBannerBinding llPublisherAdViewNewsBelowBanner;

  @NonNull
  public final PublisherAdViewNewsDetailTopBinding llPublisherAdViewNewsDetailTop;

  @NonNull
  public final LinearLayout llRelatedTopicHeader;

  /**
   * The same footer binding class the author-detail binding uses, so both screens reach their
   * footers through identical fields.
   */
  @NonNull
  public final PublisherAdViewCommonFooterLayoutBinding publisherAdViewCommonFooter;

  @NonNull
  public final RecyclerView recyclerCatTopContent;

  @NonNull
  public final RecyclerView recyclerRelatedTopics;

  @NonNull
  public final RecyclerView rvTags;

  @NonNull
  public final RecyclerView rvTimeline;

  /**
   * A shimmer binding of the same class the author-detail binding uses, bound from the include
   * with id shimmer_artical_detail.
   */
  @NonNull
  public final LayoutShimmerNewsDetailBinding shimmerArticalDetail;

  /**
   * An included layout wrapped in TimelineHeaderLayoutBinding; it is looked up separately from
   * rvTimeline.
   */
  @NonNull
  public final TimelineHeaderLayoutBinding timelineHeader;

  /**
   * A MaterialToolbar found by toolbar_news_detail; the author-detail binding's toolbar uses the
   * id top_app_bar instead.
   */
  @NonNull
  public final MaterialToolbar toolbarNewsDetail;

  @NonNull
  public final TextView tvAuthorName;

  @NonNull
  public final TextView tvCatTopContent;

  @NonNull
  public final TextView tvCategory;

  @NonNull
  public final TextView tvNewsParagraph;

  @NonNull
  public final TextView tvNewsTitle;

  @NonNull
  public final TextView tvRelatedTopics;

  @NonNull
  public final TextView tvTime;

  /**
   * Player view from the androidyoutubeplayer library; bind casts the view at
   * video_player_news_detail to this class.
   */
  @NonNull
  public final YouTubePlayerView videoPlayerNewsDetail;

  @NonNull
  public final WebView webView;

  /**
   * Private, so only bind constructs instances, and only after every lookup has succeeded.
   */
  private FragmentNewsDetailBinding(@NonNull LinearLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull ConstraintLayout clRoot,
      @NonNull WebView detailWebView, @NonNull Guideline glEnd, @NonNull Guideline glStart,
      @NonNull CircleImageView ivAuthor, @NonNull ImageView ivNewsDetailBanner,
      @NonNull LinearLayout llCatTopContent,
      @NonNull PublisherAdViewNewsBelowBannerBinding llPublisherAdViewNewsBelowBanner,
      @NonNull PublisherAdViewNewsDetailTopBinding llPublisherAdViewNewsDetailTop,
      @NonNull LinearLayout llRelatedTopicHeader,
      @NonNull PublisherAdViewCommonFooterLayoutBinding publisherAdViewCommonFooter,
      @NonNull RecyclerView recyclerCatTopContent, @NonNull RecyclerView recyclerRelatedTopics,
      @NonNull RecyclerView rvTags, @NonNull RecyclerView rvTimeline,
      @NonNull LayoutShimmerNewsDetailBinding shimmerArticalDetail,
      @NonNull TimelineHeaderLayoutBinding timelineHeader, @NonNull MaterialToolbar toolbarNewsDetail,
      @NonNull TextView tvAuthorName, @NonNull TextView tvCatTopContent,
      @NonNull TextView tvCategory, @NonNull TextView tvNewsParagraph,
      @NonNull TextView tvNewsTitle, @NonNull TextView tvRelatedTopics, @NonNull TextView tvTime,
      @NonNull YouTubePlayerView videoPlayerNewsDetail, @NonNull WebView webView) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.clRoot = clRoot;
    this.detailWebView = detailWebView;
    this.glEnd = glEnd;
    this.glStart = glStart;
    this.ivAuthor = ivAuthor;
    this.ivNewsDetailBanner = ivNewsDetailBanner;
    this.llCatTopContent = llCatTopContent;
    this.llPublisherAdViewNewsBelowBanner = llPublisherAdViewNewsBelowBanner;
    this.llPublisherAdViewNewsDetailTop = llPublisherAdViewNewsDetailTop;
    this.llRelatedTopicHeader = llRelatedTopicHeader;
    this.publisherAdViewCommonFooter = publisherAdViewCommonFooter;
    this.recyclerCatTopContent = recyclerCatTopContent;
    this.recyclerRelatedTopics = recyclerRelatedTopics;
    this.rvTags = rvTags;
    this.rvTimeline = rvTimeline;
    this.shimmerArticalDetail = shimmerArticalDetail;
    this.timelineHeader = timelineHeader;
    this.toolbarNewsDetail = toolbarNewsDetail;
    this.tvAuthorName = tvAuthorName;
    this.tvCatTopContent = tvCatTopContent;
    this.tvCategory = tvCategory;
    this.tvNewsParagraph = tvNewsParagraph;
    this.tvNewsTitle = tvNewsTitle;
    this.tvRelatedTopics = tvRelatedTopics;
    this.tvTime = tvTime;
    this.videoPlayerNewsDetail = videoPlayerNewsDetail;
    this.webView = webView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentNewsDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, leaving the root detached and without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNewsDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false, so the inflater returns the layout's root rather than parent;
    // attachToParent true then adds it to parent, which must be non-null.
    View root = inflater.inflate(R.layout.fragment_news_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a LinearLayout containing all twenty-eight ids; a null rootView throws on the
   * first findViewById.
   */
  @NonNull
  public static FragmentNewsDetailBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // id is set before each lookup, so a break leaves it holding the missing view's id. For
    // example, if everything through ll_cat_top_content is found but the below-banner include is
    // not, id is R.id.ll_publisher_ad_view_news_below_banner and none of the nineteen later ids is
    // checked.
    missingId: {
      id = R.id.app_bar_layout;
      AppBarLayout appBarLayout = (AppBarLayout) rootView.findViewById(id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.cl_root;
      ConstraintLayout clRoot = (ConstraintLayout) rootView.findViewById(id);
      if (clRoot == null) {
        break missingId;
      }

      id = R.id.detail_web_view;
      WebView detailWebView = (WebView) rootView.findViewById(id);
      if (detailWebView == null) {
        break missingId;
      }

      id = R.id.glEnd;
      Guideline glEnd = (Guideline) rootView.findViewById(id);
      if (glEnd == null) {
        break missingId;
      }

      id = R.id.glStart;
      Guideline glStart = (Guideline) rootView.findViewById(id);
      if (glStart == null) {
        break missingId;
      }

      id = R.id.ivAuthor;
      CircleImageView ivAuthor = (CircleImageView) rootView.findViewById(id);
      if (ivAuthor == null) {
        break missingId;
      }

      id = R.id.ivNewsDetailBanner;
      ImageView ivNewsDetailBanner = (ImageView) rootView.findViewById(id);
      if (ivNewsDetailBanner == null) {
        break missingId;
      }

      id = R.id.ll_cat_top_content;
      LinearLayout llCatTopContent = (LinearLayout) rootView.findViewById(id);
      if (llCatTopContent == null) {
        break missingId;
      }

      id = R.id.ll_publisher_ad_view_news_below_banner;
      View llPublisherAdViewNewsBelowBanner = rootView.findViewById(id);
      if (llPublisherAdViewNewsBelowBanner == null) {
        break missingId;
      }
      // The include is fetched as a plain View and passed to its binding's bind, which checks its
      // own children and can throw for a missing inner view.
      PublisherAdViewNewsBelowBannerBinding binding_llPublisherAdViewNewsBelowBanner = PublisherAdViewNewsBelowBannerBinding.bind(llPublisherAdViewNewsBelowBanner);

      id = R.id.ll_publisher_ad_view_news_detail_top;
      View llPublisherAdViewNewsDetailTop = rootView.findViewById(id);
      if (llPublisherAdViewNewsDetailTop == null) {
        break missingId;
      }
      PublisherAdViewNewsDetailTopBinding binding_llPublisherAdViewNewsDetailTop = PublisherAdViewNewsDetailTopBinding.bind(llPublisherAdViewNewsDetailTop);

      id = R.id.ll_related_topic_header;
      LinearLayout llRelatedTopicHeader = (LinearLayout) rootView.findViewById(id);
      if (llRelatedTopicHeader == null) {
        break missingId;
      }

      id = R.id.publisher_ad_view_common_footer;
      View publisherAdViewCommonFooter = rootView.findViewById(id);
      if (publisherAdViewCommonFooter == null) {
        break missingId;
      }
      PublisherAdViewCommonFooterLayoutBinding binding_publisherAdViewCommonFooter = PublisherAdViewCommonFooterLayoutBinding.bind(publisherAdViewCommonFooter);

      id = R.id.recyclerCatTopContent;
      RecyclerView recyclerCatTopContent = (RecyclerView) rootView.findViewById(id);
      if (recyclerCatTopContent == null) {
        break missingId;
      }

      id = R.id.recyclerRelatedTopics;
      RecyclerView recyclerRelatedTopics = (RecyclerView) rootView.findViewById(id);
      if (recyclerRelatedTopics == null) {
        break missingId;
      }

      id = R.id.rv_tags;
      RecyclerView rvTags = (RecyclerView) rootView.findViewById(id);
      if (rvTags == null) {
        break missingId;
      }

      id = R.id.rv_timeline;
      RecyclerView rvTimeline = (RecyclerView) rootView.findViewById(id);
      if (rvTimeline == null) {
        break missingId;
      }

      id = R.id.shimmer_artical_detail;
      View shimmerArticalDetail = rootView.findViewById(id);
      if (shimmerArticalDetail == null) {
        break missingId;
      }
      LayoutShimmerNewsDetailBinding binding_shimmerArticalDetail = LayoutShimmerNewsDetailBinding.bind(shimmerArticalDetail);

      id = R.id.timelineHeader;
      View timelineHeader = rootView.findViewById(id);
      if (timelineHeader == null) {
        break missingId;
      }
      // Same pattern as the other includes: its own bind wraps the found view, so an exception
      // here can come from inside the timeline header.
      TimelineHeaderLayoutBinding binding_timelineHeader = TimelineHeaderLayoutBinding.bind(timelineHeader);

      id = R.id.toolbar_news_detail;
      MaterialToolbar toolbarNewsDetail = (MaterialToolbar) rootView.findViewById(id);
      if (toolbarNewsDetail == null) {
        break missingId;
      }

      id = R.id.tvAuthorName;
      TextView tvAuthorName = (TextView) rootView.findViewById(id);
      if (tvAuthorName == null) {
        break missingId;
      }

      id = R.id.tv_cat_top_content;
      TextView tvCatTopContent = (TextView) rootView.findViewById(id);
      if (tvCatTopContent == null) {
        break missingId;
      }

      id = R.id.tv_category;
      TextView tvCategory = (TextView) rootView.findViewById(id);
      if (tvCategory == null) {
        break missingId;
      }

      id = R.id.tvNewsParagraph;
      TextView tvNewsParagraph = (TextView) rootView.findViewById(id);
      if (tvNewsParagraph == null) {
        break missingId;
      }

      id = R.id.tv_news_title;
      TextView tvNewsTitle = (TextView) rootView.findViewById(id);
      if (tvNewsTitle == null) {
        break missingId;
      }

      id = R.id.tvRelatedTopics;
      TextView tvRelatedTopics = (TextView) rootView.findViewById(id);
      if (tvRelatedTopics == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = (TextView) rootView.findViewById(id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.video_player_news_detail;
      // Cast to the library player class; a view of another class at this id throws
      // ClassCastException rather than reaching the missing-id path.
      YouTubePlayerView videoPlayerNewsDetail = (YouTubePlayerView) rootView.findViewById(id);
      if (videoPlayerNewsDetail == null) {
        break missingId;
      }

      id = R.id.web_view;
      WebView webView = (WebView) rootView.findViewById(id);
      if (webView == null) {
        break missingId;
      }

      // Arguments follow the constructor order exactly; swapping two of the same type, such as the
      // TextViews or RecyclerViews, would still compile but put the wrong views in those fields.
      return new FragmentNewsDetailBinding((LinearLayout) rootView, appBarLayout, clRoot,
          detailWebView, glEnd, glStart, ivAuthor, ivNewsDetailBanner, llCatTopContent,
          binding_llPublisherAdViewNewsBelowBanner, binding_llPublisherAdViewNewsDetailTop,
          llRelatedTopicHeader, binding_publisherAdViewCommonFooter, recyclerCatTopContent,
          recyclerRelatedTopics, rvTags, rvTimeline, binding_shimmerArticalDetail,
          binding_timelineHeader, toolbarNewsDetail, tvAuthorName, tvCatTopContent, tvCategory,
          tvNewsParagraph, tvNewsTitle, tvRelatedTopics, tvTime, videoPlayerNewsDetail, webView);
    }
    // Reached only by a break; getResourceName turns the stored id into its resource name, so the
    // exception names only this first missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
