/*
 * Inflates the simple text comment row and keeps the root, author name, avatar and nested comment
 * binding as fields. inflate still requires six children, including the authorAndComment container
 * and the guidelines under the ids guidelineEnd and guidelineStart, and throws naming the first
 * one absent. The constructor receives all of them but stores only four, so the others act only as
 * presence checks. getRoot returns the ConstraintLayout root.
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

public final class PsdViewHolderCommentSimpleTextBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView authorName;

  @NonNull
  public final AppCompatImageView avatar;

  /**
   * Binding of the block under R.id.comment, built by PsdCommentBinding.bind once that child is
   * found.
   */
  @NonNull
  public final PsdCommentBinding comment;

  private PsdViewHolderCommentSimpleTextBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout authorAndComment, @NonNull AppCompatTextView authorName,
      @NonNull AppCompatImageView avatar, @NonNull PsdCommentBinding comment,
      @NonNull Guideline guidelineEnd, @NonNull Guideline guidelineStart) {
    this.rootView = rootView;
    this.authorName = authorName;
    this.avatar = avatar;
    this.comment = comment;
  }

  @NonNull
  public static PsdViewHolderCommentSimpleTextBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup group) {
    // Not attached to group, so the caller must add the root to its parent.
    View rootView = inflater.inflate(R.layout.psd_view_holder_comment_simple_text, group, false);
    // Each lookup records its id so a missing view can be reported by name.
    int id;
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
      PsdCommentBinding binding_comment = PsdCommentBinding.bind(comment);

      // These guideline ids are camelCase, unlike the guideline_end and guideline_start forms
      // looked up by the other comment rows, so the layout must declare them under exactly these
      // names.
      id = R.id.guidelineEnd;
      Guideline guidelineEnd = ViewBindings.findChildViewById(rootView, id);
      if (guidelineEnd == null) {
        break missingId;
      }

      id = R.id.guidelineStart;
      Guideline guidelineStart = ViewBindings.findChildViewById(rootView, id);
      if (guidelineStart == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout; a different root type in the layout would throw
      // here.
      return new PsdViewHolderCommentSimpleTextBinding((ConstraintLayout) rootView,
          authorAndComment, authorName, avatar, binding_comment, guidelineEnd, guidelineStart);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @Override
  public final View getRoot() {
    return rootView;
  }
}
