/*
 * Holds typed references to a serial downloads catalog row: its background and content containers,
 * the delete check box, icon and text, and the poster block. It also holds two bindable values,
 * the episode state and its download progress. Every static inflate and bind method reaches
 * ViewDataBinding with layout downloads_catalog_serial_screen_layout_item. These methods use the
 * DataBindingUtil default component unless a component is passed. The object they return is the
 * concrete subclass, which implements both setters and copies the values into the poster.
 */
package ru.valvonex.screendownloadscatalogserial.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import ru.valvonex.models.screen.state.DownloadProgressState;
import ru.valvonex.models.screen.state.DownloadStartSerialEpisodeState;
import ru.valvonex.screendownloadscatalogserial.R;
import ru.valvonex.uikit.UiKitCheckBox;
import ru.valvonex.uikit.UiKitTextView;
import ru.valvonex.uikit.poster.UiKitBroadPosterBlock;

public abstract class DownloadsCatalogSerialScreenLayoutItemBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout background;

  @NonNull
  public final ConstraintLayout contentContainer;

  @NonNull
  public final UiKitCheckBox deleteCheck;

  @NonNull
  public final ImageView deleteIcon;

  @NonNull
  public final UiKitTextView deleteText;

  @NonNull
  public final UiKitBroadPosterBlock poster;

  /**
   * Kept apart from mState so that a progress update rebinds only the poster's download progress.
   * The title, image and other poster fields are not rebound.
   */
  @Bindable
  public DownloadProgressState mProgressState;

  /**
   * The subclass reads this on each state rebind; it stays null until setState is called, and the
   * poster fields then keep their defaults.
   */
  @Bindable
  public DownloadStartSerialEpisodeState mState;

  /**
   * Receives the views the subclass has already located; _localFieldCount is passed straight
   * through to ViewDataBinding.
   */
  public DownloadsCatalogSerialScreenLayoutItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout background, ConstraintLayout contentContainer,
      UiKitCheckBox deleteCheck, ImageView deleteIcon, UiKitTextView deleteText,
      UiKitBroadPosterBlock poster) {
    super(_bindingComponent, _root, _localFieldCount);
    this.background = background;
    this.contentContainer = contentContainer;
    this.deleteCheck = deleteCheck;
    this.deleteIcon = deleteIcon;
    this.deleteText = deleteText;
    this.poster = poster;
  }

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

  @NonNull
  public static DownloadsCatalogSerialScreenLayoutItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes the DataBindingUtil default component; root and attachToRoot keep their
    // LayoutInflater.inflate meaning.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DownloadsCatalogSerialScreenLayoutItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DownloadsCatalogSerialScreenLayoutItemBinding>inflateInternal(inflater, R.layout.downloads_catalog_serial_screen_layout_item, root, attachToRoot, component);
  }

  @NonNull
  public static DownloadsCatalogSerialScreenLayoutItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DownloadsCatalogSerialScreenLayoutItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching it.
    return ViewDataBinding.<DownloadsCatalogSerialScreenLayoutItemBinding>inflateInternal(inflater, R.layout.downloads_catalog_serial_screen_layout_item, null, false, component);
  }

  public static DownloadsCatalogSerialScreenLayoutItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DownloadsCatalogSerialScreenLayoutItemBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds only for a view that was inflated from this row layout.
    return (DownloadsCatalogSerialScreenLayoutItemBinding)bind(component, view, R.layout.downloads_catalog_serial_screen_layout_item);
  }
}
