/*
 * Binds the profile tile item layout to a TileItemState and exposes its single UiKitTile view.
 * Every inflate and bind overload ends in the library's inflateInternal or bind, called with
 * R.layout.profile_screen_adapter_item. The concrete subclass they return implements setTileState
 * and keeps the value in mTileState, which getTileState reads back.
 */
package ru.valvonex.screenprofile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import ru.valvonex.models.screen.state.TileItemState;
import ru.valvonex.screenprofile.R;
import ru.valvonex.uikit.UiKitTile;

public abstract class ProfileScreenAdapterItemBinding extends ViewDataBinding {
  /**
   * The layout's only view, supplied by the subclass constructor from the mapped view array.
   */
  @NonNull
  public final UiKitTile tile;

  /**
   * Null until setTileState is called. Binding a null state resets the tile's title and icon.
   */
  @Bindable
  protected TileItemState mTileState;

  protected ProfileScreenAdapterItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, UiKitTile tile) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tile = tile;
  }

  /**
   * Implementations are responsible for writing mTileState.
   */
  public abstract void setTileState(@Nullable TileItemState tileState);

  @Nullable
  public TileItemState getTileState() {
    return mTileState;
  }

  @NonNull
  public static ProfileScreenAdapterItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the default binding component before delegating.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ProfileScreenAdapterItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates the tile layout under the given root and returns its binding, cast to this type.
    return ViewDataBinding.<ProfileScreenAdapterItemBinding>inflateInternal(inflater, R.layout.profile_screen_adapter_item, root, attachToRoot, component);
  }

  @NonNull
  public static ProfileScreenAdapterItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ProfileScreenAdapterItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates the view detached, with no parent, so the caller must attach it.
    return ViewDataBinding.<ProfileScreenAdapterItemBinding>inflateInternal(inflater, R.layout.profile_screen_adapter_item, null, false, component);
  }

  public static ProfileScreenAdapterItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ProfileScreenAdapterItemBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast only succeeds for views inflated from profile_screen_adapter_item.
    return (ProfileScreenAdapterItemBinding)bind(component, view, R.layout.profile_screen_adapter_item);
  }
}
