/*
 * Declares the views and state slot of a rating row binding: a checkbox and two views whose
 * LinearLayout weights split a bar into voted and unvoted shares. The constructor only stores the
 * views it is given. mState is filled by a subclass through setState.
 */
package ru.valvonex.screenratecontentpopup.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import ru.valvonex.models.screen.state.DetailRateItemState;
import ru.valvonex.uikit.UiKitCheckBox;

public abstract class DetailRateItemBinding extends ViewDataBinding {
  @NonNull
  public final UiKitCheckBox detailRate;

  @NonNull
  public final View unvoted;

  @NonNull
  public final View voted;

  public DetailRateItemState mState;

  public DetailRateItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      UiKitCheckBox detailRate, View unvoted, View voted) {
    super(_bindingComponent, _root, _localFieldCount);
    this.detailRate = detailRate;
    this.unvoted = unvoted;
    this.voted = voted;
  }

  public abstract void setState(@Nullable DetailRateItemState state);
}
