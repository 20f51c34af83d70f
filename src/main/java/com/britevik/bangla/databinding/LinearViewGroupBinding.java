/*
 * Binds the linear_view_group layout, a LinearLayout root holding a TextView with id
 * tv_advertisement. The inflate overloads pass the new root to bind, which looks that child up
 * once and throws if it is absent, so a returned binding always has both views set.
 * rootAdViewGroup and the private root are the same object.
 */
package com.britevik.bangla.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.britevik.bangla.R;

public final class LinearViewGroupBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout rootAdViewGroup;

  @NonNull
  public final TextView tvAdvertisement;

  private LinearViewGroupBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout rootAdViewGroup, @NonNull TextView tvAdvertisement) {
    this.rootView = rootView;
    this.rootAdViewGroup = rootAdViewGroup;
    this.tvAdvertisement = tvAdvertisement;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LinearViewGroupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LinearViewGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching lets the root pick up layout params of the
    // parent's type. The attach happens only through the explicit addView.
    View root = inflater.inflate(R.layout.linear_view_group, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LinearViewGroupBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    missingId: {
      LinearLayout rootAdViewGroup = (LinearLayout) rootView;

      id = R.id.tv_advertisement;
      TextView tvAdvertisement = rootView.findViewById(id);
      if (tvAdvertisement == null) {
        break missingId;
      }

      return new LinearViewGroupBinding((LinearLayout) rootView, rootAdViewGroup, tvAdvertisement);
    }
    // This line is reached only through break missingId, so id is tv_advertisement here.
    // getResourceName turns it into a name in package:id/tv_advertisement form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
