/*
 * Wraps the bottom_sheet_container layout and exposes its CoordinatorLayout root and the
 * FrameLayout with id background_view. inflate creates the tree without attaching it and passes
 * the root to bind. bind either returns the binding or throws a NullPointerException naming
 * background_view.
 */
package com.zenviren.pyrusservicedesk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenviren.pyrusservicedesk.R;

public final class BottomSheetContainerBinding implements ViewBinding {
  @NonNull
  public final CoordinatorLayout rootView;

  @NonNull
  public final FrameLayout backgroundView;

  private BottomSheetContainerBinding(@NonNull CoordinatorLayout rootView,
      @NonNull FrameLayout backgroundView) {
    this.rootView = rootView;
    this.backgroundView = backgroundView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent) {
    // The parent is used for layout parameters only; attaching the returned root to a hierarchy is
    // the caller's job.
    View root = inflater.inflate(R.layout.bottom_sheet_container, parent, false);
    return bind(root);
  }

  @NonNull
  private static BottomSheetContainerBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first one missing is reported by its id.
    int id;
    // With a single lookup, an early exit from this block always leaves id equal to
    // background_view.
    missingId: {
      id = R.id.background_view;
      FrameLayout backgroundView = ViewBindings.findChildViewById(rootView, id);
      if (backgroundView == null) {
        break missingId;
      }

      // The cast requires the layout's root element to be a CoordinatorLayout.
      return new BottomSheetContainerBinding((CoordinatorLayout) rootView, backgroundView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
