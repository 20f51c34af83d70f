/*
 * Binds the news_detail_layout layout, whose LinearLayout root holds a web view, text and image
 * views, two guidelines, four RecyclerViews and four included sub-layouts. The inflate overloads
 * produce the root and pass it to bind, which looks up all 23 children in a fixed order inside one
 * labeled block. A lookup returning null jumps out with id still set to that child, and that id's
 * resource name goes into a NullPointerException. Included sub-layouts are found as plain views
 * and wrapped by their own binding's bind. The constructor runs only after every lookup succeeds.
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
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.britevik.bangla.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class NewsDetailLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final WebView detailWebView;

  /**
   * The guidelines are required like every other child: a layout without glEnd or glStart makes
   * bind throw.
   */
  @NonNull
  public final Guideline glEnd;

  @NonNull
  public final Guideline glStart;

  /**
   * Declared as CircleImageView, so the view under ivAuthor must be that class or a subclass.
   */
  @NonNull
  public final CircleImageView ivAuthor;

  @NonNull
  public final ImageView ivLocation;

  @NonNull
  public final LinearLayout llCatTopContent;

  /**
   * Holds a binding object built from the view found under ll_publisher_ad_view_news_below_banner,
   * not that view itself. The same applies to the next field and to shimmerArticalDetail and
   * timelineHeader.
   */
  @NonNull
  public final PublisherAdViewNewsBelowBannerBinding llPublisherAdViewNewsBelowBanner;

  @NonNull
  public final PublisherAdViewNewsDetailTopBinding llPublisherAdViewNewsDetailTop;

  @NonNull
  public final LinearLayout llRelatedTopicHeader;

  @NonNull
  public final RecyclerView recyclerCatTopContent;

  @NonNull
  public final RecyclerView recyclerRelatedTopics;

  @NonNull
  public final RecyclerView rvTags;

  @NonNull
  public final RecyclerView rvTimeline;

  @NonNull
  public final LayoutShimmerNewsDetailBinding shimmerArticalDetail;

  /**
   * Binding for the included timeline header, found under timelineHeader and required like the
   * rest.
   */
  @NonNull
  public final TimelineHeaderLayoutBinding timelineHeader;

  @NonNull
  public final TextView tvAuthorLocation;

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
   * The constructor is private, so instances come only from bind, after every lookup has returned
   * a non-null view.
   */
  private NewsDetailLayoutBinding(@NonNull LinearLayout rootView, @NonNull WebView detailWebView,
      @NonNull Guideline glEnd, @NonNull Guideline glStart, @NonNull CircleImageView ivAuthor,
      @NonNull ImageView ivLocation, @NonNull LinearLayout llCatTopContent,
      @NonNull PublisherAdViewNewsBelowBannerBinding llPublisherAdViewNewsBelowBanner,
      @NonNull PublisherAdViewNewsDetailTopBinding llPublisherAdViewNewsDetailTop,
      @NonNull LinearLayout llRelatedTopicHeader, @NonNull RecyclerView recyclerCatTopContent,
      @NonNull RecyclerView recyclerRelatedTopics, @NonNull RecyclerView rvTags,
      @NonNull RecyclerView rvTimeline,
      @NonNull LayoutShimmerNewsDetailBinding shimmerArticalDetail,
      @NonNull TimelineHeaderLayoutBinding timelineHeader, @NonNull TextView tvAuthorLocation,
      @NonNull TextView tvAuthorName, @NonNull TextView tvCatTopContent,
      @NonNull TextView tvCategory, @NonNull TextView tvNewsParagraph,
      @NonNull TextView tvNewsTitle, @NonNull TextView tvRelatedTopics, @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.detailWebView = detailWebView;
    this.glEnd = glEnd;
    this.glStart = glStart;
    this.ivAuthor = ivAuthor;
    this.ivLocation = ivLocation;
    this.llCatTopContent = llCatTopContent;
    this.llPublisherAdViewNewsBelowBanner = llPublisherAdViewNewsBelowBanner;
    this.llPublisherAdViewNewsDetailTop = llPublisherAdViewNewsDetailTop;
    this.llRelatedTopicHeader = llRelatedTopicHeader;
    this.recyclerCatTopContent = recyclerCatTopContent;
    this.recyclerRelatedTopics = recyclerRelatedTopics;
    this.rvTags = rvTags;
    this.rvTimeline = rvTimeline;
    this.shimmerArticalDetail = shimmerArticalDetail;
    this.timelineHeader = timelineHeader;
    this.tvAuthorLocation = tvAuthorLocation;
    this.tvAuthorName = tvAuthorName;
    this.tvCatTopContent = tvCatTopContent;
    this.tvCategory = tvCategory;
    this.tvNewsParagraph = tvNewsParagraph;
    this.tvNewsTitle = tvNewsTitle;
    this.tvRelatedTopics = tvRelatedTopics;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NewsDetailLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewsDetailLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given to the inflater only to derive layout params. The root is attached by
    // the addView below, which requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.news_detail_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewsDetailLayoutBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    missingId: {
      // The order of lookups decides what is reported. With both detail_web_view and tv_time
      // absent, the block breaks at detail_web_view first and the message names only that id.
      id = R.id.detail_web_view;
      WebView detailWebView = rootView.findViewById(id);
      if (detailWebView == null) {
        break missingId;
      }

      id = R.id.glEnd;
      Guideline glEnd = rootView.findViewById(id);
      if (glEnd == null) {
        break missingId;
      }

      id = R.id.glStart;
      Guideline glStart = rootView.findViewById(id);
      if (glStart == null) {
        break missingId;
      }

      id = R.id.ivAuthor;
      CircleImageView ivAuthor = rootView.findViewById(id);
      if (ivAuthor == null) {
        break missingId;
      }

      id = R.id.ivLocation;
      ImageView ivLocation = rootView.findViewById(id);
      if (ivLocation == null) {
        break missingId;
      }

      id = R.id.ll_cat_top_content;
      LinearLayout llCatTopContent = rootView.findViewById(id);
      if (llCatTopContent == null) {
        break missingId;
      }

      id = R.id.ll_publisher_ad_view_news_below_banner;
      // Typed as View because the included layout is wrapped by its own binding class rather than
      // cast. The null check still belongs to this block, so a missing include is reported here by
      // its id.
      View llPublisherAdViewNewsBelowBanner = rootView.findViewById(id);
      if (llPublisherAdViewNewsBelowBanner == null) {
        break missingId;
      }
      // Any exception thrown by the nested bind propagates straight out of this method, skipping
      // the remaining lookups and the missingId handler.
      PublisherAdViewNewsBelowBannerBinding binding_llPublisherAdViewNewsBelowBanner = PublisherAdViewNewsBelowBannerBinding.bind(llPublisherAdViewNewsBelowBanner);

      id = R.id.ll_publisher_ad_view_news_detail_top;
      View llPublisherAdViewNewsDetailTop = rootView.findViewById(id);
      if (llPublisherAdViewNewsDetailTop == null) {
        break missingId;
      }
      // Same pattern as the banner include above: a null check under this block's id, then
      // wrapping by PublisherAdViewNewsDetailTopBinding.bind.
      PublisherAdViewNewsDetailTopBinding binding_llPublisherAdViewNewsDetailTop = PublisherAdViewNewsDetailTopBinding.bind(llPublisherAdViewNewsDetailTop);

      id = R.id.ll_related_topic_header;
      LinearLayout llRelatedTopicHeader = rootView.findViewById(id);
      if (llRelatedTopicHeader == null) {
        break missingId;
      }

      // Four RecyclerViews follow. bind only locates them and sets no adapter or layout manager.
      id = R.id.recyclerCatTopContent;
      RecyclerView recyclerCatTopContent = rootView.findViewById(id);
      if (recyclerCatTopContent == null) {
        break missingId;
      }

      id = R.id.recyclerRelatedTopics;
      RecyclerView recyclerRelatedTopics = rootView.findViewById(id);
      if (recyclerRelatedTopics == null) {
        break missingId;
      }

      id = R.id.rv_tags;
      RecyclerView rvTags = rootView.findViewById(id);
      if (rvTags == null) {
        break missingId;
      }

      id = R.id.rv_timeline;
      RecyclerView rvTimeline = rootView.findViewById(id);
      if (rvTimeline == null) {
        break missingId;
      }

      // Another include: found as a View, null-checked under shimmer_artical_detail, then wrapped
      // by LayoutShimmerNewsDetailBinding.bind.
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
      TimelineHeaderLayoutBinding binding_timelineHeader = TimelineHeaderLayoutBinding.bind(timelineHeader);

      // The remaining eight ids are TextViews. findViewById's generic return type is inferred from
      // each variable, so a view of another class under one of these ids fails with
      // ClassCastException at assignment.
      id = R.id.tvAuthorLocation;
      TextView tvAuthorLocation = rootView.findViewById(id);
      if (tvAuthorLocation == null) {
        break missingId;
      }

      id = R.id.tvAuthorName;
      TextView tvAuthorName = rootView.findViewById(id);
      if (tvAuthorName == null) {
        break missingId;
      }

      id = R.id.tv_cat_top_content;
      TextView tvCatTopContent = rootView.findViewById(id);
      if (tvCatTopContent == null) {
        break missingId;
      }

      id = R.id.tv_category;
      TextView tvCategory = rootView.findViewById(id);
      if (tvCategory == null) {
        break missingId;
      }

      id = R.id.tvNewsParagraph;
      TextView tvNewsParagraph = rootView.findViewById(id);
      if (tvNewsParagraph == null) {
        break missingId;
      }

      id = R.id.tv_news_title;
      TextView tvNewsTitle = rootView.findViewById(id);
      if (tvNewsTitle == null) {
        break missingId;
      }

      id = R.id.tvRelatedTopics;
      TextView tvRelatedTopics = rootView.findViewById(id);
      if (tvRelatedTopics == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = rootView.findViewById(id);
      if (tvTime == null) {
        break missingId;
      }

      // This line is reached only when all 23 lookups succeeded. The root is cast to LinearLayout
      // last, so a root of another type fails here rather than earlier.
      return new NewsDetailLayoutBinding((LinearLayout) rootView, detailWebView, glEnd, glStart,
          ivAuthor, ivLocation, llCatTopContent, binding_llPublisherAdViewNewsBelowBanner,
          binding_llPublisherAdViewNewsDetailTop, llRelatedTopicHeader, recyclerCatTopContent,
          recyclerRelatedTopics, rvTags, rvTimeline, binding_shimmerArticalDetail,
          binding_timelineHeader, tvAuthorLocation, tvAuthorName, tvCatTopContent, tvCategory,
          tvNewsParagraph, tvNewsTitle, tvRelatedTopics, tvTime);
    }
    // id holds whichever lookup failed. For example, a missing tv_time leaves id at R.id.tv_time,
    // and getResourceName yields a package:id/tv_time style name that is appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
