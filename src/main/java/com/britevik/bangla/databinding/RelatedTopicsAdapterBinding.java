/*
 * Binds the related_topics_adapter layout, a ConstraintLayout root holding a ShapeableImageView
 * and two TextViews, to typed fields. The inflate overloads build the tree and pass it to bind,
 * and bind may also take a root inflated elsewhere. bind resolves ivRelTopic, tv_option_menu and
 * tvRelHeading in that order and throws on the first one absent, so returned instances have no
 * null fields.
 */
package com.britevik.bangla.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.imageview.ShapeableImageView;
import com.britevik.bangla.R;

public final class RelatedTopicsAdapterBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ShapeableImageView ivRelTopic;

  @NonNull
  public final TextView tvOptionMenu;

  @NonNull
  public final TextView tvRelHeading;

  private RelatedTopicsAdapterBinding(@NonNull ConstraintLayout rootView,
      @NonNull ShapeableImageView ivRelTopic, @NonNull TextView tvOptionMenu,
      @NonNull TextView tvRelHeading) {
    this.rootView = rootView;
    this.ivRelTopic = ivRelTopic;
    this.tvOptionMenu = tvOptionMenu;
    this.tvRelHeading = tvRelHeading;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RelatedTopicsAdapterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RelatedTopicsAdapterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so bind receives the ConstraintLayout itself; parent still sets layout
    // params, and attaching happens below only when asked, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.related_topics_adapter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RelatedTopicsAdapterBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view so the error names the missing one.
    int id;
    // A break from any lookup jumps past the return to the throw, with id naming the view that
    // failed.
    missingId: {
      id = R.id.ivRelTopic;
      ShapeableImageView ivRelTopic = rootView.findViewById(id);
      if (ivRelTopic == null) {
        break missingId;
      }

      id = R.id.tv_option_menu;
      TextView tvOptionMenu = rootView.findViewById(id);
      if (tvOptionMenu == null) {
        break missingId;
      }

      id = R.id.tvRelHeading;
      TextView tvRelHeading = rootView.findViewById(id);
      if (tvRelHeading == null) {
        break missingId;
      }

      // The cast assumes a ConstraintLayout root; any other root type throws ClassCastException.
      return new RelatedTopicsAdapterBinding((ConstraintLayout) rootView, ivRelTopic, tvOptionMenu,
          tvRelHeading);
    }
    // If only tvRelHeading is absent, the first two lookups pass and the message ends in that id's
    // resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
