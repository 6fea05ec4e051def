/*
 * Abstract holder for the centre playback controls: a play/pause button, previous and next
 * FrameLayouts with their buttons, all held in a RelativeLayout. A subclass resolves the views
 * from the layout, and this constructor copies them into final fields for direct access.
 */
package ru.valvonex.client.appivi.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import ru.valvonex.uikit.UiKitControlButton;

public abstract class PlayerVideoPanelCenterBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout next;

  @NonNull
  public final UiKitControlButton nextButton;

  @NonNull
  public final UiKitControlButton playPause;

  @NonNull
  public final RelativeLayout playbackControls;

  @NonNull
  public final FrameLayout prev;

  @NonNull
  public final UiKitControlButton prevButton;

  /**
   * Parameters are in name order, and several of them share the UiKitControlButton type, so
   * passing them in a different order would still compile but would assign the wrong buttons.
   */
  public PlayerVideoPanelCenterBinding(Object _bindingComponent, View _root,
      int _localFieldCount, UiKitControlButton button, FrameLayout next,
      UiKitControlButton nextButton, UiKitControlButton playPause,
      RelativeLayout playbackControls, FrameLayout prev, UiKitControlButton prevButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.next = next;
    this.nextButton = nextButton;
    this.playPause = playPause;
    this.playbackControls = playbackControls;
    this.prev = prev;
    this.prevButton = prevButton;
  }
}
