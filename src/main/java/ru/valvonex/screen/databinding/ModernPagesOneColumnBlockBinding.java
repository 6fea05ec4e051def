/*
 * Declares the binding contract for a single-column block made of a header and a list. Both views
 * are fixed at construction, and the nullable BlockState field supplies the header texts, arrows,
 * image and list scrolling to the concrete binding.
 */
package ru.valvonex.screen.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import ru.valvonex.models.screen.state.BlockState;
import ru.valvonex.uikit.UiKitBlockHeader;
import ru.valvonex.uikit.recycler.UiKitRecyclerView;

public abstract class ModernPagesOneColumnBlockBinding extends ViewDataBinding {
  @NonNull
  public final UiKitBlockHeader header;

  @NonNull
  public final UiKitRecyclerView list;

  /**
   * Only setState writes this field, and it marks the binding dirty when it does so.
   */
  @Bindable
  public BlockState mState;

  public ModernPagesOneColumnBlockBinding(Object _bindingComponent, View _root,
      int _localFieldCount, UiKitBlockHeader header, UiKitRecyclerView list) {
    super(_bindingComponent, _root, _localFieldCount);
    this.header = header;
    this.list = list;
  }

  public abstract void setState(@Nullable BlockState state);
}
