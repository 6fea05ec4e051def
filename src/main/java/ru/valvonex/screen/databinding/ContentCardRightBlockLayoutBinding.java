/*
 * Holds the two views of the right block, a FrameLayout body and a UiKitRecyclerView list, with no
 * state field or setter.
 */
package ru.valvonex.screen.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.ViewDataBinding;

import ru.valvonex.uikit.recycler.UiKitRecyclerView;

public abstract class ContentCardRightBlockLayoutBinding extends ViewDataBinding {
  public final FrameLayout body;

  public final UiKitRecyclerView list;

  /**
   * The local field count goes to ViewDataBinding; the two views are stored as given.
   */
  public ContentCardRightBlockLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, FrameLayout body, UiKitRecyclerView list) {
    super(_bindingComponent, _root, _localFieldCount);
    this.body = body;
    this.list = list;
  }
}
