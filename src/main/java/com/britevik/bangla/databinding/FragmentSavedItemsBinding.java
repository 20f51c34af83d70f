/*
 * Gives typed access to the fragment_saved_items layout, whose root must be a ConstraintLayout
 * holding an app bar, a toolbar, a tab strip, a view pager and an included footer. Both inflate
 * overloads end in bind, which resolves five ids in a fixed order and throws on the first one not
 * found, so every view field of a returned holder has been checked as non-null. The footer is
 * exposed as its own binding object rather than as a plain view.
 */
package com.britevik.bangla.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.tabs.TabLayout;
import com.britevik.bangla.R;

public final class FragmentSavedItemsBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final AppBarLayout appBarLayout;

    /**
     * Holds the nested binding built from the footer view, not the view found by id.
     */
    @NonNull
    public final PublisherAdViewCommonFooterLayoutBinding publisherAdViewCommonFooter;

    @NonNull
    public final TabLayout savedItemTab;

    @NonNull
    public final ViewPager savedItemViewPager;

    @NonNull
    public final MaterialToolbar toolbarSavedItems;

    private FragmentSavedItemsBinding(@NonNull ConstraintLayout rootView,
            @NonNull AppBarLayout appBarLayout,
            @NonNull PublisherAdViewCommonFooterLayoutBinding publisherAdViewCommonFooter,
            @NonNull TabLayout savedItemTab, @NonNull ViewPager savedItemViewPager,
            @NonNull MaterialToolbar toolbarSavedItems) {
        this.rootView = rootView;
        this.appBarLayout = appBarLayout;
        this.publisherAdViewCommonFooter = publisherAdViewCommonFooter;
        this.savedItemTab = savedItemTab;
        this.savedItemViewPager = savedItemViewPager;
        this.toolbarSavedItems = toolbarSavedItems;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentSavedItemsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentSavedItemsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // parent only supplies layout params while inflating; when attachToParent is true the view
        // is added to it below, so parent must then be non-null.
        View root = inflater.inflate(R.layout.fragment_saved_items, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentSavedItemsBinding bind(@NonNull View rootView) {
        // Breaks out with the id of the first required view that is missing.
        int id;
        // Lookups run from appBarLayout through the footer, tab and view pager to the toolbar; if
        // both the tab and the toolbar are absent, id stays at saved_item_tab and only that name
        // is reported.
        missingId: {
            id = R.id.appBarLayout;
            AppBarLayout appBarLayout = rootView.findViewById(id);
            if (appBarLayout == null) {
                break missingId;
            }

            id = R.id.publisher_ad_view_common_footer;
            View publisherAdViewCommonFooter = rootView.findViewById(id);
            if (publisherAdViewCommonFooter == null) {
                break missingId;
            }
            // The footer binding is created only after its view has been found, so bind on the
            // footer is never given null.
            PublisherAdViewCommonFooterLayoutBinding binding_publisherAdViewCommonFooter = PublisherAdViewCommonFooterLayoutBinding.bind(publisherAdViewCommonFooter);

            id = R.id.saved_item_tab;
            TabLayout savedItemTab = rootView.findViewById(id);
            if (savedItemTab == null) {
                break missingId;
            }

            id = R.id.saved_item_view_pager;
            ViewPager savedItemViewPager = rootView.findViewById(id);
            if (savedItemViewPager == null) {
                break missingId;
            }

            id = R.id.toolbar_saved_items;
            MaterialToolbar toolbarSavedItems = rootView.findViewById(id);
            if (toolbarSavedItems == null) {
                break missingId;
            }

            // The root cast needs a ConstraintLayout and throws ClassCastException otherwise;
            // because the child lookups run first, a wrong root type shows up only after all five
            // ids resolve.
            return new FragmentSavedItemsBinding((ConstraintLayout) rootView, appBarLayout,
                    binding_publisherAdViewCommonFooter, savedItemTab, savedItemViewPager,
                    toolbarSavedItems);
        }
        // Reached only on the break path, where id holds the last value assigned; getResourceName
        // turns that integer back into a readable package, type and entry name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
