/*
 * Holds typed references to the fragment_search_by_keyword form: four text fields with their four
 * wrapping input layouts, two guidelines and a search button, all under a ConstraintLayout root.
 * inflate creates the view tree, and bind resolves all eleven ids one after another, returning a
 * fully populated holder or throwing on the first id it cannot find. Callers read and write the
 * form through these public final fields, and the holder keeps no other state.
 */
package com.britevik.bangla.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.britevik.bangla.R;

public final class FragmentSearchByKeywordBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Each edit text here has a matching TextInputLayout field, and bind looks up each of the two
     * by its own id rather than deriving one from the other.
     */
    @NonNull
    public final TextInputEditText etCategory;

    @NonNull
    public final TextInputEditText etEndDate;

    @NonNull
    public final TextInputEditText etKeyword;

    @NonNull
    public final TextInputEditText etStartDate;

    @NonNull
    public final FloatingActionButton fabSearch;

    /**
     * The guidelines are required like the input views, so bind throws if either gl_end or
     * gl_start is absent from the layout.
     */
    @NonNull
    public final Guideline glEnd;

    @NonNull
    public final Guideline glStart;

    @NonNull
    public final TextInputLayout inputLayoutCategory;

    @NonNull
    public final TextInputLayout inputLayoutEndDate;

    @NonNull
    public final TextInputLayout inputLayoutKeyword;

    @NonNull
    public final TextInputLayout inputLayoutStartDate;

    private FragmentSearchByKeywordBinding(@NonNull ConstraintLayout rootView,
            @NonNull TextInputEditText etCategory, @NonNull TextInputEditText etEndDate,
            @NonNull TextInputEditText etKeyword, @NonNull TextInputEditText etStartDate,
            @NonNull FloatingActionButton fabSearch, @NonNull Guideline glEnd,
            @NonNull Guideline glStart, @NonNull TextInputLayout inputLayoutCategory,
            @NonNull TextInputLayout inputLayoutEndDate,
            @NonNull TextInputLayout inputLayoutKeyword,
            @NonNull TextInputLayout inputLayoutStartDate) {
        this.rootView = rootView;
        this.etCategory = etCategory;
        this.etEndDate = etEndDate;
        this.etKeyword = etKeyword;
        this.etStartDate = etStartDate;
        this.fabSearch = fabSearch;
        this.glEnd = glEnd;
        this.glStart = glStart;
        this.inputLayoutCategory = inputLayoutCategory;
        this.inputLayoutEndDate = inputLayoutEndDate;
        this.inputLayoutKeyword = inputLayoutKeyword;
        this.inputLayoutStartDate = inputLayoutStartDate;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentSearchByKeywordBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentSearchByKeywordBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // parent, if given, only shapes the layout params here; attaching happens separately below
        // and needs a non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.fragment_search_by_keyword, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentSearchByKeywordBinding bind(@NonNull View rootView) {
        // Breaks out with the id of the first required view that is missing.
        int id;
        // Order decides what is reported: ids are checked from et_category through
        // input_layout_start_date, and id is reassigned before each lookup, so if et_keyword and
        // fab_search are both missing, the exception names et_keyword, the third check, and
        // fab_search is never looked up.
        missingId: {
            id = R.id.et_category;
            TextInputEditText etCategory = rootView.findViewById(id);
            if (etCategory == null) {
                break missingId;
            }

            id = R.id.et_end_date;
            TextInputEditText etEndDate = rootView.findViewById(id);
            if (etEndDate == null) {
                break missingId;
            }

            id = R.id.et_keyword;
            TextInputEditText etKeyword = rootView.findViewById(id);
            if (etKeyword == null) {
                break missingId;
            }

            id = R.id.et_start_date;
            TextInputEditText etStartDate = rootView.findViewById(id);
            if (etStartDate == null) {
                break missingId;
            }

            // findViewById is cast to the declared type on assignment, so a view with this id of
            // another class throws ClassCastException instead of breaking out to the missing-id
            // report.
            id = R.id.fab_search;
            FloatingActionButton fabSearch = rootView.findViewById(id);
            if (fabSearch == null) {
                break missingId;
            }

            id = R.id.gl_end;
            Guideline glEnd = rootView.findViewById(id);
            if (glEnd == null) {
                break missingId;
            }

            id = R.id.gl_start;
            Guideline glStart = rootView.findViewById(id);
            if (glStart == null) {
                break missingId;
            }

            id = R.id.input_layout_category;
            TextInputLayout inputLayoutCategory = rootView.findViewById(id);
            if (inputLayoutCategory == null) {
                break missingId;
            }

            id = R.id.input_layout_end_date;
            TextInputLayout inputLayoutEndDate = rootView.findViewById(id);
            if (inputLayoutEndDate == null) {
                break missingId;
            }

            id = R.id.input_layout_keyword;
            TextInputLayout inputLayoutKeyword = rootView.findViewById(id);
            if (inputLayoutKeyword == null) {
                break missingId;
            }

            id = R.id.input_layout_start_date;
            TextInputLayout inputLayoutStartDate = rootView.findViewById(id);
            if (inputLayoutStartDate == null) {
                break missingId;
            }

            // Reached only when all eleven lookups returned non-null; the root cast then requires
            // the layout root to be a ConstraintLayout.
            return new FragmentSearchByKeywordBinding((ConstraintLayout) rootView, etCategory,
                    etEndDate, etKeyword, etStartDate, fabSearch, glEnd, glStart, inputLayoutCategory,
                    inputLayoutEndDate, inputLayoutKeyword, inputLayoutStartDate);
        }
        // The message holds the full resource name, for example
        // "com.britevik.bangla:id/et_keyword" when that field is absent.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
