/*
 * Builds the holder for a text comment row by inflating its layout and resolving six required
 * children: the author-and-comment container, the author name, the avatar, the text comment block,
 * and the end and start guidelines. The comment child is turned into a PsdCommentTextBinding as
 * soon as it is found, so callers reach the text through that nested object. inflate throws naming
 * the first missing id in lookup order. getRoot returns the ConstraintLayout root.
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

public final class PsdViewHolderCommentTextBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout authorAndComment;

  @NonNull
  public final AppCompatTextView authorName;

  @NonNull
  public final AppCompatImageView avatar;

  /**
   * Nested binding for the text block rather than the block's view, so the block's children are
   * accessed through this field.
   */
  @NonNull
  public final PsdCommentTextBinding comment;

  @NonNull
  public final Guideline guidelineEnd;

  @NonNull
  public final Guideline guidelineStart;

  private PsdViewHolderCommentTextBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout authorAndComment, @NonNull AppCompatTextView authorName,
      @NonNull AppCompatImageView avatar, @NonNull PsdCommentTextBinding comment,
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
  public static PsdViewHolderCommentTextBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup group) {
    // attachToRoot is false: group only provides layout parameters, and the row stays unattached
    // until the caller adds it.
    View rootView = inflater.inflate(R.layout.psd_view_holder_comment_text, group, false);
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Every check exits with break, so after the block id holds the one lookup that failed.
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
      PsdCommentTextBinding binding_comment = PsdCommentTextBinding.bind(comment);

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

      // All six children exist here, so the root is cast to ConstraintLayout and the found views
      // become the final fields.
      return new PsdViewHolderCommentTextBinding((ConstraintLayout) rootView, authorAndComment,
          authorName, avatar, binding_comment, guidelineEnd, guidelineStart);
    }
    // getResourceName yields the id's full resource name, which is appended to the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @Override
  public final View getRoot() {
    return rootView;
  }
}
