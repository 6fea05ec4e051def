/*
 * Abstract holder of direct references to the receipts list screen's views, each set once in the
 * constructor and final afterwards. The constructor passes the binding component, root view and
 * observed-field count to ViewDataBinding, then stores the views that
 * ReceiptsListScreenLayoutBindingImpl pulls out of the inflated layout.
 */
package ru.valvonex.screenreceiptslist.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.AppBarLayout;

import ru.valvonex.uikit.UiKitButton;
import ru.valvonex.uikit.UiKitTextView;
import ru.valvonex.uikit.grid.UiKitGridLayout;
import ru.valvonex.uikit.recycler.UiKitRecyclerView;
import ru.valvonex.uikit.toolbar.UiKitToolbar;

public abstract class ReceiptsListScreenLayoutBinding extends ViewDataBinding {
  public final AppBarLayout appBar;

  public final CoordinatorLayout coordinator;

  public final UiKitButton paymentStatementButton;

  public final UiKitRecyclerView recycler;

  public final LinearLayout stub;

  public final UiKitToolbar toolbar;

  /**
   * The view parameters must stay in the order the subclass's super call passes its casts from the
   * bindings array; swapping two parameters of the same type would still compile but bind the
   * wrong view.
   */
  public ReceiptsListScreenLayoutBinding(final Object _bindingComponent, final View _root,
      final int _localFieldCount, final AppBarLayout appBar, final UiKitGridLayout buttonsContainer,
      final CoordinatorLayout coordinator, final UiKitTextView headerTitle,
      final UiKitButton paymentStatementButton, final UiKitRecyclerView recycler,
      final LinearLayout stub, final UiKitToolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appBar = appBar;
    this.coordinator = coordinator;
    this.paymentStatementButton = paymentStatementButton;
    this.recycler = recycler;
    this.stub = stub;
    this.toolbar = toolbar;
  }
}
