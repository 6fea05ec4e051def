/*
 * Exposes the timer popup layout's five views as fields: close button, popup container, set and
 * stop buttons, and seek bar. It also holds the bound TimerState. The subclass finds every view
 * and passes them to the constructor, which stores each once. State changes go through setState,
 * whose shown implementation schedules the rebind.
 */
package ru.valvonex.screentimerpopup.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import ru.valvonex.models.screen.state.TimerState;
import ru.valvonex.uikit.UiKitButton;
import ru.valvonex.uikit.UiKitSimpleControlButton;
import ru.valvonex.uikit.seekbar.UiKitSeekBar;

public abstract class ScreenTimerPopupLayoutBinding extends ViewDataBinding {
  @NonNull
  public final UiKitSimpleControlButton closeButton;

  @NonNull
  public final ConstraintLayout popup;

  @NonNull
  public final UiKitButton setTimerButton;

  @NonNull
  public final UiKitSeekBar setTimerSeekbar;

  @NonNull
  public final UiKitButton stopTimerButton;

  /**
   * The last state handed to setState, which the subclass reads when binding. It stays null until
   * it is set.
   */
  @Bindable
  public TimerState mState;

  public ScreenTimerPopupLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      UiKitSimpleControlButton closeButton, ConstraintLayout popup, UiKitButton setTimerButton,
      UiKitSeekBar setTimerSeekbar, UiKitButton stopTimerButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.closeButton = closeButton;
    this.popup = popup;
    this.setTimerButton = setTimerButton;
    this.setTimerSeekbar = setTimerSeekbar;
    this.stopTimerButton = stopTimerButton;
  }

  /**
   * Accepts null. The shown implementation stores the value, marks it dirty and requests a rebind.
   */
  public abstract void setState(@Nullable TimerState state);
}
