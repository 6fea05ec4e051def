/*
 * Abstract data-binding class that holds the two views of a teaser tile layout, the tile and the
 * frame that contains it, which the constructor receives already resolved and keeps as final
 * fields.
 */
package ru.valvonex.arch.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.ViewDataBinding;

import ru.valvonex.uikit.UiKitTeaserTile;

public abstract class LandingButtonsTeaserTileBinding extends ViewDataBinding {

  public final UiKitTeaserTile teaserTile;

  public final FrameLayout teaserTileContainer;

  public LandingButtonsTeaserTileBinding(Object _bindingComponent, View _root,
      int _localFieldCount, UiKitTeaserTile teaserTile, FrameLayout teaserTileContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.teaserTile = teaserTile;
    this.teaserTileContainer = teaserTileContainer;
  }
}
