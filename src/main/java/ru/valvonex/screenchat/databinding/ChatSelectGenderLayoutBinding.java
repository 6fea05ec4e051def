/*
 * Gives typed access to the gender selection layout by exposing its two picture tiles as final
 * fields that a subclass constructor fills once. Every inflate and bind overload ends in
 * ViewDataBinding with R.layout.chat_select_gender_layout. When no component is passed,
 * DataBindingUtil's default component is used.
 */
package ru.valvonex.screenchat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import ru.valvonex.screenchat.R;
import ru.valvonex.uikit.UiKitPictureTile;

public abstract class ChatSelectGenderLayoutBinding extends ViewDataBinding {
  @NonNull
  public final UiKitPictureTile selectBoy;

  @NonNull
  public final UiKitPictureTile selectGirl;

  /**
   * _localFieldCount goes unchanged to ViewDataBinding, and both tiles must already be views taken
   * from the inflated layout.
   */
  public ChatSelectGenderLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, UiKitPictureTile selectBoy, UiKitPictureTile selectGirl) {
    super(_bindingComponent, _root, _localFieldCount);
    this.selectBoy = selectBoy;
    this.selectGirl = selectGirl;
  }

  @NonNull
  public static ChatSelectGenderLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates to the component overload, which inflates with no parent and attachToRoot false,
    // so the caller must add the returned root view itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ChatSelectGenderLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ChatSelectGenderLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id ties the returned binding to this layout; inflating any other layout id here
    // would break the cast to this type.
    return ViewDataBinding.<ChatSelectGenderLayoutBinding>inflateInternal(inflater, R.layout.chat_select_gender_layout, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ChatSelectGenderLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ChatSelectGenderLayoutBinding>inflateInternal(inflater, R.layout.chat_select_gender_layout, null, false, component);
  }

  public static ChatSelectGenderLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ChatSelectGenderLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind resolves the binding for view against this layout id. A view inflated from a
    // different layout would fail this cast with ClassCastException.
    return (ChatSelectGenderLayoutBinding)bind(component, view, R.layout.chat_select_gender_layout);
  }
}
