/*
 * Binds an already inflated rating panel rather than inflating one, resolving fifteen required
 * children. These are two like text views and their container, the rate_us_text view, five rating
 * buttons, three mini rating buttons, a RecyclerView and two smile_ll containers. bind looks them
 * up in a fixed order and throws with the resource name of the first one missing, so a caller gets
 * either a fully populated holder or an exception. The view passed in must be a ConstraintLayout,
 * and getRoot returns it unchanged.
 */
package com.zenviren.pyrusservicedesk.databinding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenviren.pyrusservicedesk.R;

/**
 * Fields map one to one to ids in the bound view: like1 to like_1, rating1Mini to rating_1_mini,
 * smileLl5 to smile_ll_5, and so on.
 */
public final class PsdViewHolderRatingBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView like1;

  @NonNull
  public final TextView like2;

  @NonNull
  public final LinearLayout likeLl;

  @NonNull
  public final TextView rateUsText;

  /**
   * Only rating1 to rating3 have mini counterparts; rating4 and rating5 exist in the full size
   * only.
   */
  @NonNull
  public final ImageButton rating1;

  @NonNull
  public final ImageButton rating1Mini;

  @NonNull
  public final ImageButton rating2;

  @NonNull
  public final ImageButton rating2Mini;

  @NonNull
  public final ImageButton rating3;

  @NonNull
  public final ImageButton rating3Mini;

  @NonNull
  public final ImageButton rating4;

  @NonNull
  public final ImageButton rating5;

  /**
   * RecyclerView found under rating_text_rv; this binding only locates it and sets up neither an
   * adapter nor a layout manager.
   */
  @NonNull
  public final RecyclerView ratingTextRv;

  @NonNull
  public final LinearLayout smileLl;

  @NonNull
  public final LinearLayout smileLl5;

  private PsdViewHolderRatingBinding(@NonNull ConstraintLayout rootView, @NonNull TextView like1,
      @NonNull TextView like2, @NonNull LinearLayout likeLl, @NonNull TextView rateUsText,
      @NonNull ImageButton rating1, @NonNull ImageButton rating1Mini, @NonNull ImageButton rating2,
      @NonNull ImageButton rating2Mini, @NonNull ImageButton rating3,
      @NonNull ImageButton rating3Mini, @NonNull ImageButton rating4, @NonNull ImageButton rating5,
      @NonNull RecyclerView ratingTextRv, @NonNull LinearLayout smileLl,
      @NonNull LinearLayout smileLl5) {
    this.rootView = rootView;
    this.like1 = like1;
    this.like2 = like2;
    this.likeLl = likeLl;
    this.rateUsText = rateUsText;
    this.rating1 = rating1;
    this.rating1Mini = rating1Mini;
    this.rating2 = rating2;
    this.rating2Mini = rating2Mini;
    this.rating3 = rating3;
    this.rating3Mini = rating3Mini;
    this.rating4 = rating4;
    this.rating5 = rating5;
    this.ratingTextRv = ratingTextRv;
    this.smileLl = smileLl;
    this.smileLl5 = smileLl5;
  }

  @NonNull
  public static PsdViewHolderRatingBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Lookups run from like_1 down to smile_ll_5; for example, if rating_4 and smile_ll are both
    // absent, the error names rating_4 because it is checked first.
    missingId: {
      id = R.id.like_1;
      TextView like1 = ViewBindings.findChildViewById(rootView, id);
      if (like1 == null) {
        break missingId;
      }

      id = R.id.like_2;
      TextView like2 = ViewBindings.findChildViewById(rootView, id);
      if (like2 == null) {
        break missingId;
      }

      id = R.id.like_ll;
      LinearLayout likeLl = ViewBindings.findChildViewById(rootView, id);
      if (likeLl == null) {
        break missingId;
      }

      id = R.id.rate_us_text;
      TextView rateUsText = ViewBindings.findChildViewById(rootView, id);
      if (rateUsText == null) {
        break missingId;
      }

      // The full-size and mini buttons are checked alternately for ratings one to three, then
      // rating_4 and rating_5 follow.
      id = R.id.rating_1;
      ImageButton rating1 = ViewBindings.findChildViewById(rootView, id);
      if (rating1 == null) {
        break missingId;
      }

      id = R.id.rating_1_mini;
      ImageButton rating1Mini = ViewBindings.findChildViewById(rootView, id);
      if (rating1Mini == null) {
        break missingId;
      }

      id = R.id.rating_2;
      ImageButton rating2 = ViewBindings.findChildViewById(rootView, id);
      if (rating2 == null) {
        break missingId;
      }

      id = R.id.rating_2_mini;
      ImageButton rating2Mini = ViewBindings.findChildViewById(rootView, id);
      if (rating2Mini == null) {
        break missingId;
      }

      id = R.id.rating_3;
      ImageButton rating3 = ViewBindings.findChildViewById(rootView, id);
      if (rating3 == null) {
        break missingId;
      }

      id = R.id.rating_3_mini;
      ImageButton rating3Mini = ViewBindings.findChildViewById(rootView, id);
      if (rating3Mini == null) {
        break missingId;
      }

      id = R.id.rating_4;
      ImageButton rating4 = ViewBindings.findChildViewById(rootView, id);
      if (rating4 == null) {
        break missingId;
      }

      id = R.id.rating_5;
      ImageButton rating5 = ViewBindings.findChildViewById(rootView, id);
      if (rating5 == null) {
        break missingId;
      }

      id = R.id.rating_text_rv;
      RecyclerView ratingTextRv = ViewBindings.findChildViewById(rootView, id);
      if (ratingTextRv == null) {
        break missingId;
      }

      id = R.id.smile_ll;
      LinearLayout smileLl = ViewBindings.findChildViewById(rootView, id);
      if (smileLl == null) {
        break missingId;
      }

      id = R.id.smile_ll_5;
      LinearLayout smileLl5 = ViewBindings.findChildViewById(rootView, id);
      if (smileLl5 == null) {
        break missingId;
      }

      // The cast requires the bound view to be a ConstraintLayout; once all fifteen lookups
      // succeed, this is the last step that can fail.
      return new PsdViewHolderRatingBinding((ConstraintLayout) rootView, like1, like2, likeLl,
          rateUsText, rating1, rating1Mini, rating2, rating2Mini, rating3, rating3Mini, rating4,
          rating5, ratingTextRv, smileLl, smileLl5);
    }
    // Only reached through a break, so id is the failing lookup; getResourceName resolves it
    // against the bound view's resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @Override
  public final View getRoot() {
    return rootView;
  }
}
