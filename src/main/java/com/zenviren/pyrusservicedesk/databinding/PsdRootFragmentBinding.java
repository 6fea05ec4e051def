/*
 * Inflates the root fragment layout, a FrameLayout with no looked-up children, and exposes it
 * through getRoot.
 */
package com.zenviren.pyrusservicedesk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import com.zenviren.pyrusservicedesk.R;

public final class PsdRootFragmentBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  private PsdRootFragmentBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout rootView2) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static PsdRootFragmentBinding inflate(LayoutInflater inflater) {
    // No parent is given, so the root is created detached and its XML layout parameters are not
    // applied against any container.
    View rootView = inflater.inflate(R.layout.psd_root_fragment, null, false);
    // A null inflate result is turned into a NullPointerException labelled rootView before the
    // FrameLayout cast runs.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    FrameLayout rootView2 = (FrameLayout) rootView;

    return new PsdRootFragmentBinding(rootView2, rootView2);
  }
}
