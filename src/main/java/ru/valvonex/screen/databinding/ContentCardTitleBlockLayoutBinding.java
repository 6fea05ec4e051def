/*
 * Holds the views of a title block, a FrameLayout body with an ImageView and a UiKitTextView, plus
 * a mutable mState; the concrete subclass implements setState for a TitleBlockState.
 */
package ru.valvonex.screen.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

import ru.valvonex.models.screen.state.contentcard.TitleBlockState;
import ru.valvonex.uikit.UiKitTextView;

public abstract class ContentCardTitleBlockLayoutBinding extends ViewDataBinding {
  public final FrameLayout body;

  public final ImageView titleImage;

  public final UiKitTextView titleText;

  /**
   * The constructor does not set it, so it stays null until assigned.
   */
  public TitleBlockState mState;

  public ContentCardTitleBlockLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, FrameLayout body, ImageView titleImage, UiKitTextView titleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.body = body;
    this.titleImage = titleImage;
    this.titleText = titleText;
  }

  public abstract void setState(TitleBlockState state);

}
