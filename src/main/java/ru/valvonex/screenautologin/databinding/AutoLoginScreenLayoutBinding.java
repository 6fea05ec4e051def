/*
 * Abstract binding base for the auto-login layout. It holds the auth bubble, the skip button and
 * the close button as final fields, set once by the constructor, which
 * AutoLoginScreenLayoutBindingImpl calls.
 */
package ru.valvonex.screenautologin.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import ru.valvonex.uikit.UiKitAuthBubble;
import ru.valvonex.uikit.UiKitButton;
import ru.valvonex.uikit.UiKitSimpleControlButton;

/**
 * Binding of auto_login_screen_layout, which AutoLoginScreen inflates: autoLoginAuthBubble, autoLoginSkip, closeButton.
 */
public abstract class AutoLoginScreenLayoutBinding extends ViewDataBinding {
  public final UiKitAuthBubble autoLoginAuthBubble;

  public final UiKitButton autoLoginSkip;

  public final UiKitSimpleControlButton closeButton;

  /**
   * _localFieldCount goes to ViewDataBinding; the subclass passes 0, so no observable fields are
   * tracked.
   */
  public AutoLoginScreenLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      UiKitAuthBubble autoLoginAuthBubble,
      UiKitButton autoLoginSkip,
      UiKitSimpleControlButton closeButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.autoLoginAuthBubble = autoLoginAuthBubble;
    this.autoLoginSkip = autoLoginSkip;
    this.closeButton = closeButton;
  }
}
