/*
 * Holds typed references to the views of the search-filter layout so callers avoid repeated
 * lookups. Either inflate overload builds the layout from R.layout.fragment_search_filter and
 * hands its root to bind. bind finds each required view by ID, wraps the embedded footer in its
 * own binding and passes everything to the private constructor. getRoot returns the
 * ConstraintLayout root, which the caller attaches or returns as the fragment's view. A required
 * view missing from the hierarchy makes bind throw instead of returning a partly filled object, so
 * every public field is non-null once construction succeeds.
 */
package com.britevik.bangla.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.tabs.TabLayout;
import com.britevik.bangla.R;

/**
 * Implementing ViewBinding lets generic code reach the root through getRoot; every field is final
 * and set once in the constructor.
 */
public final class FragmentSearchFilterBinding implements ViewBinding {
  /**
   * The inflated layout's top view, kept private and reached only through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBarLayout appBarSearch;

  @NonNull
  public final EditText etSearchByAuthor;

  @NonNull
  public final EditText etSearchKeyword;

  @NonNull
  public final EditText etTopicTags;

  @NonNull
  public final FloatingActionButton fabSearch;

  /**
   * A Guideline is a ConstraintLayout positioning helper that draws nothing; holding a reference
   * lets code read or move the anchor position at runtime.
   */
  @NonNull
  public final Guideline glEnd;

  @NonNull
  public final Guideline glStart;

  /**
   * A ConstraintLayout Group applies its visibility to every view it references, so changing a
   * group's visibility shows or hides its members together rather than one container.
   */
  @NonNull
  public final Group groupAuthor;

  @NonNull
  public final Group groupLocation;

  @NonNull
  public final Group groupSearch;

  @NonNull
  public final Group groupTopicTags;

  @NonNull
  public final ImageView ivCategory;

  @NonNull
  public final ImageView ivClearAuthorSlug;

  @NonNull
  public final ImageView ivClearCat;

  @NonNull
  public final ImageView ivClearDistrict;

  @NonNull
  public final ImageView ivClearDivision;

  @NonNull
  public final ImageView ivClearEndDate;

  @NonNull
  public final ImageView ivClearKeyword;

  @NonNull
  public final ImageView ivClearSearchByTopic;

  @NonNull
  public final ImageView ivClearStartDate;

  @NonNull
  public final ImageView ivClearUpzilas;

  @NonNull
  public final ImageView ivDistrict;

  @NonNull
  public final ImageView ivDivision;

  @NonNull
  public final ImageView ivEndDate;

  @NonNull
  public final ImageView ivPoliceStation;

  @NonNull
  public final ImageView ivSearchByAuthor;

  @NonNull
  public final ImageView ivSearchKeyword;

  @NonNull
  public final ImageView ivStartDate;

  @NonNull
  public final ImageView ivTopicTags;

  @NonNull
  public final ProgressBar progressBar;

  /**
   * Holds the binding of the embedded footer layout rather than the raw View, so the footer's
   * children are reached through that binding's own fields.
   */
  @NonNull
  public final PublisherAdViewCommonFooterLayoutBinding publisherAdViewCommonFooter;

  @NonNull
  public final RecyclerView recyclerAuthors;

  @NonNull
  public final RecyclerView recyclerTopicsTags;

  @NonNull
  public final TabLayout searchTabLayout;

  @NonNull
  public final Spinner spinCat;

  @NonNull
  public final Spinner spinDistrict;

  @NonNull
  public final Spinner spinDivision;

  @NonNull
  public final Spinner spinUpzilas;

  @NonNull
  public final MaterialToolbar toolbarSearchFilter;

  @NonNull
  public final TextView tvEndDate;

  @NonNull
  public final TextView tvStartDate;

  /**
   * Plain View fields expose only the base View API; callers that need a subtype must cast.
   */
  @NonNull
  public final View viewCat;

  @NonNull
  public final View viewDistrict;

  @NonNull
  public final View viewDivision;

  @NonNull
  public final View viewEndDate;

  @NonNull
  public final View viewPoliceStation;

  @NonNull
  public final View viewSearchByAuthor;

  @NonNull
  public final View viewSearchByTopic;

  @NonNull
  public final View viewSearchKeyword;

  @NonNull
  public final View viewStartDate;

  /**
   * Private so that only bind creates instances, after every lookup has succeeded; the arguments
   * are stored without further checks.
   */
  private FragmentSearchFilterBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarLayout appBarSearch, @NonNull EditText etSearchByAuthor,
      @NonNull EditText etSearchKeyword, @NonNull EditText etTopicTags,
      @NonNull FloatingActionButton fabSearch, @NonNull Guideline glEnd, @NonNull Guideline glStart,
      @NonNull Group groupAuthor, @NonNull Group groupLocation, @NonNull Group groupSearch,
      @NonNull Group groupTopicTags, @NonNull ImageView ivCategory,
      @NonNull ImageView ivClearAuthorSlug, @NonNull ImageView ivClearCat,
      @NonNull ImageView ivClearDistrict, @NonNull ImageView ivClearDivision,
      @NonNull ImageView ivClearEndDate, @NonNull ImageView ivClearKeyword,
      @NonNull ImageView ivClearSearchByTopic, @NonNull ImageView ivClearStartDate,
      @NonNull ImageView ivClearUpzilas, @NonNull ImageView ivDistrict,
      @NonNull ImageView ivDivision, @NonNull ImageView ivEndDate,
      @NonNull ImageView ivPoliceStation, @NonNull ImageView ivSearchByAuthor,
      @NonNull ImageView ivSearchKeyword, @NonNull ImageView ivStartDate,
      @NonNull ImageView ivTopicTags, @NonNull ProgressBar progressBar,
      @NonNull PublisherAdViewCommonFooterLayoutBinding publisherAdViewCommonFooter,
      @NonNull RecyclerView recyclerAuthors, @NonNull RecyclerView recyclerTopicsTags,
      @NonNull TabLayout searchTabLayout, @NonNull Spinner spinCat, @NonNull Spinner spinDistrict,
      @NonNull Spinner spinDivision, @NonNull Spinner spinUpzilas,
      @NonNull MaterialToolbar toolbarSearchFilter, @NonNull TextView tvEndDate,
      @NonNull TextView tvStartDate, @NonNull View viewCat, @NonNull View viewDistrict,
      @NonNull View viewDivision, @NonNull View viewEndDate, @NonNull View viewPoliceStation,
      @NonNull View viewSearchByAuthor, @NonNull View viewSearchByTopic,
      @NonNull View viewSearchKeyword, @NonNull View viewStartDate) {
    this.rootView = rootView;
    this.appBarSearch = appBarSearch;
    this.etSearchByAuthor = etSearchByAuthor;
    this.etSearchKeyword = etSearchKeyword;
    this.etTopicTags = etTopicTags;
    this.fabSearch = fabSearch;
    this.glEnd = glEnd;
    this.glStart = glStart;
    this.groupAuthor = groupAuthor;
    this.groupLocation = groupLocation;
    this.groupSearch = groupSearch;
    this.groupTopicTags = groupTopicTags;
    this.ivCategory = ivCategory;
    this.ivClearAuthorSlug = ivClearAuthorSlug;
    this.ivClearCat = ivClearCat;
    this.ivClearDistrict = ivClearDistrict;
    this.ivClearDivision = ivClearDivision;
    this.ivClearEndDate = ivClearEndDate;
    this.ivClearKeyword = ivClearKeyword;
    this.ivClearSearchByTopic = ivClearSearchByTopic;
    this.ivClearStartDate = ivClearStartDate;
    this.ivClearUpzilas = ivClearUpzilas;
    this.ivDistrict = ivDistrict;
    this.ivDivision = ivDivision;
    this.ivEndDate = ivEndDate;
    this.ivPoliceStation = ivPoliceStation;
    this.ivSearchByAuthor = ivSearchByAuthor;
    this.ivSearchKeyword = ivSearchKeyword;
    this.ivStartDate = ivStartDate;
    this.ivTopicTags = ivTopicTags;
    this.progressBar = progressBar;
    this.publisherAdViewCommonFooter = publisherAdViewCommonFooter;
    this.recyclerAuthors = recyclerAuthors;
    this.recyclerTopicsTags = recyclerTopicsTags;
    this.searchTabLayout = searchTabLayout;
    this.spinCat = spinCat;
    this.spinDistrict = spinDistrict;
    this.spinDivision = spinDivision;
    this.spinUpzilas = spinUpzilas;
    this.toolbarSearchFilter = toolbarSearchFilter;
    this.tvEndDate = tvEndDate;
    this.tvStartDate = tvStartDate;
    this.viewCat = viewCat;
    this.viewDistrict = viewDistrict;
    this.viewDivision = viewDivision;
    this.viewEndDate = viewEndDate;
    this.viewPoliceStation = viewPoliceStation;
    this.viewSearchByAuthor = viewSearchByAuthor;
    this.viewSearchByTopic = viewSearchByTopic;
    this.viewSearchKeyword = viewSearchKeyword;
    this.viewStartDate = viewStartDate;
  }

  /**
   * Returns the same ConstraintLayout passed to the constructor, which bind obtained by casting
   * the inflated root.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSearchFilterBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no container to build layout parameters from, so size
    // attributes on the layout's root element are not applied until the view is added to a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSearchFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach fixed to false so the returned View is the layout's own root, not the
    // parent; passing parent still lets the inflater create matching layout parameters for that
    // root.
    View root = inflater.inflate(R.layout.fragment_search_filter, parent, false);
    // Attaching is done by hand afterwards, so a true flag requires a non-null parent because
    // parent.addView is called directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind receives the layout root, so its lookups search only the inflated subtree even when it
    // has been added to a parent.
    return bind(root);
  }

  @NonNull
  public static FragmentSearchFilterBinding bind(@NonNull View rootView) {
    // Looks up every required view in order; the first missing one is reported by resource name.
    int id;
    // The labeled block lets any failed lookup jump straight to the throw below with id still
    // holding that lookup's ID; reaching the return inside means every view was found.
    missingId: {
      // id is assigned before each lookup so that, when a break fires, it names the view that was
      // missing.
      id = R.id.app_bar_search;
      // findViewById checks the root and then its descendants and returns null when no view has
      // this ID; its generic return adapts to the declared local type, so no cast is written.
      AppBarLayout appBarSearch = rootView.findViewById(id);
      if (appBarSearch == null) {
        break missingId;
      }

      id = R.id.etSearchByAuthor;
      EditText etSearchByAuthor = rootView.findViewById(id);
      if (etSearchByAuthor == null) {
        break missingId;
      }

      // Example: if etSearchKeyword is absent, the two earlier lookups pass, this one sets id to
      // R.id.etSearchKeyword, finds null and breaks, and the thrown message names that ID.
      id = R.id.etSearchKeyword;
      EditText etSearchKeyword = rootView.findViewById(id);
      if (etSearchKeyword == null) {
        break missingId;
      }

      id = R.id.etTopicTags;
      EditText etTopicTags = rootView.findViewById(id);
      if (etTopicTags == null) {
        break missingId;
      }

      id = R.id.fab_search;
      FloatingActionButton fabSearch = rootView.findViewById(id);
      if (fabSearch == null) {
        break missingId;
      }

      id = R.id.glEnd;
      Guideline glEnd = rootView.findViewById(id);
      if (glEnd == null) {
        break missingId;
      }

      id = R.id.glStart;
      Guideline glStart = rootView.findViewById(id);
      if (glStart == null) {
        break missingId;
      }

      id = R.id.groupAuthor;
      Group groupAuthor = rootView.findViewById(id);
      if (groupAuthor == null) {
        break missingId;
      }

      id = R.id.groupLocation;
      Group groupLocation = rootView.findViewById(id);
      if (groupLocation == null) {
        break missingId;
      }

      id = R.id.groupSearch;
      Group groupSearch = rootView.findViewById(id);
      if (groupSearch == null) {
        break missingId;
      }

      id = R.id.groupTopicTags;
      Group groupTopicTags = rootView.findViewById(id);
      if (groupTopicTags == null) {
        break missingId;
      }

      id = R.id.ivCategory;
      ImageView ivCategory = rootView.findViewById(id);
      if (ivCategory == null) {
        break missingId;
      }

      // Each lookup is independent, so moving a block changes only which missing view is reported
      // first, not the result when all views are present.
      id = R.id.iv_clear_author_slug;
      ImageView ivClearAuthorSlug = rootView.findViewById(id);
      if (ivClearAuthorSlug == null) {
        break missingId;
      }

      id = R.id.iv_clear_cat;
      ImageView ivClearCat = rootView.findViewById(id);
      if (ivClearCat == null) {
        break missingId;
      }

      id = R.id.iv_clear_district;
      ImageView ivClearDistrict = rootView.findViewById(id);
      if (ivClearDistrict == null) {
        break missingId;
      }

      id = R.id.iv_clear_division;
      ImageView ivClearDivision = rootView.findViewById(id);
      if (ivClearDivision == null) {
        break missingId;
      }

      id = R.id.iv_clear_end_date;
      ImageView ivClearEndDate = rootView.findViewById(id);
      if (ivClearEndDate == null) {
        break missingId;
      }

      id = R.id.iv_clear_keyword;
      ImageView ivClearKeyword = rootView.findViewById(id);
      if (ivClearKeyword == null) {
        break missingId;
      }

      id = R.id.iv_clear_search_by_topic;
      ImageView ivClearSearchByTopic = rootView.findViewById(id);
      if (ivClearSearchByTopic == null) {
        break missingId;
      }

      id = R.id.iv_clear_start_date;
      ImageView ivClearStartDate = rootView.findViewById(id);
      if (ivClearStartDate == null) {
        break missingId;
      }

      id = R.id.iv_clear_upzilas;
      ImageView ivClearUpzilas = rootView.findViewById(id);
      if (ivClearUpzilas == null) {
        break missingId;
      }

      id = R.id.ivDistrict;
      ImageView ivDistrict = rootView.findViewById(id);
      if (ivDistrict == null) {
        break missingId;
      }

      id = R.id.ivDivision;
      ImageView ivDivision = rootView.findViewById(id);
      if (ivDivision == null) {
        break missingId;
      }

      id = R.id.ivEndDate;
      ImageView ivEndDate = rootView.findViewById(id);
      if (ivEndDate == null) {
        break missingId;
      }

      id = R.id.ivPoliceStation;
      ImageView ivPoliceStation = rootView.findViewById(id);
      if (ivPoliceStation == null) {
        break missingId;
      }

      id = R.id.ivSearchByAuthor;
      ImageView ivSearchByAuthor = rootView.findViewById(id);
      if (ivSearchByAuthor == null) {
        break missingId;
      }

      id = R.id.ivSearchKeyword;
      ImageView ivSearchKeyword = rootView.findViewById(id);
      if (ivSearchKeyword == null) {
        break missingId;
      }

      id = R.id.ivStartDate;
      ImageView ivStartDate = rootView.findViewById(id);
      if (ivStartDate == null) {
        break missingId;
      }

      id = R.id.ivTopicTags;
      ImageView ivTopicTags = rootView.findViewById(id);
      if (ivTopicTags == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = rootView.findViewById(id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.publisher_ad_view_common_footer;
      // Looked up as a plain View because only the footer's root is needed here; its own binding
      // is built on the next step.
      View publisherAdViewCommonFooter = rootView.findViewById(id);
      if (publisherAdViewCommonFooter == null) {
        break missingId;
      }
      // The footer is bound before the remaining outer lookups run; any exception thrown by that
      // bind leaves this method directly rather than through missingId.
      PublisherAdViewCommonFooterLayoutBinding binding_publisherAdViewCommonFooter = PublisherAdViewCommonFooterLayoutBinding.bind(publisherAdViewCommonFooter);

      id = R.id.recycler_authors;
      RecyclerView recyclerAuthors = rootView.findViewById(id);
      if (recyclerAuthors == null) {
        break missingId;
      }

      id = R.id.recycler_topics_tags;
      RecyclerView recyclerTopicsTags = rootView.findViewById(id);
      if (recyclerTopicsTags == null) {
        break missingId;
      }

      id = R.id.searchTabLayout;
      TabLayout searchTabLayout = rootView.findViewById(id);
      if (searchTabLayout == null) {
        break missingId;
      }

      // If several of the Spinners are missing, only the earliest in this sequence is reported,
      // and later lookups are never reached.
      id = R.id.spinCat;
      Spinner spinCat = rootView.findViewById(id);
      if (spinCat == null) {
        break missingId;
      }

      id = R.id.spinDistrict;
      Spinner spinDistrict = rootView.findViewById(id);
      if (spinDistrict == null) {
        break missingId;
      }

      id = R.id.spinDivision;
      Spinner spinDivision = rootView.findViewById(id);
      if (spinDivision == null) {
        break missingId;
      }

      id = R.id.spinUpzilas;
      Spinner spinUpzilas = rootView.findViewById(id);
      if (spinUpzilas == null) {
        break missingId;
      }

      id = R.id.toolbar_search_filter;
      MaterialToolbar toolbarSearchFilter = rootView.findViewById(id);
      if (toolbarSearchFilter == null) {
        break missingId;
      }

      id = R.id.tvEndDate;
      TextView tvEndDate = rootView.findViewById(id);
      if (tvEndDate == null) {
        break missingId;
      }

      id = R.id.tvStartDate;
      TextView tvStartDate = rootView.findViewById(id);
      if (tvStartDate == null) {
        break missingId;
      }

      id = R.id.viewCat;
      View viewCat = rootView.findViewById(id);
      if (viewCat == null) {
        break missingId;
      }

      id = R.id.viewDistrict;
      View viewDistrict = rootView.findViewById(id);
      if (viewDistrict == null) {
        break missingId;
      }

      id = R.id.viewDivision;
      View viewDivision = rootView.findViewById(id);
      if (viewDivision == null) {
        break missingId;
      }

      id = R.id.viewEndDate;
      View viewEndDate = rootView.findViewById(id);
      if (viewEndDate == null) {
        break missingId;
      }

      id = R.id.viewPoliceStation;
      View viewPoliceStation = rootView.findViewById(id);
      if (viewPoliceStation == null) {
        break missingId;
      }

      id = R.id.viewSearchByAuthor;
      View viewSearchByAuthor = rootView.findViewById(id);
      if (viewSearchByAuthor == null) {
        break missingId;
      }

      id = R.id.viewSearchByTopic;
      View viewSearchByTopic = rootView.findViewById(id);
      if (viewSearchByTopic == null) {
        break missingId;
      }

      id = R.id.viewSearchKeyword;
      View viewSearchKeyword = rootView.findViewById(id);
      if (viewSearchKeyword == null) {
        break missingId;
      }

      id = R.id.viewStartDate;
      View viewStartDate = rootView.findViewById(id);
      if (viewStartDate == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout root is not a ConstraintLayout. The
      // arguments follow the constructor's parameter order exactly, so reordering either side can
      // silently swap same-typed views such as the Spinners or the ImageViews.
      return new FragmentSearchFilterBinding((ConstraintLayout) rootView, appBarSearch,
          etSearchByAuthor, etSearchKeyword, etTopicTags, fabSearch, glEnd, glStart, groupAuthor,
          groupLocation, groupSearch, groupTopicTags, ivCategory, ivClearAuthorSlug, ivClearCat,
          ivClearDistrict, ivClearDivision, ivClearEndDate, ivClearKeyword, ivClearSearchByTopic,
          ivClearStartDate, ivClearUpzilas, ivDistrict, ivDivision, ivEndDate, ivPoliceStation,
          ivSearchByAuthor, ivSearchKeyword, ivStartDate, ivTopicTags, progressBar,
          binding_publisherAdViewCommonFooter, recyclerAuthors, recyclerTopicsTags, searchTabLayout,
          spinCat, spinDistrict, spinDivision, spinUpzilas, toolbarSearchFilter, tvEndDate,
          tvStartDate, viewCat, viewDistrict, viewDivision, viewEndDate, viewPoliceStation,
          viewSearchByAuthor, viewSearchByTopic, viewSearchKeyword, viewStartDate);
    }
    // getResourceName turns the numeric ID into its package:type/entry form, so the message ends
    // in a readable name such as id/spinCat.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here means callers never receive a binding with an absent field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
