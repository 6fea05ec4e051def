/*
 * Gives a history list item typed access to its background, content container, delete check box
 * and poster block, plus one bindable variable holding the item's HistoryItemState. State is set
 * through setItemState, which a subclass implements.
 */
package ru.valvonex.screen.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import ru.valvonex.models.screen.state.HistoryItemState;
import ru.valvonex.uikit.UiKitCheckBox;
import ru.valvonex.uikit.UiKitTextView;
import ru.valvonex.uikit.poster.UiKitBroadPosterBlock;

public abstract class HistoryLayoutItemBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout background;

  @NonNull
  public final ConstraintLayout contentContainer;

  @NonNull
  public final UiKitCheckBox deleteCheck;

  @NonNull
  public final UiKitBroadPosterBlock poster;

  /**
   * Bindable state for this row, set through setItemState.
   */
  @Bindable
  public HistoryItemState mItemState;

  /**
   * The contentContainer field is filled from the argument named backgroundImg. The position of
   * each argument, not its name, decides which view ends up in which field.
   */
  public HistoryLayoutItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout background, ConstraintLayout backgroundImg, UiKitCheckBox deleteCheck,
      ImageView imgDropup, UiKitTextView outdatedOrDeleted,
      UiKitBroadPosterBlock poster) {
    super(_bindingComponent, _root, _localFieldCount);
    this.background = background;
    this.contentContainer = backgroundImg;
    this.deleteCheck = deleteCheck;
    this.poster = poster;
  }

  /**
   * Nullable argument, so a row may be bound with no state. The concrete binding applies whatever
   * is passed.
   */
  public abstract void setItemState(@Nullable HistoryItemState itemState);
}
