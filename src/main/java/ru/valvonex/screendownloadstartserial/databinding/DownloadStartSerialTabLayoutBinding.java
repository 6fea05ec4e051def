/*
 * Declares the views and bindable state of the tab layout: an action button and two recycler
 * views, one for episodes and one for stubs. DownloadStartSerialTabLayoutBindingImpl resolves
 * these views, passes them in here and maps a DownloadStartSerialTabState onto them.
 */
package ru.valvonex.screendownloadstartserial.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import ru.valvonex.models.screen.state.DownloadStartSerialTabState;
import ru.valvonex.uikit.UiKitButton;
import ru.valvonex.uikit.recycler.UiKitRecyclerView;

public abstract class DownloadStartSerialTabLayoutBinding extends ViewDataBinding {
  @NonNull
  public final UiKitButton button;

  @NonNull
  public final UiKitRecyclerView recyclerEpisodes;

  @NonNull
  public final UiKitRecyclerView recyclerStubs;

  /**
   * Last state given to setState, read by the subclass when bindings run; null is allowed.
   */
  @Bindable
  public DownloadStartSerialTabState mState;

  /**
   * View arguments are stored once and the fields are final afterwards.
   */
  public DownloadStartSerialTabLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, UiKitButton button, UiKitRecyclerView recyclerEpisodes,
      UiKitRecyclerView recyclerStubs) {
    super(_bindingComponent, _root, _localFieldCount);
    this.button = button;
    this.recyclerEpisodes = recyclerEpisodes;
    this.recyclerStubs = recyclerStubs;
  }

  public abstract void setState(@Nullable DownloadStartSerialTabState state);
}
