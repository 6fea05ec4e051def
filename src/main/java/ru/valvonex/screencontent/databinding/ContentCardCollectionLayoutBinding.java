/*
 * Abstract binding for the content_card_collection_layout. It holds the bundles recycler and its
 * title view, plus a bindable title string that subclasses render. The static inflate and bind
 * factories pass this layout id to ViewDataBinding; the shorter overloads supply DataBindingUtil's
 * default component.
 */
package ru.valvonex.screencontent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import ru.valvonex.screencontent.R;
import ru.valvonex.uikit.UiKitTextView;
import ru.valvonex.uikit.recycler.UiKitRecyclerView;

public abstract class ContentCardCollectionLayoutBinding extends ViewDataBinding {
  @NonNull
  public final UiKitRecyclerView bundlesRecycler;

  @NonNull
  public final UiKitTextView bundlesTitle;

  /**
   * Read through getTitle; the subclass setter writes it and schedules a rebind.
   */
  @Bindable
  public String mTitle;

  /**
   * The view references arrive already cast from the subclass's mapped bindings and are final.
   */
  public ContentCardCollectionLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, UiKitRecyclerView bundlesRecycler, UiKitTextView bundlesTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bundlesRecycler = bundlesRecycler;
    this.bundlesTitle = bundlesTitle;
  }

  /**
   * Accepts null; the implementation treats a null title as hiding the whole collection.
   */
  public abstract void setTitle(@Nullable String title);

  @Nullable
  public String getTitle() {
    return mTitle;
  }

  @NonNull
  public static ContentCardCollectionLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ContentCardCollectionLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ContentCardCollectionLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.content_card_collection_layout, null, false, bindingComponent);
  }

  @Deprecated
  @NonNull
  public static ContentCardCollectionLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object bindingComponent) {
    return ViewDataBinding.<ContentCardCollectionLayoutBinding>inflateInternal(inflater, R.layout.content_card_collection_layout, parent, attachToParent, bindingComponent);
  }

  public static ContentCardCollectionLayoutBinding bind(@NonNull View view) {
    // Binds an existing view of this layout through the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ContentCardCollectionLayoutBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    // The cast expects the view to come from content_card_collection_layout.
    return (ContentCardCollectionLayoutBinding)bind(bindingComponent, view, R.layout.content_card_collection_layout);
  }
}
