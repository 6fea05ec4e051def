/*
 * Declares the binding type for the upcoming-episode item layout, exposing the slim poster block
 * and the nullable episode state. setEpisode is left to the concrete class. All inflate and bind
 * overloads end in library calls with R.layout.upcoming_episode_item_layout. The shorter ones
 * supply the default binding component, and the single-argument inflate also uses no parent and no
 * attach.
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

import ru.valvonex.models.screen.state.UpcomingEpisodeState;
import ru.valvonex.screen.R;
import ru.valvonex.uikit.poster.UiKitSlimPosterBlock;

public abstract class UpcomingEpisodeItemLayoutBinding extends ViewDataBinding {
  /**
   * Bindable so BR.episode observers are told when the episode is replaced.
   */
  @Bindable
  public UpcomingEpisodeState mEpisode;

  @NonNull
  public final UiKitSlimPosterBlock poster;

  /**
   * The poster arrives already located by the subclass before this constructor runs.
   */
  public UpcomingEpisodeItemLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, UiKitSlimPosterBlock poster) {
    super(_bindingComponent, _root, _localFieldCount);
    this.poster = poster;
  }

  /**
   * Implementations store the value and schedule a rebind rather than updating the poster at once.
   */
  public abstract void setEpisode(@Nullable UpcomingEpisodeState episode);

  @Nullable
  public UpcomingEpisodeState getEpisode() {
    return mEpisode;
  }

  @NonNull
  public static UpcomingEpisodeItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static UpcomingEpisodeItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static UpcomingEpisodeItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and attach false, the caller must add the returned root to a container
    // itself.
    return ViewDataBinding.<UpcomingEpisodeItemLayoutBinding>inflateInternal(
        inflater, R.layout.upcoming_episode_item_layout, null, false, component
    );
  }

  @NonNull
  @Deprecated
  public static UpcomingEpisodeItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<UpcomingEpisodeItemLayoutBinding>inflateInternal(
        inflater, R.layout.upcoming_episode_item_layout, root, attachToRoot, component);
  }

  public static UpcomingEpisodeItemLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static UpcomingEpisodeItemLayoutBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes the view came from this layout.
    return (UpcomingEpisodeItemLayoutBinding) ViewDataBinding.bind(component, view, R.layout.upcoming_episode_item_layout);
  }
}
