/*
 * Base binding for the cast mini controller layout that keeps eight of the ten views its
 * constructor receives: the media route button, root layout, loader, open-expanded button and
 * wrapper, play/pause button, and the receiver and title text views.
 */
package ru.valvonex.client.appivi.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.databinding.ViewDataBinding;
import androidx.mediarouter.app.MediaRouteButton;

import ru.valvonex.uikit.UiKitControlWrapper;
import ru.valvonex.uikit.UiKitTextView;

public abstract class CastMiniControllerLayoutBinding extends ViewDataBinding {
  public final MediaRouteButton castButton;

  public final RelativeLayout castMiniController;

  public final ProgressBar loader;

  public final ImageButton openExpanded;

  public final UiKitControlWrapper openExpandedWrapper;

  public final ImageButton playPause;

  public final UiKitTextView receiver;

  public final UiKitTextView title;

  /**
   * The button frame and open-expanded frame arguments are taken but not stored; the others are
   * assigned as passed, with no null check.
   */
  public CastMiniControllerLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, FrameLayout buttonLayout, MediaRouteButton castButton,
      RelativeLayout castMiniController, ProgressBar loader, ImageButton openExpanded,
      FrameLayout openExpandedLayout, UiKitControlWrapper openExpandedWrapper, ImageButton playPause,
      UiKitTextView receiver, UiKitTextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.castButton = castButton;
    this.castMiniController = castMiniController;
    this.loader = loader;
    this.openExpanded = openExpanded;
    this.openExpandedWrapper = openExpandedWrapper;
    this.playPause = playPause;
    this.receiver = receiver;
    this.title = title;
  }
}
