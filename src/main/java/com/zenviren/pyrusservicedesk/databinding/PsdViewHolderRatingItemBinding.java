/*
 * Inflates one rating list item, a LinearLayout whose only required child is the rating_text
 * TextView, and throws naming that id if it is absent. getRoot returns the LinearLayout.
 */
package com.zenviren.pyrusservicedesk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenviren.pyrusservicedesk.R;

public final class PsdViewHolderRatingItemBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView ratingText;

  private PsdViewHolderRatingItemBinding(@NonNull LinearLayout rootView,
      @NonNull TextView ratingText) {
    this.rootView = rootView;
    this.ratingText = ratingText;
  }

  @NonNull
  public static PsdViewHolderRatingItemBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup group) {
    // Passing false keeps the item detached, leaving its placement in group to the caller.
    View rootView = inflater.inflate(R.layout.psd_view_holder_rating_item, group, false);
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.rating_text;
      TextView ratingText = ViewBindings.findChildViewById(rootView, id);
      if (ratingText == null) {
        break missingId;
      }

      // The cast fixes the layout root type to LinearLayout; another root type throws
      // ClassCastException.
      return new PsdViewHolderRatingItemBinding((LinearLayout) rootView, ratingText);
    }
    // With a single lookup, id here is always rating_text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @Override
  public final View getRoot() {
    return rootView;
  }
}
