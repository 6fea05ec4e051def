/*
 * Declares the data binding type for the single_icon_detail_item layout and exposes the layout's
 * one ImageView as a field. Every inflate overload ends in one of the two that take an explicit
 * component, and those pass the layout resource to ViewDataBinding.inflateInternal. The bind
 * overloads work the same way through the inherited bind. The overloads without a component supply
 * DataBindingUtil's default component.
 */
package ru.valvonex.screensimplequestionpopup.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import ru.valvonex.screensimplequestionpopup.R;

public abstract class SingleIconDetailItemBinding extends ViewDataBinding {
  /**
   * Set once in the constructor from the view that the subclass maps, so callers can reach the
   * image directly.
   */
  @NonNull
  public final ImageView icon;

  /**
   * Only subclasses construct this type. The local field count is forwarded unchanged to
   * ViewDataBinding.
   */
  protected SingleIconDetailItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView icon) {
    super(_bindingComponent, _root, _localFieldCount);
    this.icon = icon;
  }

  @NonNull
  public static SingleIconDetailItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component. attachToRoot keeps LayoutInflater's meaning: when it
    // is true, the inflated view is added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   * @Deprecated Use DataBindingUtil.inflate(LayoutInflater, int, ViewGroup, boolean, DataBindingComponent)
   */
  @Deprecated
  @NonNull
  public static SingleIconDetailItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The explicit type argument fixes the return type, so no cast is needed here, unlike in bind.
    return ViewDataBinding.<SingleIconDetailItemBinding>inflateInternal(inflater, R.layout.single_icon_detail_item, root, attachToRoot, component);
  }

  @NonNull
  public static SingleIconDetailItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for a view that is not yet placed in a parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   * @Deprecated Use DataBindingUtil.inflate(LayoutInflater, R.layout.single_icon_detail_item, null, false, DataBindingComponent)
   */
  @Deprecated
  @NonNull
  public static SingleIconDetailItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with false returns the view detached, so no parent's layout params are
    // applied.
    return ViewDataBinding.<SingleIconDetailItemBinding>inflateInternal(inflater, R.layout.single_icon_detail_item, null, false, component);
  }

  public static SingleIconDetailItemBinding bind(@NonNull View view) {
    // Binds a view that was already inflated from this layout, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   * @Deprecated Use DataBindingUtil.bind(Object, View, DataBindingComponent)
   */
  @Deprecated
  public static SingleIconDetailItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The inherited bind returns a ViewDataBinding, hence the cast. The view must come from
    // single_icon_detail_item.
    return (SingleIconDetailItemBinding)bind(component, view, R.layout.single_icon_detail_item);
  }
}
