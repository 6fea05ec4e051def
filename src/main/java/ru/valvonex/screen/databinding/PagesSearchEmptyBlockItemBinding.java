/*
 * Exposes the three text views of pages_search_empty_block_item, a title and two subtitles, with
 * the BlockState bound to them. Inflate and bind overloads without a component supply
 * DataBindingUtil's default component and forward to the overloads that take one. Those overloads
 * call the ViewDataBinding base with this layout's id. The concrete subclass passes the views in
 * through the constructor, implements setState and fills the texts from that state.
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

import ru.valvonex.models.screen.state.BlockState;
import ru.valvonex.screen.R;
import ru.valvonex.uikit.UiKitTextView;

public abstract class PagesSearchEmptyBlockItemBinding extends ViewDataBinding {
  @NonNull public final UiKitTextView firstSubtitle;

  @NonNull public final UiKitTextView secondSubtitle;

  @NonNull public final UiKitTextView title;

  /**
   * Stored by the subclass's setState; executeBindings reads the title and the first two subtitle
   * entries from it.
   */
  @Bindable public BlockState mState;

  public PagesSearchEmptyBlockItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, UiKitTextView firstSubtitle, UiKitTextView secondSubtitle,
      UiKitTextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.firstSubtitle = firstSubtitle;
    this.secondSubtitle = secondSubtitle;
    this.title = title;
  }

  public abstract void setState(@Nullable BlockState state);

  @Nullable
  public BlockState getState() {
    return mState;
  }

  @NonNull
  public static PagesSearchEmptyBlockItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the inflated root is added to root; otherwise root only supplies
    // layout params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static PagesSearchEmptyBlockItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<PagesSearchEmptyBlockItemBinding>inflateInternal(inflater, R.layout.pages_search_empty_block_item, root, attachToRoot, component);
  }

  @NonNull
  public static PagesSearchEmptyBlockItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static PagesSearchEmptyBlockItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root and attachToRoot false inflate the layout standalone.
    return ViewDataBinding.<PagesSearchEmptyBlockItemBinding>inflateInternal(inflater, R.layout.pages_search_empty_block_item, null, false, component);
  }

  public static PagesSearchEmptyBlockItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PagesSearchEmptyBlockItemBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks up the binding for this layout id on the view and casts it to this type.
    return (PagesSearchEmptyBlockItemBinding)bind(component, view, R.layout.pages_search_empty_block_item);
  }
}
