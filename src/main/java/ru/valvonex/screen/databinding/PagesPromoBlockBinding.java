/*
 * Declares the auto-scrolling list and the BlockState variable of a promo block layout. The
 * concrete subclass takes the state through setState and derives the list's scroll switch from it.
 */
package ru.valvonex.screen.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import ru.valvonex.models.screen.state.BlockState;
import ru.valvonex.uikit.recycler.AutoScrollRecyclerView;

public abstract class PagesPromoBlockBinding extends ViewDataBinding {

  @NonNull
  public final AutoScrollRecyclerView list;

  public BlockState mState;

  public PagesPromoBlockBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AutoScrollRecyclerView list) {
    super(_bindingComponent, _root, _localFieldCount);
    this.list = list;
  }

  public abstract void setState(@Nullable BlockState state);
}
