/*
 * Base binding for a plain-text block whose only exposed view is a recycler list; it has no
 * variables.
 */
package ru.valvonex.screen.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import ru.valvonex.uikit.recycler.UiKitRecyclerView;

public abstract class PlainTextBlockLayoutBinding extends ViewDataBinding {
  public final UiKitRecyclerView list;

  public PlainTextBlockLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, UiKitRecyclerView list) {
    super(_bindingComponent, _root, _localFieldCount);
    this.list = list;
  }
}
