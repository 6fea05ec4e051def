/*
 * Base binding for a profile screen item shown as a tile; it holds the tile view and the
 * TileItemState last passed to setTileState, which a subclass applies.
 */
package ru.valvonex.screen.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import ru.valvonex.models.screen.state.TileItemState;
import ru.valvonex.uikit.UiKitTile;

public abstract class ProfileScreenAdapterItemBinding extends ViewDataBinding {
  public final UiKitTile tile;

  public TileItemState mTileState;

  public ProfileScreenAdapterItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, UiKitTile tile) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tile = tile;
  }

  public abstract void setTileState(TileItemState tileState);
}
