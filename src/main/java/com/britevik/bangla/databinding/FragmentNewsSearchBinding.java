/*
 * Gives typed access to the news-search layout: a results list, two text views, and two included
 * sub-layouts, one for a loading placeholder and one for an empty state. inflate creates the
 * layout and passes its root to bind. bind checks the five ids in order, wraps each include in its
 * own binding, and only then constructs the instance, so no looked-up view is null.
 */
package com.britevik.bangla.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.britevik.bangla.R;

public final class FragmentNewsSearchBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView recylerSearchNews;

  @NonNull
  public final NoDataFoundLayoutBinding rlNoData;

  @NonNull
  public final ShimmerLoadingListBinding shimmerNewsSearch;

  @NonNull
  public final TextView tvRecentResultCount;

  @NonNull
  public final TextView tvShowAll;

  private FragmentNewsSearchBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView recylerSearchNews, @NonNull NoDataFoundLayoutBinding rlNoData,
      @NonNull ShimmerLoadingListBinding shimmerNewsSearch, @NonNull TextView tvRecentResultCount,
      @NonNull TextView tvShowAll) {
    this.rootView = rootView;
    this.recylerSearchNews = recylerSearchNews;
    this.rlNoData = rlNoData;
    this.shimmerNewsSearch = shimmerNewsSearch;
    this.tvRecentResultCount = tvRecentResultCount;
    this.tvShowAll = tvShowAll;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentNewsSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNewsSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, only shapes the root's layout params at this point; attaching happens
    // below.
    View root = inflater.inflate(R.layout.fragment_news_search, parent, false);
    if (attachToParent) {
      // Needs a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNewsSearchBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, reported if that view is missing.
    int id;
    missingId: {
      // Ids are checked in a fixed order and the first absent one ends the search. For example, if
      // the list is missing, nothing after it is looked up.
      id = R.id.recylerSearchNews;
      RecyclerView recylerSearchNews = rootView.findViewById(id);
      if (recylerSearchNews == null) {
        break missingId;
      }

      id = R.id.rl_no_data;
      View rlNoData = rootView.findViewById(id);
      if (rlNoData == null) {
        break missingId;
      }
      // The include root is passed to its own binding class, whose bind checks that layout's
      // views.
      NoDataFoundLayoutBinding binding_rlNoData = NoDataFoundLayoutBinding.bind(rlNoData);

      id = R.id.shimmer_news_search;
      View shimmerNewsSearch = rootView.findViewById(id);
      if (shimmerNewsSearch == null) {
        break missingId;
      }
      ShimmerLoadingListBinding binding_shimmerNewsSearch = ShimmerLoadingListBinding.bind(shimmerNewsSearch);

      id = R.id.tvRecentResultCount;
      TextView tvRecentResultCount = rootView.findViewById(id);
      if (tvRecentResultCount == null) {
        break missingId;
      }

      id = R.id.tvShowAll;
      TextView tvShowAll = rootView.findViewById(id);
      if (tvShowAll == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new FragmentNewsSearchBinding((LinearLayout) rootView, recylerSearchNews,
          binding_rlNoData, binding_shimmerNewsSearch, tvRecentResultCount, tvShowAll);
    }
    // Turns the numeric id into its resource name so the exception text names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
