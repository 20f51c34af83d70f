/*
 * Exposes the fragment_search_by_location layout through a holder that keeps only its root, which
 * must be a FrameLayout; nothing inside it is resolved by id. Either inflate overload leads to
 * bind, and getRoot returns the same view that bind received.
 */
package com.britevik.bangla.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.britevik.bangla.R;

public final class FragmentSearchByLocationBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    private FragmentSearchByLocationBinding(@NonNull FrameLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentSearchByLocationBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentSearchByLocationBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflation stays detached even when a parent is given, so the view is added at most once,
        // below; attachToParent true requires a non-null parent.
        View root = inflater.inflate(R.layout.fragment_search_by_location, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentSearchByLocationBinding bind(@NonNull View rootView) {
        // The explicit check throws a NullPointerException naming rootView before the cast; a root
        // of another type still throws ClassCastException at the cast.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        return new FragmentSearchByLocationBinding((FrameLayout) rootView);
    }
}
