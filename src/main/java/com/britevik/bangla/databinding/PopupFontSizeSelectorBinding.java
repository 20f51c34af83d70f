/*
 * Binds the popup_font_size_selector layout: a CardView root holding four RadioButtons (rb_small,
 * rb_medium, rb_large, rb_Xlarge) and a RadioGroup rg_language_selector. The inflate overloads
 * build the root and pass it to bind. bind looks up the five children in a fixed order inside a
 * labeled block and returns a binding only when every one is present. A null lookup leaves the
 * block with id still set, and that id's resource name goes into a NullPointerException.
 */
package com.britevik.bangla.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.britevik.bangla.R;

public final class PopupFontSizeSelectorBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final RadioButton rbLarge;

  @NonNull
  public final RadioButton rbMedium;

  @NonNull
  public final RadioButton rbSmall;

  @NonNull
  public final RadioButton rbXlarge;

  @NonNull
  public final RadioGroup rgLanguageSelector;

  private PopupFontSizeSelectorBinding(@NonNull CardView rootView, @NonNull RadioButton rbLarge,
      @NonNull RadioButton rbMedium, @NonNull RadioButton rbSmall, @NonNull RadioButton rbXlarge,
      @NonNull RadioGroup rgLanguageSelector) {
    this.rootView = rootView;
    this.rbLarge = rbLarge;
    this.rbMedium = rbMedium;
    this.rbSmall = rbSmall;
    this.rbXlarge = rbXlarge;
    this.rgLanguageSelector = rgLanguageSelector;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupFontSizeSelectorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupFontSizeSelectorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only sets the layout params. The explicit addView below attaches, and requires a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.popup_font_size_selector, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupFontSizeSelectorBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    missingId: {
      // The order matters for errors. With rb_large present but rb_medium absent, the block breaks
      // at rb_medium, so rb_small and later ids are never searched and only rb_medium is reported.
      id = R.id.rb_large;
      RadioButton rbLarge = rootView.findViewById(id);
      if (rbLarge == null) {
        break missingId;
      }

      id = R.id.rb_medium;
      RadioButton rbMedium = rootView.findViewById(id);
      if (rbMedium == null) {
        break missingId;
      }

      id = R.id.rb_small;
      RadioButton rbSmall = rootView.findViewById(id);
      if (rbSmall == null) {
        break missingId;
      }

      id = R.id.rb_Xlarge;
      RadioButton rbXlarge = rootView.findViewById(id);
      if (rbXlarge == null) {
        break missingId;
      }

      id = R.id.rg_language_selector;
      RadioGroup rgLanguageSelector = rootView.findViewById(id);
      if (rgLanguageSelector == null) {
        break missingId;
      }

      // The root is cast to CardView only after all five lookups pass.
      return new PopupFontSizeSelectorBinding((CardView) rootView, rbLarge, rbMedium, rbSmall,
          rbXlarge, rgLanguageSelector);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
