/*
 * Base for the TV channel item binding: it holds the slim poster block view and the last state
 * passed to setState, which the subclass applies to that view.
 */
package ru.valvonex.screen.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import ru.valvonex.models.screen.state.TvChannelState;
import ru.valvonex.uikit.poster.UiKitSlimPosterBlock;

public abstract class PagesTvChannelItemBinding extends ViewDataBinding {
  public final UiKitSlimPosterBlock channel;

  public TvChannelState mState;

  public PagesTvChannelItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      UiKitSlimPosterBlock channel) {
    super(_bindingComponent, _root, _localFieldCount);
    this.channel = channel;
  }

  public abstract void setState(TvChannelState state);
}
