/*
 * Binds the adapter_news_list layout: a ConstraintLayout with a shaped news image, category,
 * title, time and options text views, and a divider. The inflate overloads create the tree and
 * call bind. bind looks up the six children by id one after another and builds the binding only
 * when every lookup succeeds; otherwise it throws with the first missing resource name.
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

public final class AdapterNewsListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * ShapeableImageView, from the Material components library, draws its image inside a
   * configurable shape.
   */
  @NonNull
  public final ShapeableImageView ivNews;

  @NonNull
  public final TextView tvCat;

  @NonNull
  public final TextView tvNewsItemOptions;

  @NonNull
  public final TextView tvNewsTitle;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final View viewDivider;

  private AdapterNewsListBinding(@NonNull ConstraintLayout rootView,
      @NonNull ShapeableImageView ivNews, @NonNull TextView tvCat,
      @NonNull TextView tvNewsItemOptions, @NonNull TextView tvNewsTitle, @NonNull TextView tvTime,
      @NonNull View viewDivider) {
    this.rootView = rootView;
    this.ivNews = ivNews;
    this.tvCat = tvCat;
    this.tvNewsItemOptions = tvNewsItemOptions;
    this.tvNewsTitle = tvNewsTitle;
    this.tvTime = tvTime;
    this.viewDivider = viewDivider;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterNewsListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent is optional unless attachToParent is true, in which case addView is called on it.
   * Inflating without attaching still lets parent supply layout params while avoiding a double
   * attach.
   */
  @NonNull
  public static AdapterNewsListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.adapter_news_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterNewsListBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the id of the lookup in progress. For example, with tv_cat present and
    // tvNewsItemOptions absent, checking stops there and the message names tvNewsItemOptions, so
    // tv_news_title and later ids are never searched.
    missingId: {
      id = R.id.ivNews;
      ShapeableImageView ivNews = rootView.findViewById(id);
      if (ivNews == null) {
        break missingId;
      }

      id = R.id.tv_cat;
      TextView tvCat = rootView.findViewById(id);
      if (tvCat == null) {
        break missingId;
      }

      id = R.id.tvNewsItemOptions;
      TextView tvNewsItemOptions = rootView.findViewById(id);
      if (tvNewsItemOptions == null) {
        break missingId;
      }

      id = R.id.tv_news_title;
      TextView tvNewsTitle = rootView.findViewById(id);
      if (tvNewsTitle == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = rootView.findViewById(id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.viewDivider;
      View viewDivider = rootView.findViewById(id);
      if (viewDivider == null) {
        break missingId;
      }

      return new AdapterNewsListBinding((ConstraintLayout) rootView, ivNews, tvCat,
          tvNewsItemOptions, tvNewsTitle, tvTime, viewDivider);
    }
    // getResourceName expands the integer id into its full resource name for the message. The
    // exception type is NullPointerException, the same kind of failure a caller would see from a
    // null required view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
