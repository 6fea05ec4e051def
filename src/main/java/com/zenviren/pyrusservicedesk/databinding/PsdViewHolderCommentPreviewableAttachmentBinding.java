/*
 * Builds the holder for a comment row whose body is a previewable attachment: it inflates the row
 * layout, verifies six required children and exposes them as final fields, with the attachment
 * body wrapped in its own nested binding. inflate is the sole factory because the constructor is
 * private. Lookups run top to bottom, so when several ids are absent only the first in that order
 * appears in the exception. getRoot gives back the ConstraintLayout that fills the row.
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

public final class PsdViewHolderCommentPreviewableAttachmentBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout authorAndComment;

  @NonNull
  public final AppCompatTextView authorName;

  @NonNull
  public final AppCompatImageView avatar;

  /**
   * Binding for the attachment block, created by PsdCommentPreviewableAttachmentBinding.bind on
   * the child found under R.id.comment.
   */
  @NonNull
  public final PsdCommentPreviewableAttachmentBinding comment;

  @NonNull
  public final Guideline guidelineEnd;

  @NonNull
  public final Guideline guidelineStart;

  private PsdViewHolderCommentPreviewableAttachmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout authorAndComment, @NonNull AppCompatTextView authorName,
      @NonNull AppCompatImageView avatar, @NonNull PsdCommentPreviewableAttachmentBinding comment,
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
  public static PsdViewHolderCommentPreviewableAttachmentBinding inflate(
      @NonNull LayoutInflater inflater, ViewGroup group) {
    // Inflated detached from group, which is used only for layout parameters, so adding the root
    // to a parent is left to the caller.
    View rootView = inflater.inflate(R.layout.psd_view_holder_comment_previewable_attachment, group, false);
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Each null result jumps past the return to the error path below, carrying the id that was
    // being looked up.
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
      // The nested bind needs the found comment view, so it cannot run before the null check
      // above.
      PsdCommentPreviewableAttachmentBinding binding_comment = PsdCommentPreviewableAttachmentBinding.bind(comment);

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

      return new PsdViewHolderCommentPreviewableAttachmentBinding((ConstraintLayout) rootView,
          authorAndComment, authorName, avatar, binding_comment, guidelineEnd, guidelineStart);
    }
    // The message uses the resource name of the failing id, for example the name registered for
    // guideline_start if only that view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @Override
  public final View getRoot() {
    return rootView;
  }
}
