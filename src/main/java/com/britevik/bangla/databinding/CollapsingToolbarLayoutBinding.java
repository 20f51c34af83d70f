/*
 * Binds the collapsing app bar layout, whose root is an AppBarLayout, to fields for its collapsing
 * toolbar, material toolbar, a hidden container, and three row layouts with their text views for
 * manage home, saved items and settings. Both inflate overloads inflate the layout without
 * attaching, add it to the parent when asked, and delegate to bind. bind casts the root first and
 * then looks up nine children, throwing on the first missing one, so all ten public fields are set
 * on any returned binding.
 */
package com.britevik.bangla.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.britevik.bangla.R;

public final class CollapsingToolbarLayoutBinding implements ViewBinding {
  @NonNull
  private final AppBarLayout rootView;

  /**
   * Same object as the root returned by getRoot, exposed under its own name rather than found by
   * id.
   */
  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final CollapsingToolbarLayout collapsingToolbarLayout;

  @NonNull
  public final LinearLayout llHiddenView;

  @NonNull
  public final LinearLayout llManageHome;

  @NonNull
  public final LinearLayout llSavedItems;

  @NonNull
  public final LinearLayout llSettings;

  @NonNull
  public final MaterialToolbar toolbar;

  @NonNull
  public final TextView tvManageHome;

  @NonNull
  public final TextView tvSavedItems;

  @NonNull
  public final TextView tvSettings;

  private CollapsingToolbarLayoutBinding(@NonNull AppBarLayout rootView,
      @NonNull AppBarLayout appBarLayout,
      @NonNull CollapsingToolbarLayout collapsingToolbarLayout,
      @NonNull LinearLayout llHiddenView, @NonNull LinearLayout llManageHome,
      @NonNull LinearLayout llSavedItems, @NonNull LinearLayout llSettings,
      @NonNull MaterialToolbar toolbar, @NonNull TextView tvManageHome,
      @NonNull TextView tvSavedItems, @NonNull TextView tvSettings) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.collapsingToolbarLayout = collapsingToolbarLayout;
    this.llHiddenView = llHiddenView;
    this.llManageHome = llManageHome;
    this.llSavedItems = llSavedItems;
    this.llSettings = llSettings;
    this.toolbar = toolbar;
    this.tvManageHome = tvManageHome;
    this.tvSavedItems = tvSavedItems;
    this.tvSettings = tvSettings;
  }

  @Override
  @NonNull
  public AppBarLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CollapsingToolbarLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CollapsingToolbarLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done with addView below rather than by the inflater, so attachToParent true
    // with a null parent throws.
    View root = inflater.inflate(R.layout.collapsing_toolbar_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CollapsingToolbarLayoutBinding bind(@NonNull View rootView) {
    int id;
    // The cast sits at the top of the block, so a root that is not an AppBarLayout fails with
    // ClassCastException before any child lookup.
    missingId: {
      // The root view itself is the app bar layout.
      AppBarLayout appBarLayout = (AppBarLayout) rootView;

      // From here each lookup records its id first. A missing view breaks to the error path with
      // that id, so if both ll_settings and toolbar are absent the message names ll_settings.
      id = R.id.collapsing_toolbar_layout;
      CollapsingToolbarLayout collapsingToolbarLayout = rootView.findViewById(id);
      if (collapsingToolbarLayout == null) {
        break missingId;
      }

      id = R.id.ll_hidden_view;
      LinearLayout llHiddenView = rootView.findViewById(id);
      if (llHiddenView == null) {
        break missingId;
      }

      id = R.id.ll_manage_home;
      LinearLayout llManageHome = rootView.findViewById(id);
      if (llManageHome == null) {
        break missingId;
      }

      id = R.id.ll_saved_items;
      LinearLayout llSavedItems = rootView.findViewById(id);
      if (llSavedItems == null) {
        break missingId;
      }

      id = R.id.ll_settings;
      LinearLayout llSettings = rootView.findViewById(id);
      if (llSettings == null) {
        break missingId;
      }

      id = R.id.toolbar;
      MaterialToolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_manage_home;
      TextView tvManageHome = rootView.findViewById(id);
      if (tvManageHome == null) {
        break missingId;
      }

      id = R.id.tv_saved_items;
      TextView tvSavedItems = rootView.findViewById(id);
      if (tvSavedItems == null) {
        break missingId;
      }

      id = R.id.tv_settings;
      TextView tvSettings = rootView.findViewById(id);
      if (tvSettings == null) {
        break missingId;
      }

      // rootView is cast again and passed both as the root and as appBarLayout, so the two fields
      // hold one view.
      return new CollapsingToolbarLayoutBinding((AppBarLayout) rootView, appBarLayout,
          collapsingToolbarLayout, llHiddenView, llManageHome, llSavedItems, llSettings, toolbar,
          tvManageHome, tvSavedItems, tvSettings);
    }
    // getResourceName gives the full name of the failed id, such as package:id/tv_settings, for
    // the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
