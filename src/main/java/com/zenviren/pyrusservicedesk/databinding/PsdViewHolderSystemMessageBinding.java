/*
 * Inflates a system message row made of one AppCompatTextView, which serves as both root and
 * message.
 */
package com.zenviren.pyrusservicedesk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.zenviren.pyrusservicedesk.R;

public final class PsdViewHolderSystemMessageBinding implements ViewBinding {
  @NonNull
  public final AppCompatTextView rootView;

  @NonNull
  public final AppCompatTextView message;

  private PsdViewHolderSystemMessageBinding(@NonNull AppCompatTextView rootView,
      @NonNull AppCompatTextView message) {
    this.rootView = rootView;
    this.message = message;
  }

  @NonNull
  public static PsdViewHolderSystemMessageBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup group) {
    // Inflated without attaching to group; the caller adds the returned view.
    View rootView = inflater.inflate(R.layout.psd_view_holder_system_message, group, false);
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // No child lookup is done: the root is cast directly, throwing ClassCastException if the
    // layout root is not an AppCompatTextView.
    AppCompatTextView message = (AppCompatTextView) rootView;

    // rootView and message receive the same instance, so text set on message is what getRoot
    // shows.
    return new PsdViewHolderSystemMessageBinding(message, message);
  }

  @Override
  public final View getRoot() {
    return rootView;
  }
}
