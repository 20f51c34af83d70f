/*
 * Binds the activity_main layout, whose root is a DrawerLayout. It exposes the main FrameLayout
 * container, the NavigationView, and nested bindings for the collapsing toolbar and side drawer.
 * inflate creates the tree, and bind resolves each child by id in order, stopping at the first one
 * missing. Included sub-layouts are found by id and then handed to their own binding's bind.
 */
package com.britevik.bangla.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.navigation.NavigationView;
import com.britevik.bangla.R;

public final class ActivityMainBinding implements ViewBinding {
  @NonNull
  private final DrawerLayout rootView;

  @NonNull
  public final CollapsingToolbarLayoutBinding collapsingToolbar;

  @NonNull
  public final FrameLayout mainContainer;

  /**
   * Refers to the same object as the root, exposed under its own name. No lookup is made for it.
   */
  @NonNull
  public final DrawerLayout navDrawer;

  @NonNull
  public final NavigationView navView;

  @NonNull
  public final SideNavigationLayoutBinding sideDrawer;

  private ActivityMainBinding(@NonNull DrawerLayout rootView,
      @NonNull CollapsingToolbarLayoutBinding collapsingToolbar,
      @NonNull FrameLayout mainContainer, @NonNull DrawerLayout navDrawer,
      @NonNull NavigationView navView, @NonNull SideNavigationLayoutBinding sideDrawer) {
    this.rootView = rootView;
    this.collapsingToolbar = collapsingToolbar;
    this.mainContainer = mainContainer;
    this.navDrawer = navDrawer;
    this.navView = navView;
    this.sideDrawer = sideDrawer;
  }

  @Override
  @NonNull
  public DrawerLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null because addView is called on it. The
   * inflater never attaches by itself, so the view is added exactly once.
   */
  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order below, and id is reassigned before each one, so on failure it names
    // the first missing view. For example, a layout that has main_container but lacks nav_view
    // fails with nav_view's name.
    missingId: {
      id = R.id.collapsing_toolbar;
      View collapsingToolbar = rootView.findViewById(id);
      if (collapsingToolbar == null) {
        break missingId;
      }
      CollapsingToolbarLayoutBinding binding_collapsingToolbar = CollapsingToolbarLayoutBinding.bind(collapsingToolbar);

      id = R.id.main_container;
      FrameLayout mainContainer = rootView.findViewById(id);
      if (mainContainer == null) {
        break missingId;
      }

      // The cast assumes the layout root is a DrawerLayout. Any other root type throws
      // ClassCastException here rather than the missing-id error.
      DrawerLayout navDrawer = (DrawerLayout) rootView;

      id = R.id.nav_view;
      NavigationView navView = rootView.findViewById(id);
      if (navView == null) {
        break missingId;
      }

      id = R.id.side_drawer;
      View sideDrawer = rootView.findViewById(id);
      if (sideDrawer == null) {
        break missingId;
      }
      SideNavigationLayoutBinding binding_sideDrawer = SideNavigationLayoutBinding.bind(sideDrawer);

      return new ActivityMainBinding((DrawerLayout) rootView, binding_collapsingToolbar,
          mainContainer, navDrawer, navView, binding_sideDrawer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
