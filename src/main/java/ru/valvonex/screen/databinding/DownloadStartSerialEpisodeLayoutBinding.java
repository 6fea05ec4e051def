/*
 * Keeps the broad poster view of a downloadable series episode together with the two inputs that
 * drive it: the episode state and a separate download progress state. Because each input has its
 * own setter, progress can change without replacing the episode data. How each input reaches the
 * poster is left to a subclass.
 */
package ru.valvonex.screen.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import ru.valvonex.models.screen.state.DownloadProgressState;
import ru.valvonex.models.screen.state.DownloadStartSerialEpisodeState;
import ru.valvonex.uikit.poster.UiKitBroadPosterBlock;

public abstract class DownloadStartSerialEpisodeLayoutBinding extends ViewDataBinding {

  public final UiKitBroadPosterBlock poster;

  public DownloadProgressState mProgressState;

  public DownloadStartSerialEpisodeState mState;

  public DownloadStartSerialEpisodeLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, UiKitBroadPosterBlock poster) {
    super(_bindingComponent, _root, _localFieldCount);
    this.poster = poster;
  }

  public abstract void setProgressState(DownloadProgressState progressState);

  public abstract void setState(DownloadStartSerialEpisodeState state);
}
