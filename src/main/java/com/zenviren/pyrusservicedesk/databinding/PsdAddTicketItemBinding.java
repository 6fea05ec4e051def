/*
 * Holds the ConstraintLayout root of a single list item, returned by getRoot. An instance can be
 * made only through the private constructor, which also takes the item's userName TextView.
 */
package com.zenviren.pyrusservicedesk.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class PsdAddTicketItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  private PsdAddTicketItemBinding(@NonNull ConstraintLayout rootView, @NonNull TextView userName) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
