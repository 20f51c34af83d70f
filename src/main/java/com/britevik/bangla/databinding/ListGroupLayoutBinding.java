/*
 * Binds the list_group_layout layout: a LinearLayout root with an ImageView ivGroupIndicator and a
 * TextView tvListTitle. bind looks up the two children in that order and returns a binding only
 * when both exist. Otherwise the labeled block is left early and the first missing id is reported
 * in a NullPointerException.
 */
package com.britevik.bangla.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.britevik.bangla.R;

public final class ListGroupLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivGroupIndicator;

  @NonNull
  public final TextView tvListTitle;

  private ListGroupLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivGroupIndicator, @NonNull TextView tvListTitle) {
    this.rootView = rootView;
    this.ivGroupIndicator = ivGroupIndicator;
    this.tvListTitle = tvListTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListGroupLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListGroupLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.list_group_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListGroupLayoutBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    missingId: {
      // Lookups run in a fixed order and stop at the first miss. If ivGroupIndicator is absent,
      // tvListTitle is never searched for and only ivGroupIndicator appears in the error.
      id = R.id.ivGroupIndicator;
      ImageView ivGroupIndicator = rootView.findViewById(id);
      if (ivGroupIndicator == null) {
        break missingId;
      }

      id = R.id.tvListTitle;
      TextView tvListTitle = rootView.findViewById(id);
      if (tvListTitle == null) {
        break missingId;
      }

      // The root cast happens after the child checks, so a missing child is reported before a
      // wrong root type would raise ClassCastException.
      return new ListGroupLayoutBinding((LinearLayout) rootView, ivGroupIndicator, tvListTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
