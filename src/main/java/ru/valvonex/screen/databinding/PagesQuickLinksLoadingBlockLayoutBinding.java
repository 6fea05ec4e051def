/*
 * Provides the loading placeholder layout pages_quick_links_loading_block_layout, which exposes
 * only a title stub and has no bound variable. The short inflate and bind overloads supply
 * DataBindingUtil's default component and hand off to the component-taking overloads. Those
 * overloads reach the ViewDataBinding base with this layout's id. The concrete subclass passes the
 * stub in through the constructor.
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
import ru.valvonex.uikit.UiKitStub;

public abstract class PagesQuickLinksLoadingBlockLayoutBinding extends ViewDataBinding {
  /**
   * Stub shown in the title's place while loading; set once in the constructor.
   */
  @NonNull public final UiKitStub titleStub;

  public PagesQuickLinksLoadingBlockLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, UiKitStub titleStub) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleStub = titleStub;
  }

  @NonNull
  public static PagesQuickLinksLoadingBlockLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the inflated root is added to root; otherwise root only supplies
    // layout params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static PagesQuickLinksLoadingBlockLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static PagesQuickLinksLoadingBlockLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<PagesQuickLinksLoadingBlockLayoutBinding>inflateInternal(inflater, R.layout.pages_quick_links_loading_block_layout, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static PagesQuickLinksLoadingBlockLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root and attachToRoot false inflate the layout standalone.
    return ViewDataBinding.<PagesQuickLinksLoadingBlockLayoutBinding>inflateInternal(inflater, R.layout.pages_quick_links_loading_block_layout, null, false, component);
  }

  public static PagesQuickLinksLoadingBlockLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PagesQuickLinksLoadingBlockLayoutBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Looks up the binding for this layout id on the view and casts it to this type.
    return (PagesQuickLinksLoadingBlockLayoutBinding)bind(component, view, R.layout.pages_quick_links_loading_block_layout);
  }
}
