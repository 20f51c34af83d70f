/*
 * Holds typed references to the views of the album list item layout, whose root is a CardView, so
 * callers reach the album image, circular thumbnail, four text views and shadow view without
 * repeated lookups. Callers either inflate the layout through one of the two inflate overloads,
 * which both end in bind, or hand an existing root to bind directly. bind resolves each child id
 * in a fixed order and either builds the binding or throws, so every public field is non-null once
 * an instance exists.
 */
package com.britevik.bangla.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.britevik.bangla.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class AdapterPhotosAlbumsBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView ivAlbum;

  @NonNull
  public final CircleImageView ivPhotosAlbums;

  @NonNull
  public final TextView tvAlbumName;

  @NonNull
  public final TextView tvCat;

  @NonNull
  public final TextView tvOptionMenu;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final View viewShadow;

  private AdapterPhotosAlbumsBinding(@NonNull CardView rootView, @NonNull ImageView ivAlbum,
      @NonNull CircleImageView ivPhotosAlbums, @NonNull TextView tvAlbumName,
      @NonNull TextView tvCat, @NonNull TextView tvOptionMenu, @NonNull TextView tvTime,
      @NonNull View viewShadow) {
    this.rootView = rootView;
    this.ivAlbum = ivAlbum;
    this.ivPhotosAlbums = ivPhotosAlbums;
    this.tvAlbumName = tvAlbumName;
    this.tvCat = tvCat;
    this.tvOptionMenu = tvOptionMenu;
    this.tvTime = tvTime;
    this.viewShadow = viewShadow;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterPhotosAlbumsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterPhotosAlbumsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can produce matching layout params. Attaching is
    // done by hand below, so when attachToParent is true the parent must be non-null or addView
    // throws.
    View root = inflater.inflate(R.layout.adapter_photos_albums, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterPhotosAlbumsBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id in id before searching, so breaking out of this block leaves id on
    // the first view that was not found. The lookups run in field order, so if tv_cat and tv_time
    // are both absent the error names tv_cat.
    missingId: {
      id = R.id.iv_album;
      ImageView ivAlbum = rootView.findViewById(id);
      if (ivAlbum == null) {
        break missingId;
      }

      id = R.id.iv_photos_albums;
      CircleImageView ivPhotosAlbums = rootView.findViewById(id);
      if (ivPhotosAlbums == null) {
        break missingId;
      }

      id = R.id.tv_album_name;
      TextView tvAlbumName = rootView.findViewById(id);
      if (tvAlbumName == null) {
        break missingId;
      }

      id = R.id.tv_cat;
      TextView tvCat = rootView.findViewById(id);
      if (tvCat == null) {
        break missingId;
      }

      id = R.id.tv_option_menu;
      TextView tvOptionMenu = rootView.findViewById(id);
      if (tvOptionMenu == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = rootView.findViewById(id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.viewShadow;
      View viewShadow = rootView.findViewById(id);
      if (viewShadow == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the layout's root is not a CardView.
      return new AdapterPhotosAlbumsBinding((CardView) rootView, ivAlbum, ivPhotosAlbums,
          tvAlbumName, tvCat, tvOptionMenu, tvTime, viewShadow);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
