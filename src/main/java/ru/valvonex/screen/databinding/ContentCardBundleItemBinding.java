/*
 * Holds the slim poster view of a bundle item and the BundleItemState bound to it; a subclass
 * supplies the view and implements setState.
 */
package ru.valvonex.screen.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import ru.valvonex.models.screen.state.BundleItemState;
import ru.valvonex.uikit.poster.UiKitSlimPosterBlock;

public abstract class ContentCardBundleItemBinding extends ViewDataBinding {
  public final UiKitSlimPosterBlock poster;

  /**
   * Null until a state has been assigned.
   */
  public BundleItemState mState;

  public ContentCardBundleItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      UiKitSlimPosterBlock poster) {
    super(_bindingComponent, _root, _localFieldCount);
    this.poster = poster;
  }

  public abstract void setState(BundleItemState state);
}
