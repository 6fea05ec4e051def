/*
 * Exposes the slim poster view of one episode list item along with the EpisodeState it shows.
 * setEpisode is abstract, so applying an episode to the poster is left to a subclass.
 */
package ru.valvonex.screen.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import ru.valvonex.models.screen.state.EpisodeState;
import ru.valvonex.uikit.poster.UiKitSlimPosterBlock;

public abstract class EpisodeItemLayoutBinding extends ViewDataBinding {

  public final UiKitSlimPosterBlock poster;

  /**
   * Null until assigned; nothing in this class writes it.
   */
  public EpisodeState mEpisode;

  public EpisodeItemLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      UiKitSlimPosterBlock poster) {
    super(_bindingComponent, _root, _localFieldCount);
    this.poster = poster;
  }

  public abstract void setEpisode(EpisodeState episode);
}
