/*
 * Abstract binding for the player's bottom panel. It holds fifteen views from the layout and three
 * state variables: the player screen state, the player mode and the controls state, each with a
 * setter that subclasses implement. DataBinderMapperImpl picks one of three subclasses, one per
 * width variant, by the root tag.
 */
package ru.valvonex.screentvchannels.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

import ru.valvonex.models.screen.state.TvChannelPlayerScreenState;
import ru.valvonex.models.screen.state.TvPlayerModeState;
import ru.valvonex.models.screen.state.vitrinatv.TvControlsState;
import ru.valvonex.uikit.UiKitButton;
import ru.valvonex.uikit.UiKitTextView;

public abstract class TvChannelPlayerBottomPanelBinding extends ViewDataBinding {
  /**
   * Backs the tvChannelPlayerState variable, BR id 11; it stays null until set, as the constructor
   * does not assign it.
   */
  public TvChannelPlayerScreenState mTvChannelPlayerState;

  /**
   * Backs tvPlayerMode, BR id 13; also null until set.
   */
  public TvPlayerModeState mTvPlayerMode;

  /**
   * Backs valvoroState, BR id 14; also null until set.
   */
  public TvControlsState mValvoroState;

  public final ImageView brandLogo;

  public final UiKitTextView currentCastDetailDescription;

  public final ConstraintLayout currentCastDetailInfo;

  public final UiKitTextView nextCastGenre;

  public final ConstraintLayout nextCastInfo;

  public final UiKitTextView nextCastName;

  public final UiKitTextView nextCastTime;

  public final ProgressBar progressBar;

  public final ImageView setProgramMode;

  public final ImageView setQuality;

  public final ImageView setSubtitles;

  public final UiKitButton showProgramLayout;

  public final ImageView tvCastThumb;

  public final UiKitTextView currentCastName;

  public final Guideline guideline;

  /**
   * Views come after _localFieldCount in alphabetical order of name, and each is stored as is in
   * the final field of the same name. Five of them are ImageView and five UiKitTextView, so a
   * subclass that passes two of these swapped still compiles but wires the wrong views.
   */
  public TvChannelPlayerBottomPanelBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView brandLogo, UiKitTextView currentCastDetailDescription,
      ConstraintLayout currentCastDetailInfo, UiKitTextView currentCastName, Guideline guideline,
      UiKitTextView nextCastGenre, ConstraintLayout nextCastInfo, UiKitTextView nextCastName,
      UiKitTextView nextCastTime, ProgressBar progressBar, ImageView setProgramMode,
      ImageView setQuality, ImageView setSubtitles, UiKitButton showProgramLayout,
      ImageView tvCastThumb) {
    super(_bindingComponent, _root, _localFieldCount);
    this.currentCastName = currentCastName;
    this.guideline = guideline;
    this.brandLogo = brandLogo;
    this.currentCastDetailDescription = currentCastDetailDescription;
    this.currentCastDetailInfo = currentCastDetailInfo;
    this.nextCastGenre = nextCastGenre;
    this.nextCastInfo = nextCastInfo;
    this.nextCastName = nextCastName;
    this.nextCastTime = nextCastTime;
    this.progressBar = progressBar;
    this.setProgramMode = setProgramMode;
    this.setQuality = setQuality;
    this.setSubtitles = setSubtitles;
    this.showProgramLayout = showProgramLayout;
    this.tvCastThumb = tvCastThumb;
  }

  public abstract void setTvChannelPlayerState(@Nullable TvChannelPlayerScreenState tvChannelPlayerState);

  public abstract void setTvPlayerMode(@Nullable TvPlayerModeState tvPlayerMode);

  public abstract void setValvoroState(@Nullable TvControlsState valvoroState);

}
