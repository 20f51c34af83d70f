/*
 * Binds the manage-home layout, a LinearLayout root holding a RecyclerView and an androidx
 * appcompat Toolbar, to typed fields. inflate builds R.layout.fragment_manage_home and passes the
 * root to bind. bind returns a binding only after both ids resolve and otherwise throws a
 * NullPointerException naming the first missing one.
 */
package com.britevik.bangla.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.britevik.bangla.R;

public final class FragmentManageHomeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView recyclerManageHome;

  /**
   * An appcompat Toolbar, not the MaterialToolbar the two detail bindings use, so the view at
   * toolbar_manage_home must be castable to it.
   */
  @NonNull
  public final Toolbar toolbarManageHome;

  private FragmentManageHomeBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView recyclerManageHome, @NonNull Toolbar toolbarManageHome) {
    this.rootView = rootView;
    this.recyclerManageHome = recyclerManageHome;
    this.toolbarManageHome = toolbarManageHome;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentManageHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentManageHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent true, parent must be non-null; addView is called on it directly.
    View root = inflater.inflate(R.layout.fragment_manage_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentManageHomeBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // recyclerManageHome is checked before the toolbar, so it is the one reported when both are
    // missing.
    missingId: {
      id = R.id.recyclerManageHome;
      RecyclerView recyclerManageHome = (RecyclerView) rootView.findViewById(id);
      if (recyclerManageHome == null) {
        break missingId;
      }

      id = R.id.toolbar_manage_home;
      Toolbar toolbarManageHome = (Toolbar) rootView.findViewById(id);
      if (toolbarManageHome == null) {
        break missingId;
      }

      // The root cast throws ClassCastException unless rootView is a LinearLayout.
      return new FragmentManageHomeBinding((LinearLayout) rootView, recyclerManageHome,
          toolbarManageHome);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
