/*
 * Binds the adapter_manage_home layout: a ConstraintLayout with a check image, a drag handle
 * image, a title and a divider. inflate builds the view tree, optionally attaches it, and passes
 * it to bind. bind resolves all four children by id in order and returns the binding, or throws
 * with the resource name of the first one missing.
 */
package com.britevik.bangla.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.britevik.bangla.R;

public final class AdapterManageHomeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivCheck;

  /**
   * A plain ImageView reference. Nothing here adds drag behaviour, so that must be wired by
   * whoever holds the binding.
   */
  @NonNull
  public final ImageView ivDragHandle;

  @NonNull
  public final TextView tvManageTitle;

  @NonNull
  public final View viewDivider;

  private AdapterManageHomeBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivCheck,
      @NonNull ImageView ivDragHandle, @NonNull TextView tvManageTitle,
      @NonNull View viewDivider) {
    this.rootView = rootView;
    this.ivCheck = ivCheck;
    this.ivDragHandle = ivDragHandle;
    this.tvManageTitle = tvManageTitle;
    this.viewDivider = viewDivider;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterManageHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A null parent cannot be used when attachToParent is true, since addView is called on it. The
   * inflater itself never attaches.
   */
  @NonNull
  public static AdapterManageHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.adapter_manage_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterManageHomeBinding bind(@NonNull View rootView) {
    int id;
    // Ids are tried in the order iv_check, iv_drag_handle, tv_manage_title, viewDivider. For
    // example, a layout missing both the title and the divider reports tv_manage_title.
    missingId: {
      id = R.id.iv_check;
      ImageView ivCheck = rootView.findViewById(id);
      if (ivCheck == null) {
        break missingId;
      }

      id = R.id.iv_drag_handle;
      ImageView ivDragHandle = rootView.findViewById(id);
      if (ivDragHandle == null) {
        break missingId;
      }

      id = R.id.tv_manage_title;
      TextView tvManageTitle = rootView.findViewById(id);
      if (tvManageTitle == null) {
        break missingId;
      }

      id = R.id.viewDivider;
      View viewDivider = rootView.findViewById(id);
      if (viewDivider == null) {
        break missingId;
      }

      return new AdapterManageHomeBinding((ConstraintLayout) rootView, ivCheck, ivDragHandle,
          tvManageTitle, viewDivider);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
