/*
 * Abstract binding for the purchase-options screen. It holds three tiles in each of two groups,
 * the app bar, toolbar and screen container, and two state objects whose setters a subclass must
 * provide. Two constructors serve layouts with and without the stubs and scroll views, so code
 * that uses those two fields must allow them to be null.
 */
package ru.valvonex.screenpurchaseoptions.databinding;

import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.AppBarLayout;

import ru.valvonex.client.screensimpl.purchaseoptions.state.PurchaseOptionsScreenState;
import ru.valvonex.client.screensimpl.purchaseoptions.state.PurchaseOptionsState;
import ru.valvonex.uikit.UiKitPlateTile;
import ru.valvonex.uikit.toolbar.UiKitToolbar;

public abstract class PurchaseOptionsScreenLayoutBinding extends ViewDataBinding {
  public final UiKitPlateTile estPurchaseOption1;

  public final UiKitPlateTile estPurchaseOption2;

  public final UiKitPlateTile estPurchaseOption3;

  public final AppBarLayout purchaseOptionsAppBar;

  public final CoordinatorLayout purchaseOptionsScreen;

  /**
   * Null when built through the shorter constructor.
   */
  public final View purchaseOptionsStubs;

  public final NestedScrollView scroll;

  public final UiKitToolbar toolbar;

  public final UiKitPlateTile tvodPurchaseOption1;

  public final UiKitPlateTile tvodPurchaseOption2;

  public final UiKitPlateTile tvodPurchaseOption3;

  /**
   * Screen state and option state are held separately, and each is set through its own abstract
   * setter below.
   */
  public PurchaseOptionsScreenState mPurchaseOptionsScreenState;

  public PurchaseOptionsState mPurchaseOptionsState;

  /**
   * Takes every view in a fixed order, and a subclass passes them in this order when casting its
   * mapped views.
   */
  public PurchaseOptionsScreenLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, UiKitPlateTile estPurchaseOption1, UiKitPlateTile estPurchaseOption2,
      UiKitPlateTile estPurchaseOption3, AppBarLayout purchaseOptionsAppBar,
      CoordinatorLayout purchaseOptionsScreen, View purchaseOptionsStubs, NestedScrollView scroll,
      UiKitToolbar toolbar, UiKitPlateTile tvodPurchaseOption1, UiKitPlateTile tvodPurchaseOption2,
      UiKitPlateTile tvodPurchaseOption3) {
    super(_bindingComponent, _root, _localFieldCount);
    this.estPurchaseOption1 = estPurchaseOption1;
    this.estPurchaseOption2 = estPurchaseOption2;
    this.estPurchaseOption3 = estPurchaseOption3;
    this.purchaseOptionsAppBar = purchaseOptionsAppBar;
    this.purchaseOptionsScreen = purchaseOptionsScreen;
    this.purchaseOptionsStubs = purchaseOptionsStubs;
    this.scroll = scroll;
    this.toolbar = toolbar;
    this.tvodPurchaseOption1 = tvodPurchaseOption1;
    this.tvodPurchaseOption2 = tvodPurchaseOption2;
    this.tvodPurchaseOption3 = tvodPurchaseOption3;
  }
  /**
   * The w920dp layout, which has no stubs view and no scroll view.
   */
  public PurchaseOptionsScreenLayoutBinding(Object _bindingComponent, View _root,
      UiKitPlateTile estPurchaseOption1, UiKitPlateTile estPurchaseOption2,
      UiKitPlateTile estPurchaseOption3, AppBarLayout purchaseOptionsAppBar,
      CoordinatorLayout purchaseOptionsScreen, UiKitToolbar toolbar,
      UiKitPlateTile tvodPurchaseOption1, UiKitPlateTile tvodPurchaseOption2,
      UiKitPlateTile tvodPurchaseOption3) {
    // Delegates with zero local observed fields and null in the stubs and scroll positions, so
    // those final fields hold null for this layout.
    this(_bindingComponent, _root, 0, estPurchaseOption1, estPurchaseOption2, estPurchaseOption3,
        purchaseOptionsAppBar, purchaseOptionsScreen, null, null, toolbar, tvodPurchaseOption1,
        tvodPurchaseOption2, tvodPurchaseOption3);
  }


  /**
   * The setters store the given state, and how they trigger a rebind is left to the subclass.
   */
  public abstract void setPurchaseOptionsScreenState(
      PurchaseOptionsScreenState purchaseOptionsScreenState);

  public abstract void setPurchaseOptionsState(
      PurchaseOptionsState purchaseOptionsState);
}
