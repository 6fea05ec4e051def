/*
 * Binding for the filter_radio_button_item layout that exposes its radio button view. The inflate
 * overloads create the layout and the bind overloads attach to a view that already exists. The
 * short forms pass DataBindingUtil's default component to the deprecated forms, which get the
 * concrete binding object from ViewDataBinding.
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
import ru.valvonex.uikit.UiKitRadioButton;

public abstract class FilterRadioButtonItemBinding extends ViewDataBinding {
  /**
   * Non-null, assigned once in the constructor from the view the concrete binding found under
   * R.id.radio_button.
   */
  @NonNull
  public final UiKitRadioButton radioButton;

  protected FilterRadioButtonItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      UiKitRadioButton radioButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.radioButton = radioButton;
  }

  @NonNull
  public static FilterRadioButtonItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes the parent and attachToRoot through, so the parent's layout params apply even when
    // the view is not attached.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FilterRadioButtonItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FilterRadioButtonItemBinding>inflateInternal(inflater, R.layout.filter_radio_button_item, root, attachToRoot, component);
  }

  @NonNull
  public static FilterRadioButtonItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FilterRadioButtonItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and attachToRoot false, the root comes back detached and gets no layout
    // params from a parent.
    return ViewDataBinding.<FilterRadioButtonItemBinding>inflateInternal(inflater, R.layout.filter_radio_button_item, null, false, component);
  }

  public static FilterRadioButtonItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FilterRadioButtonItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only if the view was inflated from filter_radio_button_item, because the
    // lookup is keyed by that layout id.
    return (FilterRadioButtonItemBinding)bind(component, view, R.layout.filter_radio_button_item);
  }
}
