/*
 * Gives typed access to one timeline row: a ConstraintLayout root with a ring ImageView, date-time
 * and headline TextViews and a vertical line View. inflate loads R.layout.timeline_adapter and
 * passes the root to bind. bind looks the four children up in the order ring, date-time, headline,
 * vertical line, and builds the binding only when all four are present.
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

@SuppressWarnings("all")
public final class TimelineAdapterBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivRing;

  @NonNull
  public final TextView tvTimelineDateTime;

  @NonNull
  public final TextView tvTimelineHeadline;

  @NonNull
  public final View viewVertical;

  private TimelineAdapterBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivRing,
      @NonNull TextView tvTimelineDateTime, @NonNull TextView tvTimelineHeadline,
      @NonNull View viewVertical) {
    this.rootView = rootView;
    this.ivRing = ivRing;
    this.tvTimelineDateTime = tvTimelineDateTime;
    this.tvTimelineHeadline = tvTimelineHeadline;
    this.viewVertical = viewVertical;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TimelineAdapterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TimelineAdapterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false here so the returned view is the inflated root, not parent, while parent
    // still supplies layout params; attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.timeline_adapter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TimelineAdapterBinding bind(@NonNull View rootView) {
    int id;
    // id tracks the lookup in progress, so a break reports exactly the first missing child; for
    // example, a row lacking only viewVertical passes three checks and leaves id at
    // R.id.viewVertical for the message below.
    missingId: {
      id = R.id.iv_ring;
      ImageView ivRing = rootView.findViewById(R.id.iv_ring);
      if (ivRing == null) {
        break missingId;
      }

      id = R.id.tvTimelineDateTime;
      TextView tvTimelineDateTime = rootView.findViewById(R.id.tvTimelineDateTime);
      if (tvTimelineDateTime == null) {
        break missingId;
      }

      id = R.id.tvTimelineHeadline;
      TextView tvTimelineHeadline = rootView.findViewById(R.id.tvTimelineHeadline);
      if (tvTimelineHeadline == null) {
        break missingId;
      }

      id = R.id.viewVertical;
      View viewVertical = rootView.findViewById(R.id.viewVertical);
      if (viewVertical == null) {
        break missingId;
      }

      // This cast throws ClassCastException if the root is not a ConstraintLayout.
      return new TimelineAdapterBinding((ConstraintLayout) rootView, ivRing, tvTimelineDateTime,
          tvTimelineHeadline, viewVertical);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
