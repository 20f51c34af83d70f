/*
 * Gives the author-detail screen typed access to its view tree: eleven child fields, three of
 * which are bindings of included sub-layouts. Both inflate overloads build the tree from
 * R.layout.fragment_author_detail and end in bind, which can also be called alone on a tree
 * inflated elsewhere. bind looks up every id in a fixed order. It either returns a binding whose
 * fields are all non-null or throws a single NullPointerException naming the first id it could not
 * find. Instances do not change after construction.
 */
package com.britevik.bangla.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.britevik.bangla.R;

public final class FragmentAuthorDetailBinding implements ViewBinding {
  /**
   * Held privately and exposed only through getRoot, the ViewBinding entry point for the whole
   * tree.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final Guideline glEnd;

  @NonNull
  public final Guideline glStart;

  @NonNull
  public final ImageView ivAuthor;

  /**
   * A child binding, not a view: its own fields reach the views inside the included header layout.
   */
  @NonNull
  public final PublisherAdViewCommonHeaderBinding llPublisherAdViewCommonHeader;

  @NonNull
  public final PublisherAdViewCommonFooterLayoutBinding publisherAdViewCommonFooter;

  @NonNull
  public final RecyclerView rvArticles;

  @NonNull
  public final LayoutShimmerNewsDetailBinding shimmerAuthorDetail;

  @NonNull
  public final MaterialToolbar topAppBar;

  @NonNull
  public final TextView tvAuthorBio;

  @NonNull
  public final TextView tvAuthorName;

  /**
   * Private, so bind is the only way to build an instance, and every argument has been
   * null-checked by the time it arrives here.
   */
  private FragmentAuthorDetailBinding(@NonNull RelativeLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull Guideline glEnd, @NonNull Guideline glStart,
      @NonNull ImageView ivAuthor, @NonNull PublisherAdViewCommonHeaderBinding llPublisherAdViewCommonHeader,
      @NonNull PublisherAdViewCommonFooterLayoutBinding publisherAdViewCommonFooter,
      @NonNull RecyclerView rvArticles, @NonNull LayoutShimmerNewsDetailBinding shimmerAuthorDetail,
      @NonNull MaterialToolbar topAppBar, @NonNull TextView tvAuthorBio,
      @NonNull TextView tvAuthorName) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.glEnd = glEnd;
    this.glStart = glStart;
    this.ivAuthor = ivAuthor;
    this.llPublisherAdViewCommonHeader = llPublisherAdViewCommonHeader;
    this.publisherAdViewCommonFooter = publisherAdViewCommonFooter;
    this.rvArticles = rvArticles;
    this.shimmerAuthorDetail = shimmerAuthorDetail;
    this.topAppBar = topAppBar;
    this.tvAuthorBio = tvAuthorBio;
    this.tvAuthorName = tvAuthorName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAuthorDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAuthorDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so the inflater uses parent only to build the root's layout
    // params and returns the layout's own root; attaching is done separately below. With
    // attachToParent true, parent must be non-null or addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.fragment_author_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must itself be a RelativeLayout, or the cast at the end throws ClassCastException
   * after all lookups have succeeded.
   */
  @NonNull
  public static FragmentAuthorDetailBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Each step stores its id before the lookup, so a break leaves id set to the missing one. For
    // example, if app_bar_layout and gl_end are found but gl_start is not, id ends as
    // R.id.gl_start and no later id is checked.
    missingId: {
      id = R.id.app_bar_layout;
      AppBarLayout appBarLayout = (AppBarLayout) rootView.findViewById(id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.gl_end;
      Guideline glEnd = (Guideline) rootView.findViewById(id);
      if (glEnd == null) {
        break missingId;
      }

      id = R.id.gl_start;
      Guideline glStart = (Guideline) rootView.findViewById(id);
      if (glStart == null) {
        break missingId;
      }

      id = R.id.ivAuthor;
      ImageView ivAuthor = (ImageView) rootView.findViewById(id);
      if (ivAuthor == null) {
        break missingId;
      }

      id = R.id.ll_publisher_ad_view_common_header;
      View llPublisherAdViewCommonHeader = rootView.findViewById(id);
      if (llPublisherAdViewCommonHeader == null) {
        break missingId;
      }
      // The include is found as a plain View and handed to the sub-binding's bind, which checks
      // the header's own children and can throw for one of them.
      PublisherAdViewCommonHeaderBinding binding_llPublisherAdViewCommonHeader = PublisherAdViewCommonHeaderBinding.bind(llPublisherAdViewCommonHeader);

      id = R.id.publisher_ad_view_common_footer;
      View publisherAdViewCommonFooter = rootView.findViewById(id);
      if (publisherAdViewCommonFooter == null) {
        break missingId;
      }
      PublisherAdViewCommonFooterLayoutBinding binding_publisherAdViewCommonFooter = PublisherAdViewCommonFooterLayoutBinding.bind(publisherAdViewCommonFooter);

      id = R.id.rv_articles;
      RecyclerView rvArticles = (RecyclerView) rootView.findViewById(id);
      if (rvArticles == null) {
        break missingId;
      }

      id = R.id.shimmer_author_detail;
      View shimmerAuthorDetail = rootView.findViewById(id);
      if (shimmerAuthorDetail == null) {
        break missingId;
      }
      LayoutShimmerNewsDetailBinding binding_shimmerAuthorDetail = LayoutShimmerNewsDetailBinding.bind(shimmerAuthorDetail);

      id = R.id.top_app_bar;
      MaterialToolbar topAppBar = (MaterialToolbar) rootView.findViewById(id);
      if (topAppBar == null) {
        break missingId;
      }

      id = R.id.tvAuthorBio;
      TextView tvAuthorBio = (TextView) rootView.findViewById(id);
      if (tvAuthorBio == null) {
        break missingId;
      }

      id = R.id.tvAuthorName;
      TextView tvAuthorName = (TextView) rootView.findViewById(id);
      if (tvAuthorName == null) {
        break missingId;
      }

      return new FragmentAuthorDetailBinding((RelativeLayout) rootView, appBarLayout, glEnd,
          glStart, ivAuthor, binding_llPublisherAdViewCommonHeader,
          binding_publisherAdViewCommonFooter, rvArticles, binding_shimmerAuthorDetail, topAppBar,
          tvAuthorBio, tvAuthorName);
    }
    // Reached only by a break; getResourceName turns the numeric id into its resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
