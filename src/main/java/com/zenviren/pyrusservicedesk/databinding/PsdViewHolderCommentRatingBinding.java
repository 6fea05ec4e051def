/*
 * Inflates the layout of a rating shown among comments and checks that its rating image and status
 * icon exist, exposing both alongside the ConstraintLayout root. If either is absent, inflate
 * throws with that view's resource name, checking rating_image first.
 */
package com.zenviren.pyrusservicedesk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenviren.pyrusservicedesk.R;

public final class PsdViewHolderCommentRatingBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView ratingImage;

  @NonNull
  public final ImageView statusIcon;

  private PsdViewHolderCommentRatingBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ratingImage, @NonNull ImageView statusIcon) {
    this.rootView = rootView;
    this.ratingImage = ratingImage;
    this.statusIcon = statusIcon;
  }

  @NonNull
  public static PsdViewHolderCommentRatingBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup group) {
    // The inflated view is not attached to group; the caller adds it.
    View rootView = inflater.inflate(R.layout.psd_view_holder_comment_rating, group, false);
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.rating_image;
      ImageView ratingImage = ViewBindings.findChildViewById(rootView, id);
      if (ratingImage == null) {
        break missingId;
      }

      id = R.id.status_icon;
      ImageView statusIcon = ViewBindings.findChildViewById(rootView, id);
      if (statusIcon == null) {
        break missingId;
      }

      // Both children were found, so the root is cast to ConstraintLayout, the type the rootView
      // field and getRoot rely on.
      return new PsdViewHolderCommentRatingBinding((ConstraintLayout) rootView, ratingImage,
          statusIcon);
    }
    // Reached only through a break, with id naming the view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @Override
  public final View getRoot() {
    return rootView;
  }
}
