/*
 * Keeps the views of a creators block: its body, a nested recycler list, and start and end
 * gradient views that may be absent.
 */
package ru.valvonex.screen.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import ru.valvonex.client.screens.view.contentcard.NestedScrollableInSameDirectionRecyclerView;
import ru.valvonex.uikit.UiKitTextView;

public abstract class ContentCardCreatorsBlockLayoutBinding extends ViewDataBinding {
  public final View blockCreatorsBody;

  public final NestedScrollableInSameDirectionRecyclerView blockCreatorsList;

  public final View endGradient;

  public final View startGradient;

  /**
   * Parameter order is body, list, subtitle1, endGradient, startGradient. The binding in this
   * package passes null for both gradients, so those fields can be null.
   */
  public ContentCardCreatorsBlockLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, View blockCreatorsBody,
      NestedScrollableInSameDirectionRecyclerView blockCreatorsList, UiKitTextView subtitle1,
      View endGradient, View startGradient) {
    super(_bindingComponent, _root, _localFieldCount);
    this.blockCreatorsBody = blockCreatorsBody;
    this.blockCreatorsList = blockCreatorsList;
    this.endGradient = endGradient;
    this.startGradient = startGradient;
  }
}
