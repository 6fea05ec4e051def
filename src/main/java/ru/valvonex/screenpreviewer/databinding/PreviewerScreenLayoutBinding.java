/*
 * Exposes a screen's tab strip, view pager and two test grids as public final fields. The
 * constructor forwards the root to ViewDataBinding with zero observed local fields. It stores the
 * four views in the order they are passed, which differs from their slot numbers in the subclass.
 */
package ru.valvonex.screenpreviewer.databinding;

import androidx.databinding.ViewDataBinding;
import android.view.View;

import ru.valvonex.uikit.UiKitGridLayout;
import ru.valvonex.uikit.tabs.UiKitTabLayout;
import ru.valvonex.uikit.tabs.UiKitViewPager;

public abstract class PreviewerScreenLayoutBinding extends ViewDataBinding {
  // views
  public final UiKitViewPager pager;
  public final UiKitTabLayout tabs;
  public final UiKitGridLayout testEvenGrid;
  public final UiKitGridLayout testGrid;

  protected PreviewerScreenLayoutBinding(Object _bindingComponent, View _root, UiKitViewPager pager, UiKitTabLayout tabs, UiKitGridLayout testEvenGrid, UiKitGridLayout testGrid
      ) {
    super((androidx.databinding.DataBindingComponent) _bindingComponent, _root, 0);
    this.pager = pager;
    this.tabs = tabs;
    this.testEvenGrid = testEvenGrid;
    this.testGrid = testGrid;
  }
}
