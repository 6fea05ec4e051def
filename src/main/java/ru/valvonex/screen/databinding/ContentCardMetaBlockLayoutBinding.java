/*
 * Holds the views of a meta block, a LinearLayout body and two UiKitTextView fields, plus a public
 * mState; the concrete subclass supplies setState, which takes a MetaBlockState.
 */
package ru.valvonex.screen.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import ru.valvonex.models.screen.state.contentcard.MetaBlockState;
import ru.valvonex.uikit.UiKitTextView;

public abstract class ContentCardMetaBlockLayoutBinding extends ViewDataBinding {
  public final LinearLayout body;

  public final UiKitTextView meta1;

  public final UiKitTextView meta2;

  /**
   * Unlike the final view fields, mState is not set by the constructor, so it stays null until
   * something assigns it.
   */
  public MetaBlockState mState;

  public ContentCardMetaBlockLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout body, UiKitTextView meta1, UiKitTextView meta2) {
    super(_bindingComponent, _root, _localFieldCount);
    this.body = body;
    this.meta1 = meta1;
    this.meta2 = meta2;
  }

  public abstract void setState(MetaBlockState state);

}
