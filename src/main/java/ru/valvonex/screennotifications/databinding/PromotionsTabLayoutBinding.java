/*
 * Declares the binding for the promotions tab layout, exposing the filter and promotions recyclers
 * and the bindable tab state. Instances come from the inflate overloads, which inflate
 * promotions_tab_layout, or from bind on a view already inflated from it; overloads without a
 * component pass DataBindingUtil's default component. setState is implemented by the concrete
 * subclass.
 */
package ru.valvonex.screennotifications.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import ru.valvonex.models.screen.state.PromotionsTabState;
import ru.valvonex.screennotifications.R;
import ru.valvonex.uikit.recycler.UiKitRecyclerView;

public abstract class PromotionsTabLayoutBinding extends ViewDataBinding {
  @NonNull
  public final UiKitRecyclerView filterRecycler;

  @NonNull
  public final UiKitRecyclerView promotionsRecycler;

  /**
   * Holds the state last set; getState returns it, and it is null until setState runs.
   */
  @Bindable
  public PromotionsTabState mState;

  /**
   * Views are stored as passed, filter recycler first, then promotions recycler.
   */
  public PromotionsTabLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      UiKitRecyclerView filterRecycler, UiKitRecyclerView promotionsRecycler) {
    super(_bindingComponent, _root, _localFieldCount);
    this.filterRecycler = filterRecycler;
    this.promotionsRecycler = promotionsRecycler;
  }

  public abstract void setState(@Nullable PromotionsTabState state);

  @Nullable
  public PromotionsTabState getState() {
    return mState;
  }

  @NonNull
  public static PromotionsTabLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static PromotionsTabLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static PromotionsTabLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When root is given it supplies layout params, and attachToRoot decides whether the view is
    // added to it.
    return ViewDataBinding.<PromotionsTabLayoutBinding>inflateInternal(inflater, R.layout.promotions_tab_layout, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static PromotionsTabLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the view is detached and gets no parent layout params.
    return ViewDataBinding.<PromotionsTabLayoutBinding>inflateInternal(inflater, R.layout.promotions_tab_layout, null, false, component);
  }

  public static PromotionsTabLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PromotionsTabLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The lookup is keyed by promotions_tab_layout, so the view must come from that layout for the
    // cast to hold.
    return (PromotionsTabLayoutBinding)bind(component, view, R.layout.promotions_tab_layout);
  }
}
