/*
 * Wraps the timeline header layout, whose LinearLayout root is the only view it exposes. There are
 * no child fields, so bind checks only for null and the root's type. inflate builds
 * R.layout.timeline_header_layout and returns bind's result.
 */
package com.britevik.bangla.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.britevik.bangla.R;

@SuppressWarnings("all")
public final class TimelineHeaderLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private TimelineHeaderLayoutBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TimelineHeaderLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TimelineHeaderLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attach false the inflated LinearLayout itself is returned, and parent only supplies
    // layout params.
    View root = inflater.inflate(R.layout.timeline_header_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TimelineHeaderLayoutBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a LinearLayout throws ClassCastException here; a null root has already
    // been rejected with the message "rootView".
    return new TimelineHeaderLayoutBinding((LinearLayout) rootView);
  }
}
