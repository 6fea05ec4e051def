/*
 * Declares the binding type for the pages_continue_watch_item layout. It holds the single poster
 * view and the current ContinueWatchItemState, and offers static bind and inflate entry points.
 * Each entry point without a component argument forwards to its deprecated sibling with
 * DataBindingUtil.getDefaultComponent(). That sibling casts the ViewDataBinding produced for
 * R.layout.pages_continue_watch_item to this type. Subclasses must implement setState, which is
 * where pushing state into the views starts.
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

import ru.valvonex.models.screen.state.ContinueWatchItemState;
import ru.valvonex.screen.R;
import ru.valvonex.uikit.poster.UiKitBroadPosterBlock;

public abstract class PagesContinueWatchItemBinding extends ViewDataBinding {
  @NonNull
  public final UiKitBroadPosterBlock poster;

  @Bindable
  public ContinueWatchItemState mState;

  public PagesContinueWatchItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      UiKitBroadPosterBlock poster) {
    super(_bindingComponent, _root, _localFieldCount);
    this.poster = poster;
  }

  public abstract void setState(@Nullable ContinueWatchItemState state);

  @Nullable
  public ContinueWatchItemState getState() {
    return mState;
  }

  public static PagesContinueWatchItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PagesContinueWatchItemBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Passes the layout id so the binding made for pages_continue_watch_item is the one returned
    // for view, then narrows it to this type.
    return (PagesContinueWatchItemBinding)bind(component, view, R.layout.pages_continue_watch_item);
  }

  @NonNull
  public static PagesContinueWatchItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static PagesContinueWatchItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable
      ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (PagesContinueWatchItemBinding)inflateInternal(inflater, R.layout.pages_continue_watch_item, root, attachToRoot, component);
  }

  @NonNull
  public static PagesContinueWatchItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static PagesContinueWatchItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false returns a root view that is not attached to any
    // ViewGroup and gets no parent-derived layout params.
    return (PagesContinueWatchItemBinding)inflateInternal(inflater, R.layout.pages_continue_watch_item, null, false, component);
  }
}
