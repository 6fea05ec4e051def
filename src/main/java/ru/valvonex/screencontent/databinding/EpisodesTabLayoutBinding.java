/*
 * Declares the binding for the episodes tab layout: it exposes the episode list recycler and a
 * bindable EpisodesTabState, and provides static helpers to inflate the layout or bind an existing
 * view. Subclasses supply setState, which is expected to push the state's episodes into the
 * recycler.
 */
package ru.valvonex.screencontent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import ru.valvonex.models.screen.state.EpisodesTabState;
import ru.valvonex.screencontent.R;
import ru.valvonex.uikit.recycler.UiKitRecyclerView;

public abstract class EpisodesTabLayoutBinding extends ViewDataBinding {
  @NonNull
  public final UiKitRecyclerView episodesRecycler;

  @Bindable
  public EpisodesTabState mState;

  /**
   * The recycler is passed in by the subclass after it has been found in the inflated view tree.
   */
  public EpisodesTabLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      UiKitRecyclerView episodesRecycler) {
    super(_bindingComponent, _root, _localFieldCount);
    this.episodesRecycler = episodesRecycler;
  }

  /**
   * Implementations store the state and schedule a rebind; null is accepted.
   */
  public abstract void setState(@Nullable EpisodesTabState state);

  @Nullable
  public EpisodesTabState getState() {
    return mState;
  }

  @NonNull
  public static EpisodesTabLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component, then delegates to the four-argument form.
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static EpisodesTabLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.episodes_tab_layout and returns the binding created for it; with
    // attachToRoot false, root only supplies layout parameters.
    return ViewDataBinding.<EpisodesTabLayoutBinding>inflateInternal(inflater, R.layout.episodes_tab_layout, root, attachToRoot, component);
  }

  @NonNull
  public static EpisodesTabLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, using the default component.
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static EpisodesTabLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<EpisodesTabLayoutBinding>inflateInternal(inflater, R.layout.episodes_tab_layout, null, false, component);
  }

  /**
   * Wraps a view that is already inflated from episodes_tab_layout, using the default component.
   */
  public static EpisodesTabLayoutBinding bind(@NonNull View view) {
    return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static EpisodesTabLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast fails if the view's binding is not an EpisodesTabLayoutBinding.
    return (EpisodesTabLayoutBinding)bind(component, view, R.layout.episodes_tab_layout);
  }
}
