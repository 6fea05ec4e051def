/*
 * Wraps an already inflated no-connection block in typed references: a ConstraintLayout root with
 * an image, a message text and a reconnect button. It never inflates anything itself; it only
 * binds a view it is given. bind checks the three children in order and throws a
 * NullPointerException naming the first one missing.
 */
package com.zenviren.pyrusservicedesk.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.zenviren.pyrusservicedesk.R;

public final class PsdNoConnectionBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView noConnectionImageView;

  @NonNull
  public final AppCompatTextView noConnectionTextView;

  @NonNull
  public final AppCompatButton reconnectButton;

  private PsdNoConnectionBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView noConnectionImageView,
      @NonNull AppCompatTextView noConnectionTextView, @NonNull AppCompatButton reconnectButton) {
    this.rootView = rootView;
    this.noConnectionImageView = noConnectionImageView;
    this.noConnectionTextView = noConnectionTextView;
    this.reconnectButton = reconnectButton;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  /**
   * rootView must be the block's ConstraintLayout root. It is cast only after all three children
   * are found, so a wrong root type fails with ClassCastException rather than the missing-view
   * message.
   */
  @NonNull
  public static PsdNoConnectionBinding bind(View rootView) {
    // Each lookup records its ID first so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.no_connection_image_view;
      AppCompatImageView noConnectionImageView = ViewBindings.findChildViewById(rootView, R.id.no_connection_image_view);
      if (noConnectionImageView == null) {
        break missingId;
      }

      id = R.id.no_connection_text_view;
      AppCompatTextView noConnectionTextView = ViewBindings.findChildViewById(rootView, R.id.no_connection_text_view);
      if (noConnectionTextView == null) {
        break missingId;
      }

      id = R.id.reconnect_button;
      AppCompatButton reconnectButton = ViewBindings.findChildViewById(rootView, R.id.reconnect_button);
      if (reconnectButton == null) {
        break missingId;
      }

      return new PsdNoConnectionBinding((ConstraintLayout) rootView, noConnectionImageView,
          noConnectionTextView, reconnectButton);
    }
    // id holds the child ID that was being looked up when the break ran. For example, if only the
    // button is absent, it holds R.id.reconnect_button, and the message names reconnect_button.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
