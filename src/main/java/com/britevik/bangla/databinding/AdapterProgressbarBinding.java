/*
 * Wraps the progress-bar item layout, whose root is a LinearLayout with no bound child views, so
 * the binding only carries the root. inflate inflates the layout, optionally adds it to the
 * parent, and hands the root to bind.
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

public final class AdapterProgressbarBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private AdapterProgressbarBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterProgressbarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterProgressbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.adapter_progressbar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterProgressbarBinding bind(@NonNull View rootView) {
    // With no children to resolve, bind does only two checks: this null test, which throws with
    // the message rootView, and the cast, which throws ClassCastException if the root is not a
    // LinearLayout.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new AdapterProgressbarBinding((LinearLayout) rootView);
  }
}
