/*
 * Inflates the row layout for an audio comment and keeps typed references to its author block,
 * author name, avatar, the nested audio comment binding and two guidelines. Instances come only
 * from the static inflate method. It inflates without attaching, checks every required child in a
 * fixed order, and either returns a filled holder or throws naming the first absent id. getRoot
 * returns the ConstraintLayout root for the caller to place.
 */
package com.zenviren.pyrusservicedesk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenviren.pyrusservicedesk.R;

public final class PsdViewHolderCommentAudioBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout authorAndComment;

  @NonNull
  public final AppCompatTextView authorName;

  @NonNull
  public final AppCompatImageView avatar;

  /**
   * Holds the binding of the included block under R.id.comment rather than the raw view, so that
   * block's own children are reached through it.
   */
  @NonNull
  public final PsdCommentAudioBinding comment;

  @NonNull
  public final Guideline guidelineEnd;

  @NonNull
  public final Guideline guidelineStart;

  private PsdViewHolderCommentAudioBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout authorAndComment, @NonNull AppCompatTextView authorName,
      @NonNull AppCompatImageView avatar, @NonNull PsdCommentAudioBinding comment,
      @NonNull Guideline guidelineEnd, @NonNull Guideline guidelineStart) {
    this.rootView = rootView;
    this.authorAndComment = authorAndComment;
    this.authorName = authorName;
    this.avatar = avatar;
    this.comment = comment;
    this.guidelineEnd = guidelineEnd;
    this.guidelineStart = guidelineStart;
  }

  @NonNull
  public static PsdViewHolderCommentAudioBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup group) {
    // With attachToRoot false the parent only supplies layout parameters; the caller must add the
    // returned root, and group may be null.
    View rootView = inflater.inflate(R.layout.psd_view_holder_comment_audio, group, false);
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // A failed lookup breaks out with id still holding the failing id; the block can only be left
    // normally through its return.
    missingId: {
      id = R.id.authorAndComment;
      LinearLayout authorAndComment = ViewBindings.findChildViewById(rootView, id);
      if (authorAndComment == null) {
        break missingId;
      }

      id = R.id.authorName;
      AppCompatTextView authorName = ViewBindings.findChildViewById(rootView, id);
      if (authorName == null) {
        break missingId;
      }

      id = R.id.avatar;
      AppCompatImageView avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.comment;
      View comment = ViewBindings.findChildViewById(rootView, id);
      if (comment == null) {
        break missingId;
      }
      // The included block is bound as soon as it is found, before the guideline lookups run.
      PsdCommentAudioBinding binding_comment = PsdCommentAudioBinding.bind(comment);

      id = R.id.guideline_end;
      Guideline guidelineEnd = ViewBindings.findChildViewById(rootView, id);
      if (guidelineEnd == null) {
        break missingId;
      }

      id = R.id.guideline_start;
      Guideline guidelineStart = ViewBindings.findChildViewById(rootView, id);
      if (guidelineStart == null) {
        break missingId;
      }

      // The cast assumes the layout root is a ConstraintLayout; any other root type throws
      // ClassCastException here.
      return new PsdViewHolderCommentAudioBinding((ConstraintLayout) rootView, authorAndComment,
          authorName, avatar, binding_comment, guidelineEnd, guidelineStart);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @Override
  public final View getRoot() {
    return rootView;
  }
}
