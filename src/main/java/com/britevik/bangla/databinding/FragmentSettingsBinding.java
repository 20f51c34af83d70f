/*
 * Collects the views of the settings screen layout, rooted at a LinearLayout, into final public
 * fields of a single object. inflate builds the layout from R.layout.fragment_settings and passes
 * its root to bind. bind looks up each id under that root one after another. It either builds the
 * object with all of them or stops at the first id it cannot find and throws a
 * NullPointerException naming it. Unlike the other two screens here, no included sub-layout is
 * wrapped in its own binding: each field is a plain view. Fields are assigned once in the
 * constructor and never change afterwards.
 */
package com.britevik.bangla.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.switchmaterial.SwitchMaterial;
import com.britevik.bangla.R;

public final class FragmentSettingsBinding implements ViewBinding {
  /**
   * Root of the tree, kept private and exposed only through getRoot; it is the view given to bind,
   * cast to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as ConstraintLayout: a view with this id of another class makes bind throw
   * ClassCastException instead of the missing-view error.
   */
  @NonNull
  public final ConstraintLayout csSettings;

  /**
   * Each ImageView field must exist under the root with its id. If one id occurs twice in the
   * tree, findViewById returns the first match its traversal meets, so only that one is bound.
   */
  @NonNull
  public final ImageView ivAboutTheApp;

  @NonNull
  public final ImageView ivChangeFont;

  @NonNull
  public final ImageView ivContactInfo;

  @NonNull
  public final ImageView ivNightMode;

  @NonNull
  public final ImageView ivNotifications;

  @NonNull
  public final ImageView ivPrivacyPolicy;

  @NonNull
  public final ImageView ivUniqueCode;

  @NonNull
  public final ImageView ivVersion;

  /**
   * The declared types of settingAppBar and topAppBar must match the classes used in the layout,
   * or the assignment in bind fails with ClassCastException.
   */
  @NonNull
  public final AppBarLayout settingAppBar;

  /**
   * Exposed so callers can read or set the checked state; this class only stores the reference and
   * installs no listener.
   */
  @NonNull
  public final SwitchMaterial switchNightMode;

  @NonNull
  public final SwitchMaterial switchNotifications;

  @NonNull
  public final MaterialToolbar topAppBar;

  @NonNull
  public final TextView tvAbout;

  @NonNull
  public final TextView tvAboutTheApp;

  @NonNull
  public final TextView tvChangeFontSize;

  @NonNull
  public final TextView tvContactInfo;

  /**
   * Bound from id tv_font_size, which is separate from tvChangeFontSize; both must be present or
   * bind throws.
   */
  @NonNull
  public final TextView tvFontSize;

  @NonNull
  public final TextView tvLanguageVersion;

  @NonNull
  public final TextView tvNightMode;

  @NonNull
  public final TextView tvNotifications;

  /**
   * The field and its id both keep the spelling tvPrivacyPoilicy, so callers must use that exact
   * name.
   */
  @NonNull
  public final TextView tvPrivacyPoilicy;

  @NonNull
  public final TextView tvPromotion;

  @NonNull
  public final TextView tvSettings;

  @NonNull
  public final TextView tvUniqueCode;

  @NonNull
  public final TextView tvVersion;

  /**
   * The fields typed as plain View set no class requirement, so any widget carrying the matching
   * id satisfies bind.
   */
  @NonNull
  public final View viewAboutTheApp;

  @NonNull
  public final View viewChangeFontSize;

  @NonNull
  public final View viewFontUnderLine;

  @NonNull
  public final View viewNightMode;

  @NonNull
  public final View viewPrivacyPolicy;

  @NonNull
  public final View viewVersion;

  @NonNull
  public final View viewVersionUnderLine;

  /**
   * Private, so instances come only from bind. Most parameters share a type, so the argument order
   * here must match the call at the end of bind; a swap compiles silently and binds views to the
   * wrong fields.
   */
  private FragmentSettingsBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout csSettings, @NonNull ImageView ivAboutTheApp,
      @NonNull ImageView ivChangeFont, @NonNull ImageView ivContactInfo,
      @NonNull ImageView ivNightMode, @NonNull ImageView ivNotifications,
      @NonNull ImageView ivPrivacyPolicy, @NonNull ImageView ivUniqueCode,
      @NonNull ImageView ivVersion, @NonNull AppBarLayout settingAppBar,
      @NonNull SwitchMaterial switchNightMode, @NonNull SwitchMaterial switchNotifications,
      @NonNull MaterialToolbar topAppBar, @NonNull TextView tvAbout, @NonNull TextView tvAboutTheApp,
      @NonNull TextView tvChangeFontSize, @NonNull TextView tvContactInfo,
      @NonNull TextView tvFontSize, @NonNull TextView tvLanguageVersion,
      @NonNull TextView tvNightMode, @NonNull TextView tvNotifications,
      @NonNull TextView tvPrivacyPoilicy, @NonNull TextView tvPromotion,
      @NonNull TextView tvSettings, @NonNull TextView tvUniqueCode, @NonNull TextView tvVersion,
      @NonNull View viewAboutTheApp, @NonNull View viewChangeFontSize,
      @NonNull View viewFontUnderLine, @NonNull View viewNightMode, @NonNull View viewPrivacyPolicy,
      @NonNull View viewVersion, @NonNull View viewVersionUnderLine) {
    this.rootView = rootView;
    this.csSettings = csSettings;
    this.ivAboutTheApp = ivAboutTheApp;
    this.ivChangeFont = ivChangeFont;
    this.ivContactInfo = ivContactInfo;
    this.ivNightMode = ivNightMode;
    this.ivNotifications = ivNotifications;
    this.ivPrivacyPolicy = ivPrivacyPolicy;
    this.ivUniqueCode = ivUniqueCode;
    this.ivVersion = ivVersion;
    this.settingAppBar = settingAppBar;
    this.switchNightMode = switchNightMode;
    this.switchNotifications = switchNotifications;
    this.topAppBar = topAppBar;
    this.tvAbout = tvAbout;
    this.tvAboutTheApp = tvAboutTheApp;
    this.tvChangeFontSize = tvChangeFontSize;
    this.tvContactInfo = tvContactInfo;
    this.tvFontSize = tvFontSize;
    this.tvLanguageVersion = tvLanguageVersion;
    this.tvNightMode = tvNightMode;
    this.tvNotifications = tvNotifications;
    this.tvPrivacyPoilicy = tvPrivacyPoilicy;
    this.tvPromotion = tvPromotion;
    this.tvSettings = tvSettings;
    this.tvUniqueCode = tvUniqueCode;
    this.tvVersion = tvVersion;
    this.viewAboutTheApp = viewAboutTheApp;
    this.viewChangeFontSize = viewChangeFontSize;
    this.viewFontUnderLine = viewFontUnderLine;
    this.viewNightMode = viewNightMode;
    this.viewPrivacyPolicy = viewPrivacyPolicy;
    this.viewVersion = viewVersion;
    this.viewVersionUnderLine = viewVersionUnderLine;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns LinearLayout rather than plain View, so callers get the root's real class without
    // casting.
    return rootView;
  }

  @NonNull
  public static FragmentSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout params are not resolved against any container and nothing
    // is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the returned view the layout root even when attaching; the root is added below
    // only on request. A null parent with attachToParent true throws NullPointerException at
    // addView.
    View root = inflater.inflate(R.layout.fragment_settings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSettingsBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id left in "id" for the error below.
    int id;
    // Lookups run in the order below. When several ids are absent, the one reported comes first in
    // that order: with both tvVersion and viewVersion missing, the message names tvVersion.
    missingId: {
      id = R.id.cs_settings;
      ConstraintLayout csSettings = rootView.findViewById(id);
      if (csSettings == null) {
        break missingId;
      }

      id = R.id.ivAboutTheApp;
      ImageView ivAboutTheApp = rootView.findViewById(id);
      if (ivAboutTheApp == null) {
        break missingId;
      }

      id = R.id.ivChangeFont;
      ImageView ivChangeFont = rootView.findViewById(id);
      if (ivChangeFont == null) {
        break missingId;
      }

      id = R.id.ivContactInfo;
      ImageView ivContactInfo = rootView.findViewById(id);
      if (ivContactInfo == null) {
        break missingId;
      }

      id = R.id.ivNightMode;
      ImageView ivNightMode = rootView.findViewById(id);
      if (ivNightMode == null) {
        break missingId;
      }

      id = R.id.ivNotifications;
      ImageView ivNotifications = rootView.findViewById(id);
      if (ivNotifications == null) {
        break missingId;
      }

      id = R.id.ivPrivacyPolicy;
      ImageView ivPrivacyPolicy = rootView.findViewById(id);
      if (ivPrivacyPolicy == null) {
        break missingId;
      }

      id = R.id.ivUniqueCode;
      ImageView ivUniqueCode = rootView.findViewById(id);
      if (ivUniqueCode == null) {
        break missingId;
      }

      id = R.id.ivVersion;
      ImageView ivVersion = rootView.findViewById(id);
      if (ivVersion == null) {
        break missingId;
      }

      // setting_app_bar and top_app_bar are separate ids. The toolbar is found by its own lookup,
      // not through the app bar field.
      id = R.id.setting_app_bar;
      AppBarLayout settingAppBar = rootView.findViewById(id);
      if (settingAppBar == null) {
        break missingId;
      }

      // A view with id switchNightMode that is not a SwitchMaterial makes this assignment throw
      // ClassCastException. That exception leaves bind without the missing-view message.
      id = R.id.switchNightMode;
      SwitchMaterial switchNightMode = rootView.findViewById(id);
      if (switchNightMode == null) {
        break missingId;
      }

      id = R.id.switchNotifications;
      SwitchMaterial switchNotifications = rootView.findViewById(id);
      if (switchNotifications == null) {
        break missingId;
      }

      id = R.id.top_app_bar;
      MaterialToolbar topAppBar = rootView.findViewById(id);
      if (topAppBar == null) {
        break missingId;
      }

      // The id is tv_About, whose underscore and capital differ from the field name; a rename in
      // the layout must keep R.id.tv_About in step.
      id = R.id.tv_About;
      TextView tvAbout = rootView.findViewById(id);
      if (tvAbout == null) {
        break missingId;
      }

      id = R.id.tvAboutTheApp;
      TextView tvAboutTheApp = rootView.findViewById(id);
      if (tvAboutTheApp == null) {
        break missingId;
      }

      id = R.id.tvChangeFontSize;
      TextView tvChangeFontSize = rootView.findViewById(id);
      if (tvChangeFontSize == null) {
        break missingId;
      }

      id = R.id.tvContactInfo;
      TextView tvContactInfo = rootView.findViewById(id);
      if (tvContactInfo == null) {
        break missingId;
      }

      id = R.id.tv_font_size;
      TextView tvFontSize = rootView.findViewById(id);
      if (tvFontSize == null) {
        break missingId;
      }

      id = R.id.tv_language_version;
      TextView tvLanguageVersion = rootView.findViewById(id);
      if (tvLanguageVersion == null) {
        break missingId;
      }

      id = R.id.tvNightMode;
      TextView tvNightMode = rootView.findViewById(id);
      if (tvNightMode == null) {
        break missingId;
      }

      id = R.id.tvNotifications;
      TextView tvNotifications = rootView.findViewById(id);
      if (tvNotifications == null) {
        break missingId;
      }

      id = R.id.tvPrivacyPoilicy;
      TextView tvPrivacyPoilicy = rootView.findViewById(id);
      if (tvPrivacyPoilicy == null) {
        break missingId;
      }

      id = R.id.tv_promotion;
      TextView tvPromotion = rootView.findViewById(id);
      if (tvPromotion == null) {
        break missingId;
      }

      id = R.id.tv_settings;
      TextView tvSettings = rootView.findViewById(id);
      if (tvSettings == null) {
        break missingId;
      }

      id = R.id.tvUniqueCode;
      TextView tvUniqueCode = rootView.findViewById(id);
      if (tvUniqueCode == null) {
        break missingId;
      }

      id = R.id.tvVersion;
      TextView tvVersion = rootView.findViewById(id);
      if (tvVersion == null) {
        break missingId;
      }

      // From here on the lookups are plain View, so they test only presence, not type.
      id = R.id.viewAboutTheApp;
      View viewAboutTheApp = rootView.findViewById(id);
      if (viewAboutTheApp == null) {
        break missingId;
      }

      id = R.id.viewChangeFontSize;
      View viewChangeFontSize = rootView.findViewById(id);
      if (viewChangeFontSize == null) {
        break missingId;
      }

      id = R.id.viewFontUnderLine;
      View viewFontUnderLine = rootView.findViewById(id);
      if (viewFontUnderLine == null) {
        break missingId;
      }

      id = R.id.viewNightMode;
      View viewNightMode = rootView.findViewById(id);
      if (viewNightMode == null) {
        break missingId;
      }

      id = R.id.viewPrivacyPolicy;
      View viewPrivacyPolicy = rootView.findViewById(id);
      if (viewPrivacyPolicy == null) {
        break missingId;
      }

      id = R.id.viewVersion;
      View viewVersion = rootView.findViewById(id);
      if (viewVersion == null) {
        break missingId;
      }

      id = R.id.viewVersionUnderLine;
      View viewVersionUnderLine = rootView.findViewById(id);
      if (viewVersionUnderLine == null) {
        break missingId;
      }

      // Every lookup has succeeded by this point. The cast of the root to LinearLayout is the last
      // check and throws ClassCastException for any other root type.
      return new FragmentSettingsBinding((LinearLayout) rootView, csSettings, ivAboutTheApp,
          ivChangeFont, ivContactInfo, ivNightMode, ivNotifications, ivPrivacyPolicy, ivUniqueCode,
          ivVersion, settingAppBar, switchNightMode, switchNotifications, topAppBar, tvAbout,
          tvAboutTheApp, tvChangeFontSize, tvContactInfo, tvFontSize, tvLanguageVersion,
          tvNightMode, tvNotifications, tvPrivacyPoilicy, tvPromotion, tvSettings, tvUniqueCode,
          tvVersion, viewAboutTheApp, viewChangeFontSize, viewFontUnderLine, viewNightMode,
          viewPrivacyPolicy, viewVersion, viewVersionUnderLine);
    }
    // id still holds the value from the step that broke out, so a missing tv_settings yields a
    // name ending in id/tv_settings.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception type is NullPointerException even though nothing was dereferenced; a caller
    // catching another type will not see it.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
