/*
 * Keeps the age rating, badge and image views of one "watch also" list item together with its
 * CollectionItemState. Pushing that state into the views is left to a subclass through setState.
 */
package ru.valvonex.screen.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import ru.valvonex.models.screen.state.CollectionItemState;
import ru.valvonex.tools.view.RoundedImageView;
import ru.valvonex.uikit.poster.UiKitAgeRating;
import ru.valvonex.uikit.poster.UiKitTextBadge;

public abstract class ContentCardWatchAlsoItemLayoutBinding extends ViewDataBinding {

  public final UiKitAgeRating ageRating;

  public final UiKitTextBadge badge;

  public final RoundedImageView image;

  /**
   * Null until assigned; nothing in this class writes it.
   */
  public CollectionItemState mState;

  public ContentCardWatchAlsoItemLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, UiKitAgeRating ageRating, UiKitTextBadge badge,
      RoundedImageView image) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ageRating = ageRating;
    this.badge = badge;
    this.image = image;
  }

  public abstract void setState(CollectionItemState state);
}
