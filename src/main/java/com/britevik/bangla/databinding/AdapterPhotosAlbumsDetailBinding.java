/*
 * Wraps the album detail item layout, whose root is a ConstraintLayout, and exposes its image view
 * and description text view as non-null fields. Both inflate overloads inflate the layout
 * unattached and pass the root to bind, which looks up the two children and throws if either is
 * absent.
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

public final class AdapterPhotosAlbumsDetailBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivImg;

  @NonNull
  public final TextView tvDescription;

  private AdapterPhotosAlbumsDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivImg, @NonNull TextView tvDescription) {
    this.rootView = rootView;
    this.ivImg = ivImg;
    this.tvDescription = tvDescription;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterPhotosAlbumsDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterPhotosAlbumsDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here. When attachToParent is true the view is added afterwards,
    // which needs a non-null parent.
    View root = inflater.inflate(R.layout.adapter_photos_albums_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterPhotosAlbumsDetailBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.iv_img;
      ImageView ivImg = rootView.findViewById(id);
      if (ivImg == null) {
        break missingId;
      }

      id = R.id.tv_description;
      TextView tvDescription = rootView.findViewById(id);
      if (tvDescription == null) {
        break missingId;
      }

      return new AdapterPhotosAlbumsDetailBinding((ConstraintLayout) rootView, ivImg, tvDescription);
    }
    // id still holds the id whose lookup failed, either iv_img or tv_description, and
    // getResourceName turns it into a readable name like package:id/iv_img for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
