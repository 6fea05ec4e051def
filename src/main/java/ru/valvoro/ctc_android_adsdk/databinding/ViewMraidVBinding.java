/*
 * Binds the view_mraid_v layout and exposes its single required closeBtnV button. inflate adds the
 * layout's views directly into the given parent and binds the parent, so getRoot returns that
 * container.
 */
package ru.valvoro.ctc_android_adsdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.valvoro.ctc_android_adsdk.R;

public final class ViewMraidVBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final Button closeBtnV;

  private ViewMraidVBinding(@NonNull View rootView, @NonNull Button closeBtnV) {
    this.rootView = rootView;
    this.closeBtnV = closeBtnV;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewMraidVBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Annotations are not checked at runtime; this makes a null parent fail with a named exception
    // before inflating.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.view_mraid_v, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewMraidVBinding bind(@NonNull View rootView) {
    // A missing required view breaks out of the block; id then names the missing view.
    int id;
    missingId: {
      id = R.id.closeBtnV;
      Button closeBtnV = ViewBindings.findChildViewById(rootView, id);
      if (closeBtnV == null) {
        break missingId;
      }

      return new ViewMraidVBinding(rootView, closeBtnV);
    }
    // closeBtnV is the only required view, so reaching this line means it was absent.
    // getResourceName turns its id into a readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
