/*
 * Declares the binding contract for a promo block built around an auto-scrolling list. The list is
 * fixed at construction, and the nullable BlockState field decides whether the concrete binding
 * lets it scroll.
 */
package ru.valvonex.screen.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import ru.valvonex.models.screen.state.BlockState;
import ru.valvonex.uikit.recycler.AutoScrollRecyclerView;

public abstract class ModernPagesPromoBlockBinding extends ViewDataBinding {
  @NonNull
  public final AutoScrollRecyclerView list;

  /**
   * Only setState writes this field, and it marks the binding dirty when it does so.
   */
  @Bindable
  public BlockState mState;

  public ModernPagesPromoBlockBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AutoScrollRecyclerView list) {
    super(_bindingComponent, _root, _localFieldCount);
    this.list = list;
  }

  public abstract void setState(@Nullable BlockState state);
}
