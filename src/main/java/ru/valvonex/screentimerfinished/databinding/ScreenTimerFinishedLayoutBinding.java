/*
 * Holds typed references to the two views of the timer-finished layout: the root popup container
 * and the unblock button. The subclass finds both views and passes them in, and the constructor
 * stores each one once.
 */
package ru.valvonex.screentimerfinished.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import ru.valvonex.uikit.UiKitButton;

public abstract class ScreenTimerFinishedLayoutBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout popup;

  @NonNull
  public final UiKitButton unblockTimerButton;

  /**
   * Both views arrive already resolved. The other three arguments pass unchanged to
   * ViewDataBinding.
   */
  public ScreenTimerFinishedLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout popup, UiKitButton unblockTimerButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.popup = popup;
    this.unblockTimerButton = unblockTimerButton;
  }
}
