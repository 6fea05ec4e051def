/*
 * Declares the binding type for the pages_empty_block_item layout, which exposes no views and no
 * variables, only static bind and inflate entry points. Each overload without a component argument
 * forwards to the deprecated overload with DataBindingUtil.getDefaultComponent(). That overload
 * casts the binding returned for R.layout.pages_empty_block_item to this type.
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

public abstract class PagesEmptyBlockItemBinding extends ViewDataBinding {

  /**
   * Takes no view references because the layout exposes none; the local field count goes straight
   * to ViewDataBinding.
   */
  public PagesEmptyBlockItemBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public static PagesEmptyBlockItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PagesEmptyBlockItemBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (PagesEmptyBlockItemBinding)bind(component, view, R.layout.pages_empty_block_item);
  }

  @NonNull
  public static PagesEmptyBlockItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static PagesEmptyBlockItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable
      ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (PagesEmptyBlockItemBinding)inflateInternal(inflater, R.layout.pages_empty_block_item, root, attachToRoot, component);
  }

  @NonNull
  public static PagesEmptyBlockItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static PagesEmptyBlockItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false returns an unattached root view without parent layout
    // params.
    return (PagesEmptyBlockItemBinding)inflateInternal(inflater, R.layout.pages_empty_block_item, null, false, component);
  }
}
