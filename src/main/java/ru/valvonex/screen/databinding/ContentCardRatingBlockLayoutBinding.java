/*
 * Holds the views of a rating block (a RelativeLayout body, two UiKitButton fields, a rating
 * number and subtitle, a divider view and two details LinearLayouts) plus a mutable mState. The
 * concrete subclass implements setState, which takes a RatingBlockState.
 */
package ru.valvonex.screen.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.databinding.ViewDataBinding;

import ru.valvonex.models.screen.state.contentcard.RatingBlockState;
import ru.valvonex.uikit.UiKitButton;
import ru.valvonex.uikit.UiKitTextView;

public abstract class ContentCardRatingBlockLayoutBinding extends ViewDataBinding {
  public final RelativeLayout body;

  public final UiKitButton button;

  public final UiKitButton button2;

  public final LinearLayout detailsDescBlock;

  public final LinearLayout detailsScoreBlock;

  public final View mainRatingDivider;

  public final UiKitTextView ratingNumber;

  public final UiKitTextView ratingSubtitle;

  /**
   * Not set by the constructor, so it is null until assigned.
   */
  public RatingBlockState mState;

  public ContentCardRatingBlockLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RelativeLayout body, UiKitButton button, UiKitButton button2,
      LinearLayout detailsBlock, LinearLayout detailsDescBlock, LinearLayout detailsScoreBlock,
      View mainRatingDivider, UiKitTextView ratingNumber, UiKitTextView ratingSubtitle,
      UiKitTextView ratingTitle) {
    // Each stored field takes the constructor argument of the same name; the base class receives
    // the binding component, root and local field count.
    super(_bindingComponent, _root, _localFieldCount);
    this.body = body;
    this.button = button;
    this.button2 = button2;
    this.detailsDescBlock = detailsDescBlock;
    this.detailsScoreBlock = detailsScoreBlock;
    this.mainRatingDivider = mainRatingDivider;
    this.ratingNumber = ratingNumber;
    this.ratingSubtitle = ratingSubtitle;
  }

  public abstract void setState(RatingBlockState state);

}
