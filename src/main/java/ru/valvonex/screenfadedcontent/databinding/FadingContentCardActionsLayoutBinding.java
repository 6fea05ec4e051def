/*
 * Abstract binding for the card actions layout. It exposes the upcoming and watchLater
 * LinearLayouts and an ActionsState slot, and two subclasses with identical logic extend it.
 */
package ru.valvonex.screenfadedcontent.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import ru.valvonex.models.screen.state.ActionsState;

public abstract class FadingContentCardActionsLayoutBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout upcoming;

  @NonNull
  public final LinearLayout watchLater;

  /**
   * Holds the state last passed to setState by either subclass; null is allowed and reads as all
   * flags false.
   */
  public ActionsState mState;

  public FadingContentCardActionsLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout upcoming, LinearLayout watchLater) {
    super(_bindingComponent, _root, _localFieldCount);
    this.upcoming = upcoming;
    this.watchLater = watchLater;
  }

  public abstract void setState(@Nullable ActionsState state);
}
