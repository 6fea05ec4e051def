/*
 * Holds typed references to six tile views of one layout as public final fields, so screen code
 * can use them directly. The constructor passes zero to ViewDataBinding as the count of observed
 * local fields, since this binding observes nothing, and then stores each view as given.
 */
package ru.valvonex.screenpreviewer.databinding;

import androidx.databinding.ViewDataBinding;
import android.view.View;

import ru.valvonex.uikit.UiKitBarTile;
import ru.valvonex.uikit.UiKitFilterTile;
import ru.valvonex.uikit.UiKitPlateTile;
import ru.valvonex.uikit.UiKitTile;

public abstract class ExampleTileLayoutBinding extends ViewDataBinding {
  // views
  public final UiKitBarTile barTile;
  public final UiKitFilterTile filterTile1;
  public final UiKitFilterTile filterTile2;
  public final UiKitPlateTile plateTile;
  public final UiKitTile tile1;
  public final UiKitTile tile2;

  protected ExampleTileLayoutBinding(Object _bindingComponent, View _root, UiKitBarTile barTile,
      UiKitFilterTile filterTile1, UiKitFilterTile filterTile2, UiKitPlateTile plateTile,
      UiKitTile tile1, UiKitTile tile2) {
    super((androidx.databinding.DataBindingComponent) _bindingComponent, _root, 0);
    this.barTile = barTile;
    this.filterTile1 = filterTile1;
    this.filterTile2 = filterTile2;
    this.plateTile = plateTile;
    this.tile1 = tile1;
    this.tile2 = tile2;
  }
}
