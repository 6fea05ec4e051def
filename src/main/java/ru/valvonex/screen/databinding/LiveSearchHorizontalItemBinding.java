/*
 * Abstract view binding for a live-search item whose single bound view is a UiKitSlimPosterBlock,
 * driven by a bindable LiveSearchHorizontalItemState that the subclass applies through setState.
 */
package ru.valvonex.screen.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import ru.valvonex.models.screen.state.LiveSearchHorizontalItemState;
import ru.valvonex.uikit.poster.UiKitSlimPosterBlock;

public abstract class LiveSearchHorizontalItemBinding extends ViewDataBinding {
  @NonNull
  public final UiKitSlimPosterBlock poster;

  /**
   * Last state passed to setState; may be null.
   */
  @Bindable
  public LiveSearchHorizontalItemState mState;

  public LiveSearchHorizontalItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, UiKitSlimPosterBlock poster) {
    super(_bindingComponent, _root, _localFieldCount);
    this.poster = poster;
  }

  public abstract void setState(LiveSearchHorizontalItemState state);
}
