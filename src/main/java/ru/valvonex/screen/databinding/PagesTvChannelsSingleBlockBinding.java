/*
 * Base binding for a layout whose only exposed view is a recycler list; it holds no variable, so
 * there is nothing to set.
 */
package ru.valvonex.screen.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import ru.valvonex.uikit.recycler.UiKitRecyclerView;

public abstract class PagesTvChannelsSingleBlockBinding extends ViewDataBinding {
  public final UiKitRecyclerView list;

  public PagesTvChannelsSingleBlockBinding(Object _bindingComponent, View _root,
      int _localFieldCount, UiKitRecyclerView list) {
    super(_bindingComponent, _root, _localFieldCount);
    this.list = list;
  }
}
