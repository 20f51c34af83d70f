/*
 * Binds the unique-code dialog card to typed fields for its submit button, phone input, a
 * constraint Group, a progress bar and three text views for the header, message and starting
 * digits. Callers inflate through either overload, which inflates the CardView-rooted layout
 * detached, optionally adds it to the parent, and calls bind. bind finds the seven children in a
 * fixed order and throws on the first one missing, so a returned binding never has a null field.
 */
package com.britevik.bangla.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;

import com.britevik.bangla.R;

public final class DialogUniqueCodeBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final Button btSubmit;

  @NonNull
  public final EditText etPhone;

  /**
   * A ConstraintLayout Group applies its visibility to the views it references, so changing
   * gpInput shows or hides that set together.
   */
  @NonNull
  public final Group gpInput;

  @NonNull
  public final ProgressBar progressSubmit;

  @NonNull
  public final TextView tvHeaderEnterPhone;

  @NonNull
  public final TextView tvMessage;

  @NonNull
  public final TextView tvStartingDigits;

  private DialogUniqueCodeBinding(@NonNull CardView rootView, @NonNull Button btSubmit,
      @NonNull EditText etPhone, @NonNull Group gpInput, @NonNull ProgressBar progressSubmit,
      @NonNull TextView tvHeaderEnterPhone, @NonNull TextView tvMessage,
      @NonNull TextView tvStartingDigits) {
    this.rootView = rootView;
    this.btSubmit = btSubmit;
    this.etPhone = etPhone;
    this.gpInput = gpInput;
    this.progressSubmit = progressSubmit;
    this.tvHeaderEnterPhone = tvHeaderEnterPhone;
    this.tvMessage = tvMessage;
    this.tvStartingDigits = tvStartingDigits;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogUniqueCodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogUniqueCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. With attachToParent true it must be non-null
    // for the addView call.
    View root = inflater.inflate(R.layout.dialog_unique_code, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogUniqueCodeBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run button, phone field, group, progress bar, then the three text views. id keeps
    // the last id tried, so the exception names the first absent view in that order.
    missingId: {
      id = R.id.bt_submit;
      Button btSubmit = rootView.findViewById(id);
      if (btSubmit == null) {
        break missingId;
      }

      id = R.id.et_phone;
      EditText etPhone = rootView.findViewById(id);
      if (etPhone == null) {
        break missingId;
      }

      id = R.id.gp_input;
      Group gpInput = rootView.findViewById(id);
      if (gpInput == null) {
        break missingId;
      }

      id = R.id.progress_submit;
      ProgressBar progressSubmit = rootView.findViewById(id);
      if (progressSubmit == null) {
        break missingId;
      }

      id = R.id.tv_header_enter_phone;
      TextView tvHeaderEnterPhone = rootView.findViewById(id);
      if (tvHeaderEnterPhone == null) {
        break missingId;
      }

      id = R.id.tv_message;
      TextView tvMessage = rootView.findViewById(id);
      if (tvMessage == null) {
        break missingId;
      }

      id = R.id.tv_starting_digits;
      TextView tvStartingDigits = rootView.findViewById(id);
      if (tvStartingDigits == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a CardView.
      return new DialogUniqueCodeBinding((CardView) rootView, btSubmit, etPhone, gpInput,
          progressSubmit, tvHeaderEnterPhone, tvMessage, tvStartingDigits);
    }
    // getResourceName renders the failed id as a full name such as package:id/et_phone for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
