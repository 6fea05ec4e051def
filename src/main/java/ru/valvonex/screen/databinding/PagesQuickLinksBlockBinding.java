/*
 * Declares the recycler list and the BlockState variable of a quick links block layout. setState
 * is abstract, so a concrete subclass decides how the state reaches the list.
 */
package ru.valvonex.screen.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import ru.valvonex.models.screen.state.BlockState;
import ru.valvonex.uikit.recycler.UiKitRecyclerView;

public abstract class PagesQuickLinksBlockBinding extends ViewDataBinding {

  @NonNull
  public final UiKitRecyclerView list;

  public BlockState mState;

  public PagesQuickLinksBlockBinding(Object _bindingComponent, View _root, int _localFieldCount,
      UiKitRecyclerView list) {
    super(_bindingComponent, _root, _localFieldCount);
    this.list = list;
  }

  public abstract void setState(@Nullable BlockState state);
}
