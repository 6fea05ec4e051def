/*
 * Holds typed references to the unsubscribe poll screen's views: the accent and default buttons,
 * answer list, button grid, close button, the other-answer checkbox and its text area, and two
 * RelativeLayouts. It also holds two bound values, a poll state and a next-step state. The
 * subclass resolves the views and passes them in, and the constructor stores each one once. Each
 * state has its own setter, so either can change without touching the other.
 */
package ru.valvonex.screenunsubscribepoll.databinding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import ru.valvonex.models.screen.state.UnsubscribePollNextStepState;
import ru.valvonex.models.screen.state.UnsubscribePollState;
import ru.valvonex.uikit.UiKitButton;
import ru.valvonex.uikit.UiKitCheckBox;
import ru.valvonex.uikit.UiKitSimpleControlButton;
import ru.valvonex.uikit.grid.UiKitGridLayout;
import ru.valvonex.uikit.input.UiKitTextArea;
import ru.valvonex.uikit.recycler.UiKitRecyclerView;

public abstract class UnsubscribePollScreenLayoutBinding extends ViewDataBinding {
  @NonNull
  public final UiKitButton accentButton;

  @NonNull
  public final UiKitRecyclerView answers;

  @NonNull
  public final UiKitGridLayout buttons;

  @NonNull
  public final UiKitSimpleControlButton closeButton;

  @NonNull
  public final UiKitButton defaultButton;

  @NonNull
  public final UiKitCheckBox otherAnswer;

  @NonNull
  public final UiKitTextArea otherAnswerText;

  @NonNull
  public final RelativeLayout popup;

  /**
   * The next-step state. Its canGoToNextStep flag decides whether the default button is enabled.
   */
  @Bindable
  public UnsubscribePollNextStepState mNextStepState;

  /**
   * The poll state that drives the title, description, answer list and other-answer controls. When
   * it is null, the button grid and the other-answer views are hidden.
   */
  @Bindable
  public UnsubscribePollState mState;

  public final RelativeLayout scroll;

  public UnsubscribePollScreenLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, UiKitButton accentButton, UiKitRecyclerView answers,
      UiKitGridLayout buttons, UiKitSimpleControlButton closeButton, UiKitButton defaultButton,
      UiKitCheckBox otherAnswer, UiKitTextArea otherAnswerText, RelativeLayout popup,
      RelativeLayout scroll) {
    super(_bindingComponent, _root, _localFieldCount);
    this.scroll = scroll;
    this.accentButton = accentButton;
    this.answers = answers;
    this.buttons = buttons;
    this.closeButton = closeButton;
    this.defaultButton = defaultButton;
    this.otherAnswer = otherAnswer;
    this.otherAnswerText = otherAnswerText;
    this.popup = popup;
  }

  /**
   * Accepts null. In the shown subclass, a null value disables the default button.
   */
  public abstract void setNextStepState(@Nullable UnsubscribePollNextStepState nextStepState);

  /**
   * Accepts null. In the shown subclass, a null state clears the texts and the list and hides the
   * button grid.
   */
  public abstract void setState(@Nullable UnsubscribePollState state);
}
