/*
 * Binds the video list item layout, rooted at a CardView, to typed fields for the thumbnail,
 * circular indicator, category, option-menu, time and title text views and a shadow view. The
 * inflate overloads inflate the layout without attaching it, add it to the parent only on request,
 * then call bind. bind can also be used on a root inflated elsewhere. Once constructed, every
 * field refers to a view found under the root, because bind throws instead of returning a partial
 * binding.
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

public final class AdapterVideoBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView ivVideo;

  @NonNull
  public final CircleImageView ivVideoIndicator;

  @NonNull
  public final TextView tvCat;

  @NonNull
  public final TextView tvOptionMenu;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvVideoTitle;

  @NonNull
  public final View viewShadow;

  private AdapterVideoBinding(@NonNull CardView rootView, @NonNull ImageView ivVideo,
      @NonNull CircleImageView ivVideoIndicator, @NonNull TextView tvCat,
      @NonNull TextView tvOptionMenu, @NonNull TextView tvTime, @NonNull TextView tvVideoTitle,
      @NonNull View viewShadow) {
    this.rootView = rootView;
    this.ivVideo = ivVideo;
    this.ivVideoIndicator = ivVideoIndicator;
    this.tvCat = tvCat;
    this.tvOptionMenu = tvOptionMenu;
    this.tvTime = tvTime;
    this.tvVideoTitle = tvVideoTitle;
    this.viewShadow = viewShadow;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while attachToRoot is false lets the inflater apply the parent's layout
    // params. The manual addView then needs parent to be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.adapter_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterVideoBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block lets any failed lookup jump straight to the error path, with id naming
    // that view. Lookups go in the order below, so the first missing one in that order is the one
    // reported.
    missingId: {
      id = R.id.iv_video;
      ImageView ivVideo = rootView.findViewById(id);
      if (ivVideo == null) {
        break missingId;
      }

      id = R.id.iv_video_indicator;
      CircleImageView ivVideoIndicator = rootView.findViewById(id);
      if (ivVideoIndicator == null) {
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

      id = R.id.tv_video_title;
      TextView tvVideoTitle = rootView.findViewById(id);
      if (tvVideoTitle == null) {
        break missingId;
      }

      id = R.id.view_shadow;
      View viewShadow = rootView.findViewById(id);
      if (viewShadow == null) {
        break missingId;
      }

      // The root cast runs only after all seven children were found, and throws ClassCastException
      // if the root is not a CardView.
      return new AdapterVideoBinding((CardView) rootView, ivVideo, ivVideoIndicator, tvCat,
          tvOptionMenu, tvTime, tvVideoTitle, viewShadow);
    }
    // getResourceName maps the failed id to its full resource name, so the message reads like
    // Missing required view with ID: package:id/tv_video_title.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
