/*
 * Keeps the views of a broadcasts block, a container holding a nested recycler list with a title
 * and subtitle, plus the BroadcastsBlockState assigned to it. A subclass supplies the views and
 * implements setState.
 */
package ru.valvonex.screen.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import ru.valvonex.client.screens.view.contentcard.NestedScrollableInSameDirectionRecyclerView;
import ru.valvonex.models.screen.state.contentcard.BroadcastsBlockState;
import ru.valvonex.uikit.UiKitTextView;

public abstract class ContentCardBroadcastBlockLayoutBinding extends ViewDataBinding {
  public final LinearLayout broadcasts;

  public final NestedScrollableInSameDirectionRecyclerView broadcastsList;

  public final UiKitTextView subtitle;

  public final UiKitTextView title;

  /**
   * State last passed in through setState, null until one is assigned.
   */
  public BroadcastsBlockState mState;

  public ContentCardBroadcastBlockLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout broadcasts,
      NestedScrollableInSameDirectionRecyclerView broadcastsList, UiKitTextView subtitle,
      UiKitTextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.broadcasts = broadcasts;
    this.broadcastsList = broadcastsList;
    this.subtitle = subtitle;
    this.title = title;
  }

  /**
   * Entry point for supplying the block state; how the state reaches the title, subtitle and list
   * is up to the subclass.
   */
  public abstract void setState(BroadcastsBlockState state);
}
