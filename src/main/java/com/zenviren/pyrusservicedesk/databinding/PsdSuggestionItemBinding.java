/*
 * Holds typed references for a suggestion list item whose root is a ConstraintLayout. It exposes
 * the root through getRoot and a divider view as a field, and only the private constructor creates
 * instances.
 */
package com.zenviren.pyrusservicedesk.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class PsdSuggestionItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final View divider;

  private PsdSuggestionItemBinding(@NonNull ConstraintLayout rootView, @NonNull View divider,
      @NonNull TextView subText, @NonNull TextView text, @NonNull TextView time) {
    this.rootView = rootView;
    this.divider = divider;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
