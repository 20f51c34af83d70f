/*
 * Connects the popup_language_selector layout to typed fields: a CardView root, one RadioGroup and
 * two RadioButtons. Both inflate methods end in bind, and bind can also be handed a root that was
 * inflated elsewhere. bind finds each child by id and throws if any is absent, so an instance
 * built here holds non-null references to all three children and to the root.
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

public final class PopupLanguageSelectorBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final RadioButton rbBangla;

  @NonNull
  public final RadioButton rbEnglish;

  @NonNull
  public final RadioGroup rgLanguageSelector;

  private PopupLanguageSelectorBinding(@NonNull CardView rootView, @NonNull RadioButton rbBangla,
      @NonNull RadioButton rbEnglish, @NonNull RadioGroup rgLanguageSelector) {
    this.rootView = rootView;
    this.rbBangla = rbBangla;
    this.rbEnglish = rbEnglish;
    this.rgLanguageSelector = rgLanguageSelector;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupLanguageSelectorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupLanguageSelectorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating detached keeps root as the layout's own top view, which bind needs, while parent
    // still supplies layout params; attaching happens separately below.
    View root = inflater.inflate(R.layout.popup_language_selector, parent, false);
    // A true attachToParent needs a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupLanguageSelectorBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view so the error names the missing one.
    int id;
    missingId: {
      id = R.id.rb_bangla;
      RadioButton rbBangla = rootView.findViewById(id);
      if (rbBangla == null) {
        break missingId;
      }

      id = R.id.rb_english;
      RadioButton rbEnglish = rootView.findViewById(id);
      if (rbEnglish == null) {
        break missingId;
      }

      id = R.id.rg_language_selector;
      RadioGroup rgLanguageSelector = rootView.findViewById(id);
      if (rgLanguageSelector == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a CardView; any other root type throws
      // ClassCastException here.
      return new PopupLanguageSelectorBinding((CardView) rootView, rbBangla, rbEnglish,
          rgLanguageSelector);
    }
    // The label break lands here with id set to the first lookup that failed, so the message names
    // that view; an absent rb_english, for example, gives its full package:type/entry resource
    // name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
