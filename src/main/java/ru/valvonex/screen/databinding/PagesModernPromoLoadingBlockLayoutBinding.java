/*
 * Gives typed ways to get a binding for the pages_modern_promo_loading_block_layout layout, either
 * by attaching to a view that is already inflated or by inflating the layout fresh. Each overload
 * without a component argument fills in DataBindingUtil's default component and forwards to the
 * overload that takes one. That overload calls the ViewDataBinding base helper for this layout id
 * and casts the result. The layout exposes no named child views and no variables, so the binding
 * holds only its root.
 */
package ru.valvonex.screen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import ru.valvonex.screen.R;

public abstract class PagesModernPromoLoadingBlockLayoutBinding extends ViewDataBinding {
  public PagesModernPromoLoadingBlockLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public static PagesModernPromoLoadingBlockLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PagesModernPromoLoadingBlockLayoutBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The base helper resolves the binding for the given layout id, so the cast holds only for a
    // view built from this layout.
    return (PagesModernPromoLoadingBlockLayoutBinding)bind(component, view, R.layout.pages_modern_promo_loading_block_layout);
  }

  @NonNull
  public static PagesModernPromoLoadingBlockLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static PagesModernPromoLoadingBlockLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated view is added to root; with false, root only supplies
    // layout parameters and may be null.
    return (PagesModernPromoLoadingBlockLayoutBinding)inflateInternal(inflater, R.layout.pages_modern_promo_loading_block_layout, root, attachToRoot, component);
  }

  @NonNull
  public static PagesModernPromoLoadingBlockLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static PagesModernPromoLoadingBlockLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and false mean the returned root is detached, and the caller must add it to a
    // hierarchy itself.
    return (PagesModernPromoLoadingBlockLayoutBinding)inflateInternal(inflater, R.layout.pages_modern_promo_loading_block_layout, null, false, component);
  }
}
