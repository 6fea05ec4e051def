/*
 * Abstract base for the captcha layout's binding. It holds the close button, the stubs view and
 * the WebView as final fields, which the constructor sets once from values the subclass maps from
 * the tree.
 */
package ru.valvonex.screencaptcha.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import android.webkit.WebView;
import ru.valvonex.uikit.UiKitSimpleControlButton;

/**
 * Binding of captcha_screen_layout, which CaptchaScreen inflates: closeButton, stubs, webView.
 */
public abstract class CaptchaScreenLayoutBinding extends ViewDataBinding {
  public final UiKitSimpleControlButton closeButton;

  public final View stubs;

  public final WebView webView;

  /**
   * The local field count goes straight to ViewDataBinding; CaptchaScreenLayoutBindingImpl passes
   * 0.
   */
  public CaptchaScreenLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      UiKitSimpleControlButton closeButton,
      View stubs,
      WebView webView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.closeButton = closeButton;
    this.stubs = stubs;
    this.webView = webView;
  }
}
