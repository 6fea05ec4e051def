/*
 * Typed handle for the pages_fake_stub_item layout, which exposes no views and no variables, so
 * the binding only ties an inflated or existing root to this type. Every bind and inflate overload
 * ends in ViewDataBinding.bind or inflateInternal with this layout resource. DataBindingUtil's
 * default component is used unless one is given.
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

public abstract class PagesFakeStubItemBinding extends ViewDataBinding {
  public PagesFakeStubItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    // _localFieldCount is the number of observed fields; the concrete subclass passes 0.
    super(_bindingComponent, _root, _localFieldCount);
  }

  public static PagesFakeStubItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static PagesFakeStubItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PagesFakeStubItemBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    // The cast assumes this layout id resolves to this binding type.
    return (PagesFakeStubItemBinding)bind(bindingComponent, view, R.layout.pages_fake_stub_item);
  }

  @Deprecated
  @NonNull
  public static PagesFakeStubItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    // With attachToRoot false, a non-null root only lends layout parameters and the view is not
    // added to it.
    return (PagesFakeStubItemBinding)inflateInternal(inflater, R.layout.pages_fake_stub_item, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static PagesFakeStubItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static PagesFakeStubItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // Inflates without a parent and without attaching, so the caller must add the returned root to
    // a view hierarchy itself.
    return (PagesFakeStubItemBinding)inflateInternal(inflater, R.layout.pages_fake_stub_item, null, false, bindingComponent);
  }
}
