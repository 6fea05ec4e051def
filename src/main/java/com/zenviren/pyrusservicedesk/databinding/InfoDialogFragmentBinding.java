/*
 * Holds a ConstraintLayout root and two child views, view2 and view3, for a dialog layout. An
 * instance can be built only through the private constructor. getRoot hands back the root as it
 * was given, for attaching to a container or window.
 */
package com.zenviren.pyrusservicedesk.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class InfoDialogFragmentBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final View view2;

  @NonNull
  public final View view3;

  private InfoDialogFragmentBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView imageView,
      @NonNull TextView titleView, @NonNull LinearLayout layout, @NonNull TextView subtitleView,
      @NonNull TextView textView, @NonNull View view2, @NonNull View view3) {
    this.rootView = rootView;
    this.view2 = view2;
    this.view3 = view3;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
