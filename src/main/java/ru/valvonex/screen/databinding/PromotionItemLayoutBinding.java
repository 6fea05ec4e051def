/*
 * Exposes the discount widget of the promotion item layout and its bindable state, and creates
 * bindings for that layout by inflating it or by wrapping a view already inflated from it. The
 * widget is the layout's root, so the binding holds no other view. getState reads the state, and
 * the subclass's setState writes it and queues a refresh of the widget.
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

import ru.valvonex.models.screen.state.PromotionItemState;
import ru.valvonex.screen.R;
import ru.valvonex.uikit.UiKitDiscountWidget;

public abstract class PromotionItemLayoutBinding extends ViewDataBinding {
  /**
   * The widget that shows the promotion's title, short description and badge; it is assigned once
   * in the constructor.
   */
  @NonNull
  public final UiKitDiscountWidget discountWidget;

  /**
   * The last state given to setState, or null until one is set.
   */
  @Bindable
  public PromotionItemState mState;

  public PromotionItemLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      UiKitDiscountWidget discountWidget) {
    super(_bindingComponent, _root, _localFieldCount);
    this.discountWidget = discountWidget;
  }

  /**
   * Implementations store the state and schedule a rebind, so the widget text changes on the next
   * binding pass.
   */
  public abstract void setState(@Nullable PromotionItemState state);

  @Nullable
  public PromotionItemState getState() {
    return mState;
  }

  @NonNull
  public static PromotionItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The default component is null unless the app has installed one through
    // DataBindingUtil.setDefaultComponent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static PromotionItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false the root only supplies layout parameters; with true the inflated
    // view is also added to it.
    return ViewDataBinding.<PromotionItemLayoutBinding>inflateInternal(inflater, R.layout.promotion_item_layout, root, attachToRoot, component);
  }

  @NonNull
  public static PromotionItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static PromotionItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the widget gets no layout parameters from a container and stays
    // detached.
    return ViewDataBinding.<PromotionItemLayoutBinding>inflateInternal(inflater, R.layout.promotion_item_layout, null, false, component);
  }

  public static PromotionItemLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PromotionItemLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must come from this layout, so that the binding returned for it is of this type and
    // the cast holds.
    return (PromotionItemLayoutBinding) ViewDataBinding.bind(component, view, R.layout.promotion_item_layout);
  }
}
