/*
 * Declares the binding for the content_creator_item layout. It holds the poster block view and a
 * nullable CreatorItemState variable, and offers static factories that either inflate that layout
 * or attach to a view already inflated from it. A concrete subclass supplies setState; getState
 * only reads back the field that setter writes.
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

import ru.valvonex.models.screen.state.CreatorItemState;
import ru.valvonex.screencontent.R;
import ru.valvonex.uikit.poster.UiKitFixedSlimPosterBlock;

public abstract class ContentCreatorItemBinding extends ViewDataBinding {
  @NonNull
  public final UiKitFixedSlimPosterBlock poster;

  /**
   * Public and mutable; it stays null until setState runs, and a null value is allowed through the
   * setter as well.
   */
  @Bindable
  public CreatorItemState mState;

  public ContentCreatorItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      UiKitFixedSlimPosterBlock poster) {
    super(_bindingComponent, _root, _localFieldCount);
    this.poster = poster;
  }

  public abstract void setState(@Nullable CreatorItemState state);

  @Nullable
  public CreatorItemState getState() {
    return mState;
  }

  @NonNull
  public static ContentCreatorItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the process-wide default binding component so callers need not pass one; the
    // returned root is added to root only when attachToRoot is true.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ContentCreatorItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id ties this factory to content_creator_item, so the result is always cast to
    // this binding type.
    return ViewDataBinding.<ContentCreatorItemBinding>inflateInternal(inflater, R.layout.content_creator_item, root, attachToRoot, component);
  }

  @NonNull
  public static ContentCreatorItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ContentCreatorItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller must add the returned root view
    // to a hierarchy itself.
    return ViewDataBinding.<ContentCreatorItemBinding>inflateInternal(inflater, R.layout.content_creator_item, null, false, component);
  }

  public static ContentCreatorItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ContentCreatorItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must come from an inflated content_creator_item layout, because the lookup is keyed
    // on that layout id.
    return (ContentCreatorItemBinding)bind(component, view, R.layout.content_creator_item);
  }
}
