/*
 * Gives typed access to the single ViewPager of the full_img_pager_dialog layout, whose root must
 * be a ConstraintLayout. The inflate overloads inflate that layout and pass the root to bind,
 * which looks up the pager and builds the binding.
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

import com.britevik.bangla.R;

public final class FullImgPagerDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ViewPager fullImgSliderPager;

  private FullImgPagerDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull ViewPager fullImgSliderPager) {
    this.rootView = rootView;
    this.fullImgSliderPager = fullImgSliderPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FullImgPagerDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Attaching is done by addView rather than by the inflater, so a true attachToParent needs a
   * non-null parent.
   */
  @NonNull
  public static FullImgPagerDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.full_img_pager_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FullImgPagerDialogBinding bind(@NonNull View rootView) {
    // With only one required view there is no labeled block; a missing pager throws at once with
    // its resource name.
    ViewPager fullImgSliderPager = (ViewPager) rootView.findViewById(R.id.full_img_slider_pager);
    if (fullImgSliderPager == null) {
      String missingId =
          rootView.getResources().getResourceName(R.id.full_img_slider_pager);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The root is cast here, so a layout whose root is not a ConstraintLayout throws a
    // ClassCastException.
    return new FullImgPagerDialogBinding((ConstraintLayout) rootView, fullImgSliderPager);
  }
}
