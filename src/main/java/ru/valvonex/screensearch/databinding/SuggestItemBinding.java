package ru.valvonex.screensearch.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import ru.valvonex.client.screensimpl.search.state.SuggestItemState;

import ru.valvonex.uikit.UiKitIconedText;

/**
 * Binding of suggest_item: one search suggestion, whose root is the iconed text that
 * SuggestItemHolder fills and listens to.
 */
public abstract class SuggestItemBinding extends ViewDataBinding {
  public final UiKitIconedText iconedText;

  public SuggestItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      UiKitIconedText iconedText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.iconedText = iconedText;
  }

  /** The suggestion DefaultSearchHolder binds; SuggestItemHolder fills the view itself. */
  protected SuggestItemState mSuggestItem;

  public abstract void setSuggestItem(@Nullable SuggestItemState suggestItem);

  @Nullable
  public SuggestItemState getSuggestItem() {
    return mSuggestItem;
  }
}
