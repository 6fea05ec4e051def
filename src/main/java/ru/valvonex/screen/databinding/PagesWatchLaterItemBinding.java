/*
 * Base binding for a watch-later item shown in a broad poster block; it holds that view and the
 * WatchLaterItemState last passed to setState, which the subclass applies.
 */
package ru.valvonex.screen.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import ru.valvonex.models.screen.state.WatchLaterItemState;
import ru.valvonex.uikit.poster.UiKitBroadPosterBlock;

public abstract class PagesWatchLaterItemBinding extends ViewDataBinding {
  public final UiKitBroadPosterBlock poster;

  public WatchLaterItemState mState;

  public PagesWatchLaterItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      UiKitBroadPosterBlock poster) {
    super(_bindingComponent, _root, _localFieldCount);
    this.poster = poster;
  }

  public abstract void setState(WatchLaterItemState state);
}
