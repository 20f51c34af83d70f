/*
 * Ties the fragment_recent layout to typed references. Either inflate overload builds the view
 * tree and passes it to bind, which looks up the required children by id and builds the holder;
 * getRoot returns the top view. The root must itself be a SwipeRefreshLayout, so
 * swipeRefreshRecent and getRoot return the same object. If recycler_recent or shimmer_recent is
 * absent, bind throws instead of returning a partly filled holder.
 */
package com.britevik.bangla.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.britevik.bangla.R;

public final class FragmentRecentBinding implements ViewBinding {
    @NonNull
    private final SwipeRefreshLayout rootView;

    @NonNull
    public final RecyclerView recyclerRecent;

    /**
     * Holds the binding returned by ShimmerLoadingListBinding.bind for the shimmer_recent view,
     * not that view itself.
     */
    @NonNull
    public final ShimmerLoadingListBinding shimmerRecent;

    @NonNull
    public final SwipeRefreshLayout swipeRefreshRecent;

    private FragmentRecentBinding(@NonNull SwipeRefreshLayout rootView,
            @NonNull RecyclerView recyclerRecent,
            @NonNull ShimmerLoadingListBinding shimmerRecent,
            @NonNull SwipeRefreshLayout swipeRefreshRecent) {
        this.rootView = rootView;
        this.recyclerRecent = recyclerRecent;
        this.shimmerRecent = shimmerRecent;
        this.swipeRefreshRecent = swipeRefreshRecent;
    }

    @Override
    @NonNull
    public SwipeRefreshLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentRecentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentRecentBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with attach set to false lets the inflater build layout params for parent
        // while adding is left to the next step; attachToParent true needs a non-null parent.
        View root = inflater.inflate(R.layout.fragment_recent, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentRecentBinding bind(@NonNull View rootView) {
        // Breaks out with the id of the first required view that is missing.
        int id;
        missingId: {
            id = R.id.recycler_recent;
            RecyclerView recyclerRecent = rootView.findViewById(id);
            if (recyclerRecent == null) {
                break missingId;
            }

            // The view is found as a plain View and handed to ShimmerLoadingListBinding.bind only
            // after the null check, so that call never receives null.
            id = R.id.shimmer_recent;
            View shimmerRecent = rootView.findViewById(id);
            if (shimmerRecent == null) {
                break missingId;
            }
            ShimmerLoadingListBinding binding_shimmerRecent = ShimmerLoadingListBinding.bind(shimmerRecent);

            // No lookup is done here because the root is this view; the cast throws
            // ClassCastException if the layout root is any other type.
            SwipeRefreshLayout swipeRefreshRecent = (SwipeRefreshLayout) rootView;

            return new FragmentRecentBinding((SwipeRefreshLayout) rootView, recyclerRecent,
                    binding_shimmerRecent, swipeRefreshRecent);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
