/*
 * Binds the adapter_authors layout: a CardView root holding a circular author image and a name
 * label. bind locates iv_author and tv_author_name by id and throws, naming the first absent one.
 * The card itself needs no lookup because it is the root.
 */
package com.britevik.bangla.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.britevik.bangla.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class AdapterAuthorsBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final CircleImageView ivAuthor;

  /**
   * rootCardView and the private rootView refer to the same CardView, so getRoot and this field
   * give the same object.
   */
  @NonNull
  public final CardView rootCardView;

  @NonNull
  public final TextView tvAuthorName;

  private AdapterAuthorsBinding(@NonNull CardView rootView, @NonNull CircleImageView ivAuthor,
      @NonNull CardView rootCardView, @NonNull TextView tvAuthorName) {
    this.rootView = rootView;
    this.ivAuthor = ivAuthor;
    this.rootCardView = rootCardView;
    this.tvAuthorName = tvAuthorName;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterAuthorsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent must be non-null when attachToParent is true. The view is inflated unattached and then
   * added by addView, so it is never attached twice.
   */
  @NonNull
  public static AdapterAuthorsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.adapter_authors, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterAuthorsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.iv_author;
      CircleImageView ivAuthor = rootView.findViewById(id);
      if (ivAuthor == null) {
        break missingId;
      }

      // This cast runs before tv_author_name is looked up. A root that is not a CardView therefore
      // throws ClassCastException even when the name label is also missing.
      CardView rootCardView = (CardView) rootView;

      id = R.id.tv_author_name;
      TextView tvAuthorName = rootView.findViewById(id);
      if (tvAuthorName == null) {
        break missingId;
      }

      return new AdapterAuthorsBinding((CardView) rootView, ivAuthor, rootCardView, tvAuthorName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
