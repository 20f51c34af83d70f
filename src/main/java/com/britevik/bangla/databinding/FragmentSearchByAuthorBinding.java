/*
 * Wraps the fragment_search_by_author layout, whose root must be a FrameLayout, in a holder that
 * exposes only that root; no child view is looked up by id. Both inflate overloads pass the new
 * tree to bind, which only checks for null and casts.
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

public final class FragmentSearchByAuthorBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    private FragmentSearchByAuthorBinding(@NonNull FrameLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentSearchByAuthorBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentSearchByAuthorBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // parent is used only for layout params here; with attachToParent true the view is added
        // to it next, so parent must then be non-null.
        View root = inflater.inflate(R.layout.fragment_search_by_author, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentSearchByAuthorBinding bind(@NonNull View rootView) {
        // The null check names the argument before the cast; a root that is not a FrameLayout
        // still fails with ClassCastException.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        return new FragmentSearchByAuthorBinding((FrameLayout) rootView);
    }
}
