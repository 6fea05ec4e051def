/*
 * Holds the views of a synopsis block, a FrameLayout body and one UiKitTextView, plus a mutable
 * mState; the concrete subclass implements setState for a SynopsisBlockState.
 */
package ru.valvonex.screen.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.ViewDataBinding;

import ru.valvonex.models.screen.state.contentcard.SynopsisBlockState;
import ru.valvonex.uikit.UiKitTextView;

public abstract class ContentCardSynopsisBlockLayoutBinding extends ViewDataBinding {
  public final FrameLayout body;

  public final UiKitTextView synopsis;

  /**
   * The constructor leaves it null until something assigns it.
   */
  public SynopsisBlockState mState;

  public ContentCardSynopsisBlockLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, FrameLayout body, UiKitTextView synopsis) {
    super(_bindingComponent, _root, _localFieldCount);
    this.body = body;
    this.synopsis = synopsis;
  }

  public abstract void setState(SynopsisBlockState state);

}
