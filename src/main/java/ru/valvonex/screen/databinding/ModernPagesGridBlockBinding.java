/*
 * Abstract view binding for a grid block with a title text and a UiKitRecyclerView list in final
 * fields, plus a bindable BlockState that the subclass applies through setState.
 */
package ru.valvonex.screen.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import ru.valvonex.models.screen.state.BlockState;
import ru.valvonex.uikit.UiKitTextView;
import ru.valvonex.uikit.recycler.UiKitRecyclerView;

public abstract class ModernPagesGridBlockBinding extends ViewDataBinding {
  @NonNull
  public final UiKitRecyclerView list;

  @NonNull
  public final UiKitTextView title;

  /**
   * Last state given to setState; may be null.
   */
  @Bindable
  public BlockState mState;

  public ModernPagesGridBlockBinding(Object _bindingComponent, View _root,
      int _localFieldCount, UiKitRecyclerView list, UiKitTextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.list = list;
    this.title = title;
  }

  public abstract void setState(BlockState state);
}
