/*
 * Binds the fragment_search_by_tags layout to a holder whose only reference is the root
 * FrameLayout, with no child lookups. inflate creates the tree and routes it through bind, which
 * rejects null and casts the root.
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

public final class FragmentSearchByTagsBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    private FragmentSearchByTagsBinding(@NonNull FrameLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentSearchByTagsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentSearchByTagsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only provides layout params during inflation; when attachToParent is true it
        // receives the view in the next step and so must not be null.
        View root = inflater.inflate(R.layout.fragment_search_by_tags, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentSearchByTagsBinding bind(@NonNull View rootView) {
        // Fails fast with the argument name before the cast; a non-FrameLayout root instead
        // triggers ClassCastException.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        return new FragmentSearchByTagsBinding((FrameLayout) rootView);
    }
}
