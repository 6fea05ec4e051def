/*
 * Abstract binding for the TV channel player screen. It holds twenty-nine views, three of them
 * nested bindings for the bottom panel, the program layout and the channels landing layout. It
 * also has four state variables: channel info, player screen state, player mode and controls
 * state. Subclasses pass every view to the constructor and implement the four setters. The nested
 * bindings are separate objects with their own variables, so the panel's views are reached through
 * bottomPanel.
 */
package ru.valvonex.screentvchannels.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Space;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;

import ru.valvonex.client.uikit.WatermarkImageView;
import ru.valvonex.models.screen.state.TvChannelInfoState;
import ru.valvonex.models.screen.state.TvChannelPlayerScreenState;
import ru.valvonex.models.screen.state.TvPlayerModeState;
import ru.valvonex.models.screen.state.vitrinatv.TvControlsState;
import ru.valvonex.tools.view.CheckVisibleItemsNestedScrollView;
import ru.valvonex.tools.view.FixedExoplayerPlayerView;
import ru.valvonex.uikit.UiKitTextView;
import ru.valvonex.uikit.recycler.UiKitRecyclerView;
import ru.valvonex.uikit.toolbar.UiKitToolbar;

public abstract class TvChannelPlayerScreenLayoutBinding extends ViewDataBinding {
  /**
   * Backs channelInfo, BR id 1; like the other three variables, it is null until set.
   */
  public TvChannelInfoState mChannelInfo;

  /**
   * BR id 11, the same variable id the bottom panel uses for its own field of this type.
   */
  public TvChannelPlayerScreenState mTvChannelPlayerState;

  /**
   * Backs tvPlayerMode, BR id 13.
   */
  public TvPlayerModeState mTvPlayerMode;

  /**
   * Backs valvoroState, BR id 14.
   */
  public TvControlsState mValvoroState;

  /**
   * Typed as the abstract bottom panel binding, so it can hold any of that layout's three width
   * variants.
   */
  public final TvChannelPlayerBottomPanelBinding bottomPanel;

  public final FrameLayout bottomPanelWrap;

  public final UiKitTextView channelCastGenre;

  public final ConstraintLayout channelCastInfo;

  public final UiKitTextView channelCastName;

  public final UiKitTextView channelCastTime;

  public final UiKitTextView channelName;

  public final ImageView closeImage;

  public final FixedExoplayerPlayerView exoplayerView;

  public final View leftBg;

  public final RelativeLayout playerContainer;

  /**
   * Nested binding for the program layout; its state variable belongs to it and is not among this
   * binding's four.
   */
  public final TvChannelProgramLayoutBinding programLayout;

  public final View rightBg;

  public final ImageView setFullscreen;

  /**
   * A different view from bottomPanel.setQuality, despite the shared name; the same holds for
   * setSubtitles.
   */
  public final ImageView setQuality;

  public final ImageView setSubtitles;

  public final TabLayout tabsChannelsCategories;

  public final UiKitToolbar toolBar;

  public final ConstraintLayout topPanel;

  /**
   * Nested binding for the channels landing layout, which has a w600dp variant as well as the base
   * one.
   */
  public final TvChannelsLandingLayoutBinding tvChannelLandingLayout;

  public final RecyclerView tvChannelsList;

  public final ConstraintLayout tvChannelsPlayer;

  public final CheckVisibleItemsNestedScrollView tvPlayerLayoutProgram;

  public final UiKitRecyclerView valvoroQualitiesRecycler;

  public final ConstraintLayout valvoroQualityRoot;

  public final FrameLayout valvoroRoot;

  public final WatermarkImageView watermarkImage;
  public final UiKitTextView programName;

  public final Space space;

  /**
   * Views follow _localFieldCount in alphabetical order, and each goes to the final field of the
   * same name. Many share a type, for example five UiKitTextView and four ImageView, so a subclass
   * must keep this order or views get swapped without a compile error.
   */
  public TvChannelPlayerScreenLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TvChannelPlayerBottomPanelBinding bottomPanel,
      FrameLayout bottomPanelWrap, UiKitTextView channelCastGenre, ConstraintLayout channelCastInfo,
      UiKitTextView channelCastName, UiKitTextView channelCastTime, UiKitTextView channelName,
      ImageView closeImage, FixedExoplayerPlayerView exoplayerView, View leftBg,
      RelativeLayout playerContainer, TvChannelProgramLayoutBinding programLayout,
      UiKitTextView programName, View rightBg, ImageView setFullscreen, ImageView setQuality,
      ImageView setSubtitles, Space space, TabLayout tabsChannelsCategories, UiKitToolbar toolBar,
      ConstraintLayout topPanel, TvChannelsLandingLayoutBinding tvChannelLandingLayout,
      RecyclerView tvChannelsList, ConstraintLayout tvChannelsPlayer,
      CheckVisibleItemsNestedScrollView tvPlayerLayoutProgram,
      UiKitRecyclerView valvoroQualitiesRecycler, ConstraintLayout valvoroQualityRoot,
      FrameLayout valvoroRoot, WatermarkImageView watermarkImage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.programName = programName;
    this.space = space;
    this.bottomPanel = bottomPanel;
    this.bottomPanelWrap = bottomPanelWrap;
    this.channelCastGenre = channelCastGenre;
    this.channelCastInfo = channelCastInfo;
    this.channelCastName = channelCastName;
    this.channelCastTime = channelCastTime;
    this.channelName = channelName;
    this.closeImage = closeImage;
    this.exoplayerView = exoplayerView;
    this.leftBg = leftBg;
    this.playerContainer = playerContainer;
    this.programLayout = programLayout;
    this.rightBg = rightBg;
    this.setFullscreen = setFullscreen;
    this.setQuality = setQuality;
    this.setSubtitles = setSubtitles;
    this.tabsChannelsCategories = tabsChannelsCategories;
    this.toolBar = toolBar;
    this.topPanel = topPanel;
    this.tvChannelLandingLayout = tvChannelLandingLayout;
    this.tvChannelsList = tvChannelsList;
    this.tvChannelsPlayer = tvChannelsPlayer;
    this.tvPlayerLayoutProgram = tvPlayerLayoutProgram;
    this.valvoroQualitiesRecycler = valvoroQualitiesRecycler;
    this.valvoroQualityRoot = valvoroQualityRoot;
    this.valvoroRoot = valvoroRoot;
    this.watermarkImage = watermarkImage;
  }

  public abstract void setChannelInfo(@Nullable TvChannelInfoState channelInfo);

  public abstract void setTvChannelPlayerState(@Nullable TvChannelPlayerScreenState tvChannelPlayerState);

  public abstract void setTvPlayerMode(@Nullable TvPlayerModeState tvPlayerMode);

  public abstract void setValvoroState(@Nullable TvControlsState valvoroState);

}
