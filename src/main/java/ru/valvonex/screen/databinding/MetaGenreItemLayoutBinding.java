/*
 * Abstract view binding for a genre item whose bound view is a SubscriptionMetaGenreView, with a
 * bindable MetaGenreItemState that the subclass applies through setState.
 */
package ru.valvonex.screen.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import ru.valvonex.client.screens.view.genreview.SubscriptionMetaGenreView;
import ru.valvonex.models.screen.state.MetaGenreItemState;

public abstract class MetaGenreItemLayoutBinding extends ViewDataBinding {
  @NonNull
  public final SubscriptionMetaGenreView metaGenre;

  /**
   * Holds the last state passed to setState, possibly null; the subclass reads it on each binding
   * pass.
   */
  @Bindable
  public MetaGenreItemState mState;

  public MetaGenreItemLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, SubscriptionMetaGenreView metaGenre) {
    super(_bindingComponent, _root, _localFieldCount);
    this.metaGenre = metaGenre;
  }

  public abstract void setState(MetaGenreItemState state);
}
