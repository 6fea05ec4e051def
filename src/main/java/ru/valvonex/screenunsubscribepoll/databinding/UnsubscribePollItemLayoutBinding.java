/*
 * Holds the checkbox that forms one unsubscribe poll answer row, plus the answer state bound to
 * it. The subclass resolves the checkbox and applies the state through setState.
 */
package ru.valvonex.screenunsubscribepoll.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import ru.valvonex.models.screen.state.UnsubscribePollAnswerState;
import ru.valvonex.uikit.UiKitCheckBox;

public abstract class UnsubscribePollItemLayoutBinding extends ViewDataBinding {
  @NonNull
  public final UiKitCheckBox answer;

  /**
   * The state last passed to setState, read when the row is bound. It is null until first set.
   */
  @Bindable
  public UnsubscribePollAnswerState mState;

  public UnsubscribePollItemLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, UiKitCheckBox answer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.answer = answer;
  }

  /**
   * Accepts null. The shown implementation then binds a null title and an unchecked box.
   */
  public abstract void setState(@Nullable UnsubscribePollAnswerState state);
}
