/*
 * Gives typed access to the side navigation layout: a RelativeLayout root holding a close icon, a
 * settings icon and an ExpandableListView. Both inflate overloads end in bind, which finds the
 * three children by ID and passes them to the private constructor. The fields are final, so a
 * binding always refers to the same views it was built with.
 */
package com.britevik.bangla.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.britevik.bangla.R;

@SuppressWarnings("all")
public final class SideNavigationLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivDrawerClose;

  @NonNull
  public final ImageView ivDrawerSettings;

  @NonNull
  public final ExpandableListView sideNavExpandedList;

  private SideNavigationLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivDrawerClose, @NonNull ImageView ivDrawerSettings,
      @NonNull ExpandableListView sideNavExpandedList) {
    this.rootView = rootView;
    this.ivDrawerClose = ivDrawerClose;
    this.ivDrawerSettings = ivDrawerSettings;
    this.sideNavExpandedList = sideNavExpandedList;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SideNavigationLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SideNavigationLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false lets parent supply layout params while still returning
    // the inflated root rather than parent, so bind gets the RelativeLayout; attachToParent true
    // then calls addView on parent, which must not be null.
    View root = inflater.inflate(R.layout.side_navigation_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SideNavigationLayoutBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so breaking out of this labeled block leaves it on the first
    // ID that findViewById did not find, and the throw below names that view; for example, a
    // missing settings icon reports R.id.ivDrawerSettings.
    missingId: {
      id = R.id.ivDrawerClose;
      ImageView ivDrawerClose = rootView.findViewById(R.id.ivDrawerClose);
      if (ivDrawerClose == null) {
        break missingId;
      }

      id = R.id.ivDrawerSettings;
      ImageView ivDrawerSettings = rootView.findViewById(R.id.ivDrawerSettings);
      if (ivDrawerSettings == null) {
        break missingId;
      }

      id = R.id.sideNavExpandedList;
      ExpandableListView sideNavExpandedList = rootView.findViewById(R.id.sideNavExpandedList);
      if (sideNavExpandedList == null) {
        break missingId;
      }

      // The cast throws ClassCastException if rootView is not a RelativeLayout, even when all
      // three children were found.
      return new SideNavigationLayoutBinding((RelativeLayout) rootView, ivDrawerClose,
          ivDrawerSettings, sideNavExpandedList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
