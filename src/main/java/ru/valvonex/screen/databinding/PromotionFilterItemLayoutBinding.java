/*
 * Exposes the filter button of the promotion filter item layout together with its bindable state,
 * and creates bindings for that layout by inflating it or by wrapping an existing view. getState
 * reads the state. The subclass's setState writes it and also schedules the view refresh. Every
 * inflate and bind overload reaches the base ViewDataBinding helpers with the promotion filter
 * item layout resource.
 */
package ru.valvonex.screen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import ru.valvonex.models.screen.state.PromotionsTabFilterItemState;
import ru.valvonex.screen.R;

public abstract class PromotionFilterItemLayoutBinding extends ViewDataBinding {
  /**
   * The control button whose caption shows the filter title; it is assigned once in the
   * constructor.
   */
  @NonNull
  public final ru.valvonex.uikit.UiKitControlButton filterItem;

  @Bindable
  public PromotionsTabFilterItemState mState;

  public PromotionFilterItemLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ru.valvonex.uikit.UiKitControlButton filterItem) {
    super(_bindingComponent, _root, _localFieldCount);
    this.filterItem = filterItem;
  }

  /**
   * Implementations store the state, mark it dirty and request a rebind, so the views change on
   * the next binding pass and not inside this call.
   */
  public abstract void setState(@Nullable PromotionsTabFilterItemState state);

  @Nullable
  public PromotionsTabFilterItemState getState() {
    return mState;
  }

  @NonNull
  public static PromotionFilterItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The default component is null unless the app has installed one through
    // DataBindingUtil.setDefaultComponent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static PromotionFilterItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false the root only supplies layout parameters; with true the inflated
    // view is also added to it.
    return ViewDataBinding.<PromotionFilterItemLayoutBinding>inflateInternal(inflater, R.layout.promotion_filter_item_layout, root, attachToRoot, component);
  }

  @NonNull
  public static PromotionFilterItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static PromotionFilterItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the new root gets no layout parameters from a container and
    // stays detached.
    return ViewDataBinding.<PromotionFilterItemLayoutBinding>inflateInternal(inflater, R.layout.promotion_filter_item_layout, null, false, component);
  }

  public static PromotionFilterItemLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PromotionFilterItemLayoutBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view must come from this layout, so that the binding returned for it is of this type and
    // the cast holds.
    return (PromotionFilterItemLayoutBinding) ViewDataBinding.bind(component, view, R.layout.promotion_filter_item_layout);
  }
}
