/*
 * Keeps the views of a bundles block: a body, a title, a nested recycler list and two gradient
 * views, all assigned once in the constructor.
 */
package ru.valvonex.screen.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import ru.valvonex.client.screens.view.contentcard.NestedScrollableInSameDirectionRecyclerView;
import ru.valvonex.uikit.UiKitTextView;

public abstract class ContentCardBundlesBlockLayoutBinding extends ViewDataBinding {
  public final View body;

  /**
   * May be null, because the default binding in this package passes null here, so any code using
   * it needs a null check.
   */
  public final View endGradient;

  public final NestedScrollableInSameDirectionRecyclerView list;

  /**
   * Null in the same case as endGradient.
   */
  public final View startGradient;

  public final UiKitTextView title;

  public ContentCardBundlesBlockLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, View body, View endGradient,
      NestedScrollableInSameDirectionRecyclerView list, View startGradient, UiKitTextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.body = body;
    this.endGradient = endGradient;
    this.list = list;
    this.startGradient = startGradient;
    this.title = title;
  }
}
