/*
 * Holds typed references to the three views of tv_plus_screen_layout: a FrameLayout container, a
 * UiKitRecyclerView and UiKitTabs. A subclass constructor passes them in after locating them in
 * the inflated view tree.
 */
package ru.valvonex.screentvplus.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.ViewDataBinding;

import ru.valvonex.uikit.recycler.UiKitRecyclerView;
import ru.valvonex.uikit.tabs.UiKitTabs;

public abstract class TvPlusScreenLayoutBinding extends ViewDataBinding {
  public final FrameLayout blurerContainer;

  public final UiKitRecyclerView recycler;

  public final UiKitTabs tabs;

  public TvPlusScreenLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout blurerContainer, UiKitRecyclerView recycler, UiKitTabs tabs) {
    super(_bindingComponent, _root, _localFieldCount);
    this.blurerContainer = blurerContainer;
    this.recycler = recycler;
    this.tabs = tabs;
  }
}
