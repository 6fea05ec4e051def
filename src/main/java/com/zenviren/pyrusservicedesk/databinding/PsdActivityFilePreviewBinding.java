/*
 * Gives typed access to a file-preview layout: a toolbar with its title, a zoomable PhotoView, a
 * no-preview panel with extension text and a download button, and a nested no-connection layout.
 * Only bind is offered, so the caller inflates the layout and passes its root in. bind checks
 * eight ids in a fixed order and wraps the no_connection child in its own PsdNoConnectionBinding.
 * If any id is not found, it throws a NullPointerException naming the first one.
 */
package com.zenviren.pyrusservicedesk.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.chrisbanes.photoview.PhotoView;
import com.zenviren.pyrusservicedesk.R;

public final class PsdActivityFilePreviewBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton downloadButton;

  @NonNull
  public final AppCompatTextView fileExtension;

  @NonNull
  public final Toolbar filePreviewToolbar;

  /**
   * Binding for the included layout with id no_connection, built by PsdNoConnectionBinding.bind on
   * that child view.
   */
  @NonNull
  public final PsdNoConnectionBinding noConnection;

  @NonNull
  public final ConstraintLayout noPreview;

  @NonNull
  public final AppCompatTextView noPreviewText;

  /**
   * PhotoView is an ImageView subclass from the chrisbanes PhotoView library that supports pinch
   * and double-tap zoom.
   */
  @NonNull
  public final PhotoView pictureView;

  @NonNull
  public final TextView toolbarTitle;

  private PsdActivityFilePreviewBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton downloadButton, @NonNull AppCompatTextView fileExtension,
      @NonNull ConstraintLayout container, @NonNull Toolbar filePreviewToolbar,
      @NonNull PsdNoConnectionBinding noConnection, @NonNull ConstraintLayout noPreview,
      @NonNull AppCompatTextView noPreviewText, @NonNull PhotoView pictureView,
      @NonNull TextView toolbarTitle) {
    this.rootView = rootView;
    this.downloadButton = downloadButton;
    this.fileExtension = fileExtension;
    this.filePreviewToolbar = filePreviewToolbar;
    this.noConnection = noConnection;
    this.noPreview = noPreview;
    this.noPreviewText = noPreviewText;
    this.pictureView = pictureView;
    this.toolbarTitle = toolbarTitle;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * rootView must be the layout's ConstraintLayout root, because every lookup searches below it.
   */
  @NonNull
  public static PsdActivityFilePreviewBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first one missing is reported by its id.
    int id;
    missingId: {
      id = R.id.download_button;
      AppCompatButton downloadButton = ViewBindings.findChildViewById(rootView, id);
      if (downloadButton == null) {
        break missingId;
      }

      id = R.id.file_extension;
      AppCompatTextView fileExtension = ViewBindings.findChildViewById(rootView, id);
      if (fileExtension == null) {
        break missingId;
      }

      // findChildViewById searches only below rootView and never matches the root itself, so the
      // root is taken by cast. The cast runs before the later lookups, so a root of another class
      // throws ClassCastException before they happen.
      ConstraintLayout container = (ConstraintLayout) rootView;

      id = R.id.file_preview_toolbar;
      Toolbar filePreviewToolbar = ViewBindings.findChildViewById(rootView, id);
      if (filePreviewToolbar == null) {
        break missingId;
      }

      id = R.id.no_connection;
      // Looked up as a plain View first, so if it is absent the message names no_connection before
      // the nested bind is attempted.
      View noConnection = ViewBindings.findChildViewById(rootView, id);
      if (noConnection == null) {
        break missingId;
      }
      // Lookups inside the included layout are left to PsdNoConnectionBinding.bind.
      PsdNoConnectionBinding binding_noConnection = PsdNoConnectionBinding.bind(noConnection);

      id = R.id.no_preview;
      ConstraintLayout noPreview = ViewBindings.findChildViewById(rootView, id);
      if (noPreview == null) {
        break missingId;
      }

      id = R.id.no_preview_text;
      AppCompatTextView noPreviewText = ViewBindings.findChildViewById(rootView, id);
      if (noPreviewText == null) {
        break missingId;
      }

      id = R.id.picture_view;
      PhotoView pictureView = ViewBindings.findChildViewById(rootView, id);
      if (pictureView == null) {
        break missingId;
      }

      id = R.id.toolbar_title;
      TextView toolbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (toolbarTitle == null) {
        break missingId;
      }

      // All eight lookups passed by this point; this cast yields the same object as container.
      return new PsdActivityFilePreviewBinding((ConstraintLayout) rootView, downloadButton,
          fileExtension, container, filePreviewToolbar, binding_noConnection, noPreview,
          noPreviewText, pictureView, toolbarTitle);
    }
    // id still holds the lookup that failed, so with only picture_view absent the message ends
    // with a name of the form package:id/picture_view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
