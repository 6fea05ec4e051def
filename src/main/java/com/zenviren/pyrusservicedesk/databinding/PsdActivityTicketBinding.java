/*
 * Typed holder for the ConstraintLayout root of a ticket layout, plus its divider and gradient
 * views. It can be built only through the private constructor. That constructor takes the layout's
 * views, including a DirectedSwipeRefresh and two nested bindings, PsdNoConnectionBinding and
 * PsdViewHolderRatingBinding. getRoot returns the root as given.
 */
package com.zenviren.pyrusservicedesk.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.zenviren.pyrusservicedesk.presentation.ui.view.swiperefresh.DirectedSwipeRefresh;

public final class PsdActivityTicketBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final View divider;

  @NonNull
  public final View gradient;

  private PsdActivityTicketBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageButton attachmentButton, @NonNull RecyclerView commentsRecyclerView,
      @NonNull View divider, @NonNull View gradient, @NonNull AppCompatEditText messageEditText,
      @NonNull ConstraintLayout messagePanelLayout, @NonNull PsdNoConnectionBinding noConnection,
      @NonNull PsdViewHolderRatingBinding ratingHolderLayout,
      @NonNull DirectedSwipeRefresh refreshLayout,
      @NonNull ConstraintLayout rootLayout, @NonNull AppCompatTextView sendButton,
      @NonNull Toolbar ticketToolbar, @NonNull TextView toolbarTitle) {
    this.rootView = rootView;
    this.divider = divider;
    this.gradient = gradient;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
