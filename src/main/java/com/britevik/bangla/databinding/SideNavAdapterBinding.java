/*
 * Binds the side_nav_adapter layout, a LinearLayout root with one TextView, to typed fields. Both
 * inflate overloads end in bind, which finds tvSideNavCat by id and returns an instance only when
 * that view exists.
 */
package com.britevik.bangla.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.britevik.bangla.R;

public final class SideNavAdapterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvSideNavCat;

  private SideNavAdapterBinding(@NonNull LinearLayout rootView, @NonNull TextView tvSideNavCat) {
    this.rootView = rootView;
    this.tvSideNavCat = tvSideNavCat;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SideNavAdapterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SideNavAdapterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Detached inflation returns the LinearLayout root for bind; the if below attaches it and
    // requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.side_nav_adapter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SideNavAdapterBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view so the error names the missing one.
    int id;
    // With a single lookup, a break here always means tvSideNavCat is absent, and the throw below
    // names it.
    missingId: {
      id = R.id.tvSideNavCat;
      TextView tvSideNavCat = rootView.findViewById(id);
      if (tvSideNavCat == null) {
        break missingId;
      }

      // The cast requires the root to be a LinearLayout; otherwise it throws ClassCastException.
      return new SideNavAdapterBinding((LinearLayout) rootView, tvSideNavCat);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
