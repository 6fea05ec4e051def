/*
 * Base binding for a block with a header above a recycler list; it keeps both views and the
 * BlockState last given to setState, which the subclass spreads across them.
 */
package ru.valvonex.screen.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import ru.valvonex.models.screen.state.BlockState;
import ru.valvonex.uikit.UiKitBlockHeader;
import ru.valvonex.uikit.recycler.UiKitRecyclerView;

public abstract class PagesTwoColumnBlockBinding extends ViewDataBinding {
  public final UiKitBlockHeader header;

  public final UiKitRecyclerView list;

  public BlockState mState;

  public PagesTwoColumnBlockBinding(Object _bindingComponent, View _root, int _localFieldCount,
      UiKitBlockHeader header, UiKitRecyclerView list) {
    super(_bindingComponent, _root, _localFieldCount);
    this.header = header;
    this.list = list;
  }

  public abstract void setState(BlockState state);
}
