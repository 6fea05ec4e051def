/*
 * Declares the binding for the serial-episode download layout. It holds the poster block as a
 * final view field next to two bindable state variables. The getters return the stored fields,
 * while the setters are abstract, so storing a value and scheduling a redraw are left to a
 * subclass. Every static factory ends in ViewDataBinding.inflateInternal or bind with the same
 * layout id, and the overloads without a component pass DataBindingUtil.getDefaultComponent().
 */
package ru.valvonex.screendownloadstartserial.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import ru.valvonex.models.screen.state.DownloadProgressState;
import ru.valvonex.models.screen.state.DownloadStartSerialEpisodeState;
import ru.valvonex.screendownloadstartserial.R;
import ru.valvonex.uikit.poster.UiKitBroadPosterBlock;

public abstract class DownloadStartSerialEpisodeLayoutBinding extends ViewDataBinding {
  @NonNull
  public final UiKitBroadPosterBlock poster;

  /**
   * Holds null until a progress state is set.
   */
  @Bindable
  public DownloadProgressState mProgressState;

  @Bindable
  public DownloadStartSerialEpisodeState mState;

  /**
   * The poster view arrives already resolved from the inflated hierarchy, and _localFieldCount
   * goes straight to ViewDataBinding.
   */
  public DownloadStartSerialEpisodeLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, UiKitBroadPosterBlock poster) {
    super(_bindingComponent, _root, _localFieldCount);
    this.poster = poster;
  }

  /**
   * Implementations must store the value in mProgressState, or getProgressState will not return
   * it.
   */
  public abstract void setProgressState(@Nullable DownloadProgressState progressState);

  @Nullable
  public DownloadProgressState getProgressState() {
    return mProgressState;
  }

  public abstract void setState(@Nullable DownloadStartSerialEpisodeState state);

  @Nullable
  public DownloadStartSerialEpisodeState getState() {
    return mState;
  }

  /**
   * With attachToRoot false, root only supplies layout parameters and the caller must add the
   * returned root view itself.
   */
  @NonNull
  public static DownloadStartSerialEpisodeLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DownloadStartSerialEpisodeLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DownloadStartSerialEpisodeLayoutBinding>inflateInternal(inflater, R.layout.download_start_serial_episode_layout, root, attachToRoot, component);
  }

  @NonNull
  public static DownloadStartSerialEpisodeLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates with no parent and without attaching, so the root view gets no layout parameters from
   * a container.
   */
  @Deprecated
  @NonNull
  public static DownloadStartSerialEpisodeLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DownloadStartSerialEpisodeLayoutBinding>inflateInternal(inflater, R.layout.download_start_serial_episode_layout, null, false, component);
  }

  public static DownloadStartSerialEpisodeLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Casts the result of ViewDataBinding.bind, which expects a view inflated from this same layout
   * id.
   */
  @Deprecated
  public static DownloadStartSerialEpisodeLayoutBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (DownloadStartSerialEpisodeLayoutBinding)bind(component, view, R.layout.download_start_serial_episode_layout);
  }
}
