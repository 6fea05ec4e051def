/*
 * Declares the FAQ screen layout binding: public references to the app bar, header grid,
 * coordinator root, recycler list and toolbar, with no data variables.
 */
package ru.valvonex.screenfaq.databinding;

import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.AppBarLayout;

import ru.valvonex.uikit.grid.UiKitGridLayout;
import ru.valvonex.uikit.recycler.UiKitRecyclerView;
import ru.valvonex.uikit.toolbar.UiKitToolbar;

public abstract class FaqScreenLayoutBinding extends ViewDataBinding {
  public final AppBarLayout appBar;

  public final CoordinatorLayout layoutSaveStateId;

  public final UiKitRecyclerView list;

  public final UiKitToolbar toolbar;
  public final UiKitGridLayout header;

  /**
   * The parameter order differs from the field order. Each assignment matches by name, so callers
   * must pass the views in this parameter order.
   */
  public FaqScreenLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarLayout appBar, UiKitGridLayout header, CoordinatorLayout layoutSaveStateId,
      UiKitRecyclerView list, UiKitToolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.header = header;
    this.appBar = appBar;
    this.layoutSaveStateId = layoutSaveStateId;
    this.list = list;
    this.toolbar = toolbar;
  }
}
