/*
 * Holds the views of the trailer item: a player surface and its frame, a poster, playback
 * controls, a seek bar, badge and shield views and a duration label. It keeps two independent
 * states, mState and mContentInfoState, each with its own abstract setter.
 * ContentCardPageLayoutBinding keeps an instance as trailerLayout, and the page bindings
 * invalidate it, check it for pending work and run its bindings as part of their own passes.
 */
package ru.valvonex.screen.databinding;

import android.view.TextureView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;
import androidx.media3.ui.AspectRatioFrameLayout;

import ru.valvonex.client.screens.view.contentcard.ContentCardSeekBar;
import ru.valvonex.models.screen.state.contentcard.TrailerBlockState;
import ru.valvonex.models.screen.state.contentcard.TrailerContentInfoState;
import ru.valvonex.tools.view.RoundedFrameLayout;
import ru.valvonex.uikit.UiKitTextView;
import ru.valvonex.uikit.poster.UiKitTextBadge;

public abstract class ContentCardTrailerItemLayoutBinding extends ViewDataBinding {
  public final View backgroundGradient;

  public final FrameLayout body;

  public final UiKitTextBadge contentShield;

  public final ImageView expandTrailerButton;

  public final ImageView muteButton;

  public final ImageView partnerShield;

  public final ImageView playPauseButton;

  /**
   * A TextureView, the kind of view a video player can render frames into.
   */
  public final TextureView player;

  /**
   * media3's AspectRatioFrameLayout, which resizes its content to match a set aspect ratio.
   */
  public final AspectRatioFrameLayout playerFrame;

  public final View playerFrameBackground;

  public final ImageView poster;

  /**
   * ContentCardSeekBar and RoundedFrameLayout are project views; the constructor only stores them.
   */
  public final ContentCardSeekBar progress;

  public final RoundedFrameLayout roundedFrame;

  /**
   * Four UiKitTextBadge fields: contentShield, shieldQuality, shieldSubtitle and shieldTrailer.
   */
  public final UiKitTextBadge shieldQuality;

  public final UiKitTextBadge shieldSubtitle;

  public final UiKitTextBadge shieldTrailer;

  public final FrameLayout shields;

  public final LinearLayout techShields;

  public final UiKitTextView trailerDuration;

  public TrailerBlockState mState;

  /**
   * Both state fields start null; the constructor sets neither, so each is null until assigned.
   */
  public TrailerContentInfoState mContentInfoState;

  public ContentCardTrailerItemLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, View backgroundGradient, FrameLayout body,
      UiKitTextBadge contentShield, ImageView expandTrailerButton, ImageView muteButton,
      ImageView partnerShield, ImageView playPauseButton, TextureView player,
      AspectRatioFrameLayout playerFrame, View playerFrameBackground, ImageView poster,
      ContentCardSeekBar progress, RoundedFrameLayout roundedFrame,
      UiKitTextBadge shieldQuality, UiKitTextBadge shieldSubtitle, UiKitTextBadge shieldTrailer,
      FrameLayout shields, LinearLayout techShields, UiKitTextView trailerDuration) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backgroundGradient = backgroundGradient;
    this.body = body;
    this.contentShield = contentShield;
    this.expandTrailerButton = expandTrailerButton;
    this.muteButton = muteButton;
    this.partnerShield = partnerShield;
    this.playPauseButton = playPauseButton;
    this.player = player;
    this.playerFrame = playerFrame;
    this.playerFrameBackground = playerFrameBackground;
    this.poster = poster;
    this.progress = progress;
    this.roundedFrame = roundedFrame;
    this.shieldQuality = shieldQuality;
    this.shieldSubtitle = shieldSubtitle;
    this.shieldTrailer = shieldTrailer;
    this.shields = shields;
    this.techShields = techShields;
    this.trailerDuration = trailerDuration;
  }

  public abstract void setState(TrailerBlockState state);

  /**
   * Separate from setState, so a TrailerContentInfoState can be supplied apart from the
   * TrailerBlockState.
   */
  public abstract void setContentInfoState(TrailerContentInfoState contentInfoState);

}
