/*
 * Declares the typed view handles and the single bindable state for the broadcast player screen on
 * top of ViewDataBinding. A subclass passes the five views in through the constructor and
 * implements setPlayerInfo; the stored state is then read whenever bindings execute.
 */
package ru.valvonex.screenbroadcastplayer.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.media3.ui.PlayerView;

import com.airbnb.lottie.LottieAnimationView;

import ru.valvonex.client.screensimpl.broadcast.state.BroadcastPlayerInfoScreenState;
import ru.valvonex.client.uikit.WatermarkImageView;
import ru.valvonex.uikit.CustomFontTextView;

@SuppressWarnings("this-escape")
public abstract class BroadcastPlayerScreenLayoutBinding extends ViewDataBinding {
  @NonNull
  public final CustomFontTextView infoBlock;

  @NonNull
  public final LottieAnimationView loader;

  @NonNull
  public final View playerBackground;

  @NonNull
  public final PlayerView playerView;

  @NonNull
  public final WatermarkImageView watermarkImage;

  /**
   * Current player state, null until setPlayerInfo stores one; assigning the field directly skips
   * the dirty flag and rebind request that the setter adds.
   */
  @Bindable
  public BroadcastPlayerInfoScreenState mPlayerInfo;

  public BroadcastPlayerScreenLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CustomFontTextView infoBlock, LottieAnimationView loader,
      View playerBackground, PlayerView playerView, WatermarkImageView watermarkImage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.infoBlock = infoBlock;
    this.loader = loader;
    this.playerBackground = playerBackground;
    this.playerView = playerView;
    this.watermarkImage = watermarkImage;
  }

  public abstract void setPlayerInfo(BroadcastPlayerInfoScreenState playerInfo);
}
