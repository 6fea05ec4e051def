/*
 * Declares the typed binding for the popup_cashback_block layout; it holds only the current
 * UnsubscribePopupState and has no view fields. The static inflate and bind methods without a
 * component fill in DataBindingUtil.getDefaultComponent() and delegate to the deprecated
 * overloads. Those overloads pass R.layout.popup_cashback_block to ViewDataBinding. Subclasses
 * implement setState to store the state and schedule a rebind.
 */
package ru.valvonex.screenunsubscribepopup.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import ru.valvonex.models.screen.state.UnsubscribePopupState;
import ru.valvonex.screenunsubscribepopup.R;

public abstract class PopupCashbackBlockBinding extends ViewDataBinding {
  /**
   * Set by setState and returned as-is by getState; null until a state is given.
   */
  @Bindable
  public UnsubscribePopupState mState;

  public PopupCashbackBlockBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setState(@Nullable UnsubscribePopupState state);

  @Nullable
  public UnsubscribePopupState getState() {
    return mState;
  }

  @NonNull
  public static PopupCashbackBlockBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static PopupCashbackBlockBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static PopupCashbackBlockBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static PopupCashbackBlockBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true, the inflated layout is added to root before the binding is returned.
    return ViewDataBinding.<PopupCashbackBlockBinding>inflateInternal(inflater, R.layout.popup_cashback_block, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static PopupCashbackBlockBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the caller must attach the returned root view.
    return ViewDataBinding.<PopupCashbackBlockBinding>inflateInternal(inflater, R.layout.popup_cashback_block, null, false, component);
  }

  @Deprecated
  public static PopupCashbackBlockBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only if the view came from popup_cashback_block.
    return (PopupCashbackBlockBinding)bind(component, view, R.layout.popup_cashback_block);
  }
}
