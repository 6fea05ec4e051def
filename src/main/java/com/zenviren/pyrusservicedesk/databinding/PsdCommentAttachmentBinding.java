/*
 * Gives typed access to an attachment comment item: a card with the file name and size, a mini
 * preview image with its time label, a progress bar and a status icon. bind is public, so a caller
 * that inflated the layout passes the item's LinearLayout root in. It looks up eight children in a
 * fixed order and either returns a binding or throws a NullPointerException naming the first id it
 * could not find.
 */
package com.zenviren.pyrusservicedesk.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenviren.pyrusservicedesk.R;
import com.zenviren.pyrusservicedesk.presentation.ui.view.OutlineImageView;

public final class PsdCommentAttachmentBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LinearLayout attachmentLayout;

  @NonNull
  public final ProgressBar attachmentProgress;

  @NonNull
  public final CardView backgroundParent;

  @NonNull
  public final AppCompatTextView fileName;

  @NonNull
  public final AppCompatTextView fileSize;

  /**
   * OutlineImageView is a project view class; a view of another class at preview_mini fails with
   * ClassCastException during lookup rather than with the missing-view exception.
   */
  @NonNull
  public final OutlineImageView previewMini;

  @NonNull
  public final AppCompatTextView previewMiniTime;

  /**
   * Refers to the same LinearLayout object as rootView.
   */
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final AppCompatImageView statusIcon;

  private PsdCommentAttachmentBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout attachmentLayout, @NonNull ProgressBar attachmentProgress,
      @NonNull CardView backgroundParent, @NonNull AppCompatTextView fileName,
      @NonNull AppCompatTextView fileSize, @NonNull OutlineImageView previewMini,
      @NonNull AppCompatTextView previewMiniTime, @NonNull LinearLayout root,
      @NonNull AppCompatImageView statusIcon) {
    this.rootView = rootView;
    this.attachmentLayout = attachmentLayout;
    this.attachmentProgress = attachmentProgress;
    this.backgroundParent = backgroundParent;
    this.fileName = fileName;
    this.fileSize = fileSize;
    this.previewMini = previewMini;
    this.previewMiniTime = previewMiniTime;
    this.root = root;
    this.statusIcon = statusIcon;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * Lookups search only the descendants of rootView, so the caller must pass the item's root and
   * not a child of it.
   */
  @NonNull
  public static PsdCommentAttachmentBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first one missing is reported by its id.
    int id;
    missingId: {
      id = R.id.attachment_layout;
      LinearLayout attachmentLayout = ViewBindings.findChildViewById(rootView, id);
      if (attachmentLayout == null) {
        break missingId;
      }

      id = R.id.attachment_progress;
      ProgressBar attachmentProgress = ViewBindings.findChildViewById(rootView, id);
      if (attachmentProgress == null) {
        break missingId;
      }

      id = R.id.background_parent;
      CardView backgroundParent = ViewBindings.findChildViewById(rootView, id);
      if (backgroundParent == null) {
        break missingId;
      }

      id = R.id.file_name;
      AppCompatTextView fileName = ViewBindings.findChildViewById(rootView, id);
      if (fileName == null) {
        break missingId;
      }

      id = R.id.file_size;
      AppCompatTextView fileSize = ViewBindings.findChildViewById(rootView, id);
      if (fileSize == null) {
        break missingId;
      }

      id = R.id.preview_mini;
      OutlineImageView previewMini = ViewBindings.findChildViewById(rootView, id);
      if (previewMini == null) {
        break missingId;
      }

      id = R.id.preview_mini_time;
      AppCompatTextView previewMiniTime = ViewBindings.findChildViewById(rootView, id);
      if (previewMiniTime == null) {
        break missingId;
      }

      // findChildViewById never matches rootView itself, so the root is obtained by cast; a root
      // that is not a LinearLayout throws ClassCastException here.
      LinearLayout root = (LinearLayout) rootView;

      id = R.id.status_icon;
      AppCompatImageView statusIcon = ViewBindings.findChildViewById(rootView, id);
      if (statusIcon == null) {
        break missingId;
      }

      // All eight lookups passed; root and rootView receive the same object.
      return new PsdCommentAttachmentBinding((LinearLayout) rootView, attachmentLayout,
          attachmentProgress, backgroundParent, fileName, fileSize, previewMini, previewMiniTime,
          root, statusIcon);
    }
    // For example, if only status_icon is absent, every earlier lookup succeeds and the message
    // names status_icon.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
