/*
 * Holds typed references to the views of the fragment_top layout, whose root must be a
 * SwipeRefreshLayout. Callers either inflate the layout through one of the two inflate overloads
 * or pass an already inflated tree to bind, and both paths end in bind. bind looks up each
 * required child by id and wraps the included shimmer view in its own LayoutShimmerHomeBinding. It
 * throws a NullPointerException naming the first id it cannot find. The resulting object only
 * stores these references and never reassigns them.
 */
package com.britevik.bangla.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.britevik.bangla.R;

public final class FragmentTopBinding implements ViewBinding {
  @NonNull
  private final SwipeRefreshLayout rootView;

  @NonNull
  public final CardView cardImgSlider;

  @NonNull
  public final ViewPager imgSliderPager;

  @NonNull
  public final ImageView ivFullCoverage;

  @NonNull
  public final RecyclerView mainNewsRecycler;

  @NonNull
  public final RelativeLayout rlSpecialRoot;

  @NonNull
  public final NestedScrollView scrollRealContent;

  @NonNull
  public final LayoutShimmerHomeBinding shimmerTopFragment;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshHome;

  @NonNull
  public final TabLayout tabImgIndicator;

  @NonNull
  public final TextView tvViewFullCoverage;

  private FragmentTopBinding(@NonNull SwipeRefreshLayout rootView, @NonNull CardView cardImgSlider,
      @NonNull ViewPager imgSliderPager, @NonNull ImageView ivFullCoverage,
      @NonNull RecyclerView mainNewsRecycler, @NonNull RelativeLayout rlSpecialRoot,
      @NonNull NestedScrollView scrollRealContent,
      @NonNull LayoutShimmerHomeBinding shimmerTopFragment,
      @NonNull SwipeRefreshLayout swipeRefreshHome, @NonNull TabLayout tabImgIndicator,
      @NonNull TextView tvViewFullCoverage) {
    this.rootView = rootView;
    this.cardImgSlider = cardImgSlider;
    this.imgSliderPager = imgSliderPager;
    this.ivFullCoverage = ivFullCoverage;
    this.mainNewsRecycler = mainNewsRecycler;
    this.rlSpecialRoot = rlSpecialRoot;
    this.scrollRealContent = scrollRealContent;
    this.shimmerTopFragment = shimmerTopFragment;
    this.swipeRefreshHome = swipeRefreshHome;
    this.tabImgIndicator = tabImgIndicator;
    this.tvViewFullCoverage = tvViewFullCoverage;
  }

  @Override
  @NonNull
  public SwipeRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTopBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing no parent means the root is not attached anywhere and gets no layout parameters
    // derived from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout parameters for the root.
    // Attaching is left to the explicit addView below, so a true attachToParent needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.fragment_top, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTopBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the id being checked, so a break leaves this block with the id of the first
    // missing view. For example, if cardImgSlider is found but imgSliderPager is not, id is
    // R.id.imgSliderPager when the lookup returns null, and that name goes into the exception.
    missingId: {
      id = R.id.cardImgSlider;
      CardView cardImgSlider = rootView.findViewById(id);
      if (cardImgSlider == null) {
        break missingId;
      }

      id = R.id.imgSliderPager;
      ViewPager imgSliderPager = rootView.findViewById(id);
      if (imgSliderPager == null) {
        break missingId;
      }

      id = R.id.ivFullCoverage;
      ImageView ivFullCoverage = rootView.findViewById(id);
      if (ivFullCoverage == null) {
        break missingId;
      }

      id = R.id.mainNewsRecycler;
      RecyclerView mainNewsRecycler = rootView.findViewById(id);
      if (mainNewsRecycler == null) {
        break missingId;
      }

      id = R.id.rl_special_root;
      RelativeLayout rlSpecialRoot = rootView.findViewById(id);
      if (rlSpecialRoot == null) {
        break missingId;
      }

      id = R.id.scroll_real_content;
      NestedScrollView scrollRealContent = rootView.findViewById(id);
      if (scrollRealContent == null) {
        break missingId;
      }

      id = R.id.shimmer_top_fragment;
      View shimmerTopFragment = rootView.findViewById(id);
      if (shimmerTopFragment == null) {
        break missingId;
      }
      // The included layout's own bind can throw here for a view missing inside the shimmer
      // layout, before tabImgIndicator and tvViewFullCoverage below are checked.
      LayoutShimmerHomeBinding binding_shimmerTopFragment = LayoutShimmerHomeBinding.bind(shimmerTopFragment);

      // Taken from the root itself with no lookup; a root of any other type fails this cast with a
      // ClassCastException.
      SwipeRefreshLayout swipeRefreshHome = (SwipeRefreshLayout) rootView;

      id = R.id.tabImgIndicator;
      TabLayout tabImgIndicator = rootView.findViewById(id);
      if (tabImgIndicator == null) {
        break missingId;
      }

      id = R.id.tvViewFullCoverage;
      TextView tvViewFullCoverage = rootView.findViewById(id);
      if (tvViewFullCoverage == null) {
        break missingId;
      }

      return new FragmentTopBinding((SwipeRefreshLayout) rootView, cardImgSlider, imgSliderPager,
          ivFullCoverage, mainNewsRecycler, rlSpecialRoot, scrollRealContent,
          binding_shimmerTopFragment, swipeRefreshHome, tabImgIndicator, tvViewFullCoverage);
    }
    // Reached only through a break, so id is the failed lookup; it is turned into its full
    // resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
