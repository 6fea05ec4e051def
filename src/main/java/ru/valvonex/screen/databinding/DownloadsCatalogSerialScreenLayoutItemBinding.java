/*
 * Keeps the views of one episode row in a series' downloads catalog: a background, a content
 * container, a delete check box and a broad poster. Like the start-download layout, it takes an
 * episode state and a download progress state through separate abstract setters. The image and
 * title views passed to the constructor are not stored in fields.
 */
package ru.valvonex.screen.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import ru.valvonex.models.screen.state.DownloadProgressState;
import ru.valvonex.models.screen.state.DownloadStartSerialEpisodeState;
import ru.valvonex.uikit.UiKitCheckBox;
import ru.valvonex.uikit.UiKitTextView;
import ru.valvonex.uikit.poster.UiKitBroadPosterBlock;

public abstract class DownloadsCatalogSerialScreenLayoutItemBinding extends ViewDataBinding {

  public final ConstraintLayout background;

  public final ConstraintLayout contentContainer;

  /**
   * The shown code neither binds nor listens to this check box, so any handling of its checked
   * state is up to the caller.
   */
  public final UiKitCheckBox deleteCheck;

  public final UiKitBroadPosterBlock poster;

  public DownloadProgressState mProgressState;

  public DownloadStartSerialEpisodeState mState;

  public DownloadsCatalogSerialScreenLayoutItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout background, ConstraintLayout contentContainer,
      UiKitCheckBox deleteCheck, ImageView image, UiKitTextView title, UiKitBroadPosterBlock poster) {
    super(_bindingComponent, _root, _localFieldCount);
    this.background = background;
    this.contentContainer = contentContainer;
    this.deleteCheck = deleteCheck;
    this.poster = poster;
  }

  public abstract void setProgressState(DownloadProgressState progressState);

  public abstract void setState(DownloadStartSerialEpisodeState state);
}
