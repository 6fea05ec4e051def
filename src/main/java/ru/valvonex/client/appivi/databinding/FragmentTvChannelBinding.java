/*
 * Holds typed, final references to the views of the TV channel screen: player, watermark, channel
 * and cast labels, program schedule and control buttons, so callers reach them without lookups.
 * The constructor forwards the binding component, root and local field count to ViewDataBinding,
 * then copies view arguments into the fields of the same name. FragmentTvChannelBindingImpl calls
 * it with views cast out of its mapped array, so this parameter list and that cast list must keep
 * the same order and types.
 */
package ru.valvonex.client.appivi.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.media3.ui.PlayerView;
import androidx.recyclerview.widget.RecyclerView;

import ru.valvonex.client.uikit.WatermarkImageView;
import ru.valvonex.uikit.UiKitButton;
import ru.valvonex.uikit.UiKitTextView;
import ru.valvonex.uikit.recycler.UiKitRecyclerView;
import ru.valvonex.uikit.tabs.UiKitTvTabLayout;

public abstract class FragmentTvChannelBinding extends ViewDataBinding {
  /**
   * Typed as plain View, so whatever view class the layout uses for bottom_background passes the
   * cast applied to slot 16.
   */
  @NonNull
  public final View bottomBackground;

  @NonNull
  public final View landing;

  @NonNull
  public final UiKitButton pickQuality;

  @NonNull
  public final ConstraintLayout playerControls;

  @NonNull
  public final PlayerView playerView;

  @NonNull
  public final UiKitTextView programChannelName;

  @NonNull
  public final RecyclerView programDaysList;

  /**
   * Unlike programDaysList, this list is the UiKitRecyclerView subtype, matching the cast applied
   * to slot 24.
   */
  @NonNull
  public final UiKitRecyclerView programItemList;

  @NonNull
  public final ConstraintLayout programLayout;

  @NonNull
  public final UiKitButton showProgramLayout;

  @NonNull
  public final UiKitButton switchSubtitles;

  @NonNull
  public final UiKitTextView tvCastName;

  @NonNull
  public final ProgressBar tvCastProgress;

  @NonNull
  public final UiKitTextView tvCastTimeGenre;

  @NonNull
  public final UiKitTvTabLayout tvCategories;

  @NonNull
  public final UiKitTextView tvChannelName;

  @NonNull
  public final FrameLayout tvChannelsListContainer;

  @NonNull
  public final UiKitTextView tvNextCastName;

  @NonNull
  public final UiKitTextView tvNextCastText;

  @NonNull
  public final UiKitTextView tvNextCastTimeGenre;

  @NonNull
  public final FrameLayout valvoroTvView;

  @NonNull
  public final WatermarkImageView watermarkImage;

  /**
   * Arguments are positional: swapping two of the same type, such as any of the many UiKitTextView
   * labels, still compiles but wires the wrong view to a field.
   */
  public FragmentTvChannelBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View bottomBackground, View landing, UiKitButton pickQuality,
      ConstraintLayout playerControls, PlayerView playerView, UiKitTextView programChannelName,
      RecyclerView programDaysList, UiKitRecyclerView programItemList,
      ConstraintLayout programLayout, UiKitTextView programTitle, UiKitButton showProgramLayout,
      UiKitButton switchSubtitles, UiKitTextView tvCastName, ProgressBar tvCastProgress,
      UiKitTextView tvCastTimeGenre, UiKitTvTabLayout tvCategories, UiKitTextView tvChannelName,
      FrameLayout tvChannelsListContainer, UiKitTextView tvNextCastName,
      UiKitTextView tvNextCastText, UiKitTextView tvNextCastTimeGenre,
      FrameLayout tvPlayerLayout, FrameLayout valvoroTvView,
      WatermarkImageView watermarkImage) {
    // Java requires super first, so the ViewDataBinding state exists before any view field is
    // assigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomBackground = bottomBackground;
    this.landing = landing;
    this.pickQuality = pickQuality;
    this.playerControls = playerControls;
    this.playerView = playerView;
    this.programChannelName = programChannelName;
    this.programDaysList = programDaysList;
    this.programItemList = programItemList;
    this.programLayout = programLayout;
    this.showProgramLayout = showProgramLayout;
    this.switchSubtitles = switchSubtitles;
    this.tvCastName = tvCastName;
    this.tvCastProgress = tvCastProgress;
    this.tvCastTimeGenre = tvCastTimeGenre;
    this.tvCategories = tvCategories;
    this.tvChannelName = tvChannelName;
    this.tvChannelsListContainer = tvChannelsListContainer;
    this.tvNextCastName = tvNextCastName;
    this.tvNextCastText = tvNextCastText;
    this.tvNextCastTimeGenre = tvNextCastTimeGenre;
    this.valvoroTvView = valvoroTvView;
    this.watermarkImage = watermarkImage;
  }
}
