package ru.valvonex.arch.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.ViewDataBinding;

import ru.valvonex.uikit.UiKitTeaserTile;

public abstract class LandingButtonsTeaserTileBinding extends ViewDataBinding {

  public final FrameLayout teaserTileContainer;

  /**
   * The teaserTile argument is not stored here; only the container is kept as a field.
   */
  public LandingButtonsTeaserTileBinding(Object _bindingComponent, View _root,
      int _localFieldCount, UiKitTeaserTile teaserTile, FrameLayout teaserTileContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.teaserTileContainer = teaserTileContainer;
  }
}
