/*
 * Binds the psd_activity_main layout, whose FrameLayout root must contain two FrameLayout
 * children, container and psd_bottom_sheet_fragment_container. inflate builds the tree with no
 * parent and passes it to bind. bind checks both children and either returns a binding holding the
 * root or throws a NullPointerException naming the absent id.
 */
package com.zenviren.pyrusservicedesk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenviren.pyrusservicedesk.R;

public final class PsdActivityMainBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  private PsdActivityMainBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout container,
      @NonNull FrameLayout psdBottomSheetFragmentContainer) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static PsdActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent there is nothing to generate layout parameters from, so layout_
    // attributes on the root tag are not applied here, and attachToRoot has no effect.
    View root = inflater.inflate(R.layout.psd_activity_main, null, false);
    return bind(root);
  }

  @NonNull
  private static PsdActivityMainBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first one missing is reported by its id.
    int id;
    // Both children must exist for bind to return. If container is absent, the second lookup is
    // skipped and the message names container.
    missingId: {
      id = R.id.container;
      FrameLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.psd_bottom_sheet_fragment_container;
      FrameLayout psdBottomSheetFragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (psdBottomSheetFragmentContainer == null) {
        break missingId;
      }

      return new PsdActivityMainBinding((FrameLayout) rootView, container,
          psdBottomSheetFragmentContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
