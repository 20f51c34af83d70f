/*
 * Holds typed references to the views of the global_recycler_layout layout, whose root must be a
 * LinearLayout. The views are a RecyclerView, a no-data TextView and an included shimmer list
 * layout, which is wrapped in a ShimmerLoadingListBinding. Both inflate overloads end in bind,
 * which throws a NullPointerException naming the first view it cannot find.
 */
package com.britevik.bangla.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.britevik.bangla.R;

public final class GlobalRecyclerLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView recyclerGlobal;

  /**
   * A binding of the included loading list, named after the view id shimmer_global_recylcer.
   */
  @NonNull
  public final ShimmerLoadingListBinding shimmerGlobalRecylcer;

  @NonNull
  public final TextView tvNoData;

  private GlobalRecyclerLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView recyclerGlobal,
      @NonNull ShimmerLoadingListBinding shimmerGlobalRecylcer, @NonNull TextView tvNoData) {
    this.rootView = rootView;
    this.recyclerGlobal = recyclerGlobal;
    this.shimmerGlobalRecylcer = shimmerGlobalRecylcer;
    this.tvNoData = tvNoData;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GlobalRecyclerLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GlobalRecyclerLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.global_recycler_layout, parent, false);
    // Requires a non-null parent when attachToParent is true, because the inflater was told not to
    // attach.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GlobalRecyclerLayoutBinding bind(@NonNull View rootView) {
    int id;
    // The checks run in the order recyclerGlobal, shimmer_global_recylcer, tv_no_data, with id set
    // before each one. The first null result breaks out with that id.
    missingId: {
      id = R.id.recyclerGlobal;
      RecyclerView recyclerGlobal = rootView.findViewById(id);
      if (recyclerGlobal == null) {
        break missingId;
      }

      id = R.id.shimmer_global_recylcer;
      View shimmerGlobalRecylcer = rootView.findViewById(id);
      if (shimmerGlobalRecylcer == null) {
        break missingId;
      }
      // The included layout's bind runs before tv_no_data is checked, so a failure inside the
      // shimmer list is reported first.
      ShimmerLoadingListBinding binding_shimmerGlobalRecylcer = ShimmerLoadingListBinding.bind(shimmerGlobalRecylcer);

      id = R.id.tv_no_data;
      TextView tvNoData = rootView.findViewById(id);
      if (tvNoData == null) {
        break missingId;
      }

      // A root that is not a LinearLayout fails this cast with a ClassCastException.
      return new GlobalRecyclerLayoutBinding((LinearLayout) rootView, recyclerGlobal,
          binding_shimmerGlobalRecylcer, tvNoData);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
