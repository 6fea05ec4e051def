/*
 * Holds typed references to the views of purchases_tab_page_layout and the PurchasesTabState they
 * display, and offers factory methods that inflate or bind that layout. Every inflate overload
 * ends in ViewDataBinding.inflateInternal with the same layout id. Both bind overloads end in
 * ViewDataBinding.bind, so the caller receives whichever concrete binding is built for that
 * layout. The state is written through the abstract setState, which a subclass implements to store
 * mState and schedule a rebind, and getState reads the field back.
 */
package ru.valvonex.screenpurchases.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import ru.valvonex.models.screen.state.PurchasesTabState;
import ru.valvonex.screenpurchases.R;
import ru.valvonex.uikit.UiKitTextView;
import ru.valvonex.uikit.recycler.UiKitRecyclerView;

public abstract class PurchasesTabPageLayoutBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout hiddenPurchasesBlock;

  @NonNull
  public final UiKitTextView hiddenPurchasesCount;

  @NonNull
  public final UiKitRecyclerView hiddenPurchasesRecyclerView;

  @NonNull
  public final LinearLayout hiddenPurchasesTextBlock;

  @NonNull
  public final LinearLayout mainPurchaseLayout;

  @NonNull
  public final UiKitRecyclerView purchasesRecyclerView;

  @NonNull
  public final NestedScrollView scrollView;

  /**
   * Backing field for the bound state; it starts null. Subclasses write it in setState and mark it
   * dirty so the views refresh on the next pass.
   */
  @Bindable
  public PurchasesTabState mState;

  /**
   * Receives views already located by the subclass from the inflated hierarchy; _localFieldCount
   * is forwarded unchanged to ViewDataBinding.
   */
  public PurchasesTabPageLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout hiddenPurchasesBlock, UiKitTextView hiddenPurchasesCount,
      UiKitRecyclerView hiddenPurchasesRecyclerView, LinearLayout hiddenPurchasesTextBlock,
      LinearLayout mainPurchaseLayout, UiKitRecyclerView purchasesRecyclerView,
      NestedScrollView scrollView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.hiddenPurchasesBlock = hiddenPurchasesBlock;
    this.hiddenPurchasesCount = hiddenPurchasesCount;
    this.hiddenPurchasesRecyclerView = hiddenPurchasesRecyclerView;
    this.hiddenPurchasesTextBlock = hiddenPurchasesTextBlock;
    this.mainPurchaseLayout = mainPurchaseLayout;
    this.purchasesRecyclerView = purchasesRecyclerView;
    this.scrollView = scrollView;
  }

  public abstract void setState(@Nullable PurchasesTabState state);

  @Nullable
  public PurchasesTabState getState() {
    return mState;
  }

  @NonNull
  public static PurchasesTabPageLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the process-wide default DataBindingComponent held by DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static PurchasesTabPageLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static PurchasesTabPageLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    return ViewDataBinding.<PurchasesTabPageLayoutBinding>inflateInternal(inflater, R.layout.purchases_tab_page_layout, root, attachToRoot, bindingComponent);
  }

  @Deprecated
  @NonNull
  public static PurchasesTabPageLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // Inflates with a null parent and attachToRoot false, so the root element's layout params are
    // not applied and the caller must add the returned view to a hierarchy.
    return ViewDataBinding.<PurchasesTabPageLayoutBinding>inflateInternal(inflater, R.layout.purchases_tab_page_layout, null, false, bindingComponent);
  }

  public static PurchasesTabPageLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PurchasesTabPageLayoutBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    // The cast assumes the binding looked up for R.layout.purchases_tab_page_layout is a
    // PurchasesTabPageLayoutBinding; the view must already carry that layout's tag.
    return (PurchasesTabPageLayoutBinding)bind(bindingComponent, view, R.layout.purchases_tab_page_layout);
  }
}
