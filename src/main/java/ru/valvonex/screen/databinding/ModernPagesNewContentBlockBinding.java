/*
 * Declares the binding contract for a content block made of a title text view and a list. Both
 * views are fixed at construction, and the nullable BlockState field holds the values that the
 * concrete binding pushes into them.
 */
package ru.valvonex.screen.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import ru.valvonex.models.screen.state.BlockState;
import ru.valvonex.uikit.UiKitTextView;
import ru.valvonex.uikit.recycler.UiKitRecyclerView;

public abstract class ModernPagesNewContentBlockBinding extends ViewDataBinding {
  @NonNull
  public final UiKitRecyclerView list;

  @NonNull
  public final UiKitTextView title;

  /**
   * Only setState writes this field, and it marks the binding dirty when it does so.
   */
  @Bindable
  public BlockState mState;

  public ModernPagesNewContentBlockBinding(Object _bindingComponent, View _root,
      int _localFieldCount, UiKitRecyclerView list, UiKitTextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.list = list;
    this.title = title;
  }

  public abstract void setState(@Nullable BlockState state);
}
