/*
 * Keeps the views of a vertical episodes block in a content card: buttons, a spacer, tabs and
 * three nested item bindings, each owning the views of one episode row. A caller reaches an
 * episode's views through the nested binding, for example episode1.title, instead of a view
 * lookup. The block state is held in mState and applied by a subclass through setState.
 */
package ru.valvonex.screen.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.Space;

import androidx.databinding.ViewDataBinding;

import ru.valvonex.client.screens.view.contentcard.NestedScrollableInSameDirectionUiKitTabs;
import ru.valvonex.models.screen.state.contentcard.EpisodesBlockState;
import ru.valvonex.uikit.UiKitButton;

public abstract class ContentCardVerticalEpisodesBlockLayoutBinding extends ViewDataBinding {

  public final UiKitButton allEpisodesButton;

  public final LinearLayout body;

  public final LinearLayout buttonsLayout;

  public final Space buttonsSpace;

  /**
   * Each row is its own binding with its own setState, so the three rows can show different
   * EpisodesBlockItemState values.
   */
  public final ContentCardVerticalEpisodeItemBinding episode1;

  public final ContentCardVerticalEpisodeItemBinding episode2;

  public final ContentCardVerticalEpisodeItemBinding episode3;

  public final UiKitButton firstButton;

  public final UiKitButton secondButton;

  public final UiKitButton subscribeButton;

  public final NestedScrollableInSameDirectionUiKitTabs tabs;

  /**
   * Null until assigned; nothing in this class writes it.
   */
  public EpisodesBlockState mState;

  public ContentCardVerticalEpisodesBlockLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, UiKitButton allEpisodesButton, LinearLayout body,
      LinearLayout buttonsLayout, Space buttonsSpace, ContentCardVerticalEpisodeItemBinding episode1,
      ContentCardVerticalEpisodeItemBinding episode2, ContentCardVerticalEpisodeItemBinding episode3,
      UiKitButton firstButton, UiKitButton secondButton, UiKitButton subscribeButton,
      NestedScrollableInSameDirectionUiKitTabs tabs) {
    super(_bindingComponent, _root, _localFieldCount);
    this.allEpisodesButton = allEpisodesButton;
    this.body = body;
    this.buttonsLayout = buttonsLayout;
    this.buttonsSpace = buttonsSpace;
    this.episode1 = episode1;
    this.episode2 = episode2;
    this.episode3 = episode3;
    this.firstButton = firstButton;
    this.secondButton = secondButton;
    this.subscribeButton = subscribeButton;
    this.tabs = tabs;
  }

  public abstract void setState(EpisodesBlockState state);
}
