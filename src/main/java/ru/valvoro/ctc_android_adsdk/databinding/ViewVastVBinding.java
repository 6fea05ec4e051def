/*
 * Binds the view_vast_v layout and exposes its required player_layer child as a PlayerLayerView.
 * inflate puts the layout's views directly into the given parent and binds the parent, so the
 * binding's root is the caller's container and not a new view.
 */
package ru.valvoro.ctc_android_adsdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.valvoro.ctc_android_adsdk.PlayerLayerView;
import ru.valvoro.ctc_android_adsdk.R;

public final class ViewVastVBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final PlayerLayerView playerLayer;

  private ViewVastVBinding(@NonNull View rootView, @NonNull PlayerLayerView playerLayer) {
    this.rootView = rootView;
    this.playerLayer = playerLayer;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewVastVBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The NonNull annotation has no runtime effect, so a null parent is rejected here before any
    // inflation.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.view_vast_v, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewVastVBinding bind(@NonNull View rootView) {
    // A missing required view breaks out of the block; id then names the missing view.
    int id;
    missingId: {
      id = R.id.player_layer;
      PlayerLayerView playerLayer = ViewBindings.findChildViewById(rootView, id);
      if (playerLayer == null) {
        break missingId;
      }

      return new ViewVastVBinding(rootView, playerLayer);
    }
    // player_layer is the only view looked up, so this line is reached only when it is absent. Its
    // id becomes a resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
