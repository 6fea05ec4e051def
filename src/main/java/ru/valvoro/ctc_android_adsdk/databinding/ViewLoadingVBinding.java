/*
 * Wraps the view_loading_v layout, whose root must be a FrameLayout and which exposes no child
 * views. The one-argument inflate delegates with no parent and no attaching. The three-argument
 * form inflates without attaching, so parent only supplies layout parameters, and then adds the
 * root itself when attachToParent is true.
 */
package ru.valvoro.ctc_android_adsdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import ru.valvoro.ctc_android_adsdk.R;

public final class ViewLoadingVBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  private ViewLoadingVBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewLoadingVBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewLoadingVBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_loading_v, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewLoadingVBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any other type fails here with a ClassCastException.
    return new ViewLoadingVBinding((FrameLayout) rootView);
  }
}
