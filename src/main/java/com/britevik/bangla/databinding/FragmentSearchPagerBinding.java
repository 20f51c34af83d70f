/*
 * Gives typed access to the four required views of the search-pager layout: app bar, ViewPager,
 * tab layout and toolbar. inflate builds R.layout.fragment_search_pager and passes its root to
 * bind. bind looks up each view by ID and constructs the binding only when all four exist;
 * otherwise it throws, naming the first missing ID. getRoot returns the ConstraintLayout root.
 */
package com.britevik.bangla.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.tabs.TabLayout;
import com.britevik.bangla.R;

public final class FragmentSearchPagerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBarLayout appBarSearch;

  @NonNull
  public final ViewPager pagerSearch;

  @NonNull
  public final TabLayout searchTabLayout;

  @NonNull
  public final MaterialToolbar toolbarSearchFilter;

  private FragmentSearchPagerBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarLayout appBarSearch, @NonNull ViewPager pagerSearch,
      @NonNull TabLayout searchTabLayout, @NonNull MaterialToolbar toolbarSearchFilter) {
    this.rootView = rootView;
    this.appBarSearch = appBarSearch;
    this.pagerSearch = pagerSearch;
    this.searchTabLayout = searchTabLayout;
    this.toolbarSearchFilter = toolbarSearchFilter;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSearchPagerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSearchPagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is fixed at false so root is the layout's own top view; the manual addView below
    // needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_search_pager, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSearchPagerBinding bind(@NonNull View rootView) {
    // Looks up every required view in order; the first missing one is reported by resource name.
    int id;
    // Lookups run app bar, pager, tabs, toolbar; if pagerSearch is absent, id holds
    // R.id.pager_search at the break and that name appears in the message.
    missingId: {
      id = R.id.app_bar_search;
      AppBarLayout appBarSearch = rootView.findViewById(id);
      if (appBarSearch == null) {
        break missingId;
      }

      id = R.id.pager_search;
      ViewPager pagerSearch = rootView.findViewById(id);
      if (pagerSearch == null) {
        break missingId;
      }

      id = R.id.searchTabLayout;
      TabLayout searchTabLayout = rootView.findViewById(id);
      if (searchTabLayout == null) {
        break missingId;
      }

      id = R.id.toolbar_search_filter;
      MaterialToolbar toolbarSearchFilter = rootView.findViewById(id);
      if (toolbarSearchFilter == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout root is not a ConstraintLayout.
      return new FragmentSearchPagerBinding((ConstraintLayout) rootView, appBarSearch, pagerSearch,
          searchTabLayout, toolbarSearchFilter);
    }
    // Reached only through a break, so id names the first missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
