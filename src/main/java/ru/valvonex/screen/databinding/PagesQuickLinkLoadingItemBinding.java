package ru.valvonex.screen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import ru.valvonex.screen.R;

/**
 * Binding for pages_quick_link_loading_item. It declares no variables, so it only inflates or
 * binds that layout.
 */
public abstract class PagesQuickLinkLoadingItemBinding extends ViewDataBinding {
  @NonNull
  public static PagesQuickLinkLoadingItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component. The overloads that take a component are deprecated.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated This API is called internally by the generated code. Please use the override
   * that doesn't take a bindingComponent instead.
   */
  @Deprecated
  @NonNull
  public static PagesQuickLinkLoadingItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    return (PagesQuickLinkLoadingItemBinding)ViewDataBinding.<PagesQuickLinkLoadingItemBinding>inflateInternal(inflater, R.layout.pages_quick_link_loading_item, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static PagesQuickLinkLoadingItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated This API is called internally by the generated code. Please use the override
   * that doesn't take a bindingComponent instead.
   */
  @Deprecated
  @NonNull
  public static PagesQuickLinkLoadingItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // With no parent the view is inflated unattached, and any parent layout params are not applied
    // to its root.
    return (PagesQuickLinkLoadingItemBinding)ViewDataBinding.<PagesQuickLinkLoadingItemBinding>inflateInternal(inflater, R.layout.pages_quick_link_loading_item, null, false, bindingComponent);
  }

  public static PagesQuickLinkLoadingItemBinding bind(@NonNull View view) {
    // The given view must be the root of pages_quick_link_loading_item, because bind looks it up
    // by that layout.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated This API is called internally by the generated code. Please use the override
   * that doesn't take a bindingComponent instead.
   */
  @Deprecated
  public static PagesQuickLinkLoadingItemBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    return (PagesQuickLinkLoadingItemBinding)bind(bindingComponent, view, R.layout.pages_quick_link_loading_item);
  }

  protected PagesQuickLinkLoadingItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
