/*
 * Abstract holder for the bottom panel's views: several control buttons, a bottom sheet with a
 * title, an arrow, episode tabs and a list, and an included seekbar binding. A subclass resolves
 * each view from the layout and passes it to this constructor, which stores it in a final field,
 * so callers reach the views directly without looking them up.
 */
package ru.valvonex.client.appivi.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.ViewDataBinding;

import ru.valvonex.client.view.PlayerBottomSheet;
import ru.valvonex.uikit.UiKitControlButton;
import ru.valvonex.uikit.UiKitTextView;
import ru.valvonex.uikit.UiKitYArrowButton;
import ru.valvonex.uikit.recycler.UiKitRecyclerView;
import ru.valvonex.uikit.tabs.UiKitTabLayout;

public abstract class PlayerVideoPanelBottomBinding extends ViewDataBinding {
  @NonNull
  public final UiKitControlButton audioAndSubtitles;

  @NonNull
  public final UiKitControlButton block;

  @NonNull
  public final LinearLayout bottomControls;

  @NonNull
  public final PlayerBottomSheet bottomSheet;

  @NonNull
  public final UiKitYArrowButton bottomSheetArrowDown;

  @NonNull
  public final CoordinatorLayout bottomSheetLayout;

  @NonNull
  public final UiKitTextView bottomSheetTitle;

  @NonNull
  public final UiKitTabLayout otherEpisodesTabLayout;

  @NonNull
  public final UiKitRecyclerView recycler;

  @NonNull
  public final UiKitControlButton seeAlso;

  /**
   * Parameters follow the field names' alphabetical order, not layout order. Four of them
   * (audioAndSubtitles, block, seeAlso, settings) are UiKitControlButton, so swapping any two
   * would still compile and would assign the wrong button.
   */
  public PlayerVideoPanelBottomBinding(Object _bindingComponent, View _root, int _localFieldCount,
      UiKitControlButton audioAndSubtitles, UiKitControlButton block, LinearLayout bottomControls,
      PlayerBottomSheet bottomSheet, UiKitYArrowButton bottomSheetArrowDown,
      CoordinatorLayout bottomSheetLayout, UiKitTextView bottomSheetTitle,
      UiKitTabLayout otherEpisodesTabLayout, UiKitRecyclerView recycler,
      UiKitControlButton seeAlso, PlayerSeekbarWithControlsBinding seekbarWithControls,
      UiKitControlButton settings) {
    super(_bindingComponent, _root, _localFieldCount);
    this.audioAndSubtitles = audioAndSubtitles;
    this.block = block;
    this.bottomControls = bottomControls;
    this.bottomSheet = bottomSheet;
    this.bottomSheetArrowDown = bottomSheetArrowDown;
    this.bottomSheetLayout = bottomSheetLayout;
    this.bottomSheetTitle = bottomSheetTitle;
    this.otherEpisodesTabLayout = otherEpisodesTabLayout;
    this.recycler = recycler;
    this.seeAlso = seeAlso;
    this.seekbarWithControls = seekbarWithControls;
    this.settings = settings;
  }

  /**
   * The included seekbar layout is exposed as its own binding, and its views are reached through
   * it rather than through fields here.
   */
  @NonNull
  public final PlayerSeekbarWithControlsBinding seekbarWithControls;

  @NonNull
  public final UiKitControlButton settings;
}
