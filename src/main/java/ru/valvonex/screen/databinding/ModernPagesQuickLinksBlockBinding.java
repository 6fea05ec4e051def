/*
 * Declares the binding contract for a quick-links block holding a single list. The list is fixed
 * at construction, and the nullable BlockState field holds what the concrete binding applies to
 * it.
 */
package ru.valvonex.screen.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import ru.valvonex.models.screen.state.BlockState;
import ru.valvonex.uikit.recycler.UiKitRecyclerView;

public abstract class ModernPagesQuickLinksBlockBinding extends ViewDataBinding {
  @NonNull
  public final UiKitRecyclerView list;

  @Bindable
  public BlockState mState;

  public ModernPagesQuickLinksBlockBinding(Object _bindingComponent, View _root,
      int _localFieldCount, UiKitRecyclerView list) {
    super(_bindingComponent, _root, _localFieldCount);
    this.list = list;
  }

  /**
   * The concrete binding implements this; it stores the state and marks the binding dirty.
   */
  public abstract void setState(@Nullable BlockState state);
}
