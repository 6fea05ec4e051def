/*
 * Declares the binding base for a live-search item: it exposes the UiKitPoster view and the
 * CollectionItemState it shows, while the subclass implements setState to store the state and
 * schedule a rebind.
 */
package ru.valvonex.screen.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import ru.valvonex.models.screen.state.CollectionItemState;
import ru.valvonex.uikit.poster.UiKitPoster;

public abstract class LiveSearchItemBinding extends ViewDataBinding {
  @NonNull
  public final UiKitPoster posterView;

  public CollectionItemState mState;

  public LiveSearchItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      UiKitPoster posterView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.posterView = posterView;
  }

  public abstract void setState(@Nullable CollectionItemState state);
}
