/*
 * Holds the single poster view of a broadcast item, assigned once in the constructor, so other
 * code can fill the poster without a lookup.
 */
package ru.valvonex.screen.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import ru.valvonex.uikit.poster.UiKitPosterUprightBlock;

public abstract class ContentCardBroadcastItemBinding extends ViewDataBinding {
  public final UiKitPosterUprightBlock posterView;

  public ContentCardBroadcastItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, UiKitPosterUprightBlock posterView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.posterView = posterView;
  }
}
