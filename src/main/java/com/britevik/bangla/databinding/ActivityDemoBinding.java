/*
 * Holds typed references to the views of the activity_demo layout: a LinearLayout root, start and
 * stop buttons, and a nested shimmer binding. The inflate overloads create the view tree and pass
 * it to bind. bind looks up each required child by id and either builds the binding or throws,
 * naming the first id it could not find.
 */
package com.britevik.bangla.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.britevik.bangla.R;

public final class ActivityDemoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btStart;

  @NonNull
  public final Button btStop;

  @NonNull
  public final ShimmerLoadingListBinding shimmer;

  private ActivityDemoBinding(@NonNull LinearLayout rootView, @NonNull Button btStart,
      @NonNull Button btStop, @NonNull ShimmerLoadingListBinding shimmer) {
    this.rootView = rootView;
    this.btStart = btStart;
    this.btStop = btStop;
    this.shimmer = shimmer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDemoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false, because addView is then called on it.
   * The inflater is always told not to attach, so the view is added at most once.
   */
  @NonNull
  public static ActivityDemoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_demo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDemoBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets each failed lookup jump out while id still holds the missing
    // resource, so the message below can name it. For example, if bt_start exists but bt_stop does
    // not, the message names bt_stop and shimmer is never searched.
    missingId: {
      id = R.id.bt_start;
      Button btStart = rootView.findViewById(id);
      if (btStart == null) {
        break missingId;
      }

      id = R.id.bt_stop;
      Button btStop = rootView.findViewById(id);
      if (btStop == null) {
        break missingId;
      }

      id = R.id.shimmer;
      View shimmer = rootView.findViewById(id);
      if (shimmer == null) {
        break missingId;
      }
      ShimmerLoadingListBinding binding_shimmer = ShimmerLoadingListBinding.bind(shimmer);

      return new ActivityDemoBinding((LinearLayout) rootView, btStart, btStop, binding_shimmer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
