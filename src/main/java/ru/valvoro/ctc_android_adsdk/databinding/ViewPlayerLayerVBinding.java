/*
 * Binds the view_player_layer_v layout, whose root must be a FrameLayout, and exposes its required
 * StyledPlayerView. Both inflate forms inflate without attaching, and the root joins the parent
 * afterwards only when attachToParent is true. bind fails with the id's resource name if
 * playerViewV is absent.
 */
package ru.valvoro.ctc_android_adsdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.exoplayer2.ui.StyledPlayerView;

import ru.valvoro.ctc_android_adsdk.R;

public final class ViewPlayerLayerVBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final StyledPlayerView playerViewV;

  private ViewPlayerLayerVBinding(@NonNull FrameLayout rootView,
      @NonNull StyledPlayerView playerViewV) {
    this.rootView = rootView;
    this.playerViewV = playerViewV;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewPlayerLayerVBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewPlayerLayerVBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false stops the inflater from attaching the root, so parent only lends layout
    // parameters. addView below is then the single place the root joins parent, and it is never
    // added twice.
    View root = inflater.inflate(R.layout.view_player_layer_v, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewPlayerLayerVBinding bind(@NonNull View rootView) {
    // A missing required view breaks out of the block; id then names the missing view.
    int id;
    missingId: {
      id = R.id.playerViewV;
      StyledPlayerView playerViewV = ViewBindings.findChildViewById(rootView, id);
      if (playerViewV == null) {
        break missingId;
      }

      // The cast runs after the child lookup, so a root without playerViewV reports the missing
      // view before any ClassCastException can occur.
      return new ViewPlayerLayerVBinding((FrameLayout) rootView, playerViewV);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
