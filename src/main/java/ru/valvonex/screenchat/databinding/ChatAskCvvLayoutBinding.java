/*
 * Abstract binding for a layout whose referenced view is a FrameLayout container. The container is
 * kept here so callers can reach it directly; the layout declares no variables.
 */
package ru.valvonex.screenchat.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.ViewDataBinding;

public abstract class ChatAskCvvLayoutBinding extends ViewDataBinding {
  public final FrameLayout webViewContainer;

  public ChatAskCvvLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout webViewContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.webViewContainer = webViewContainer;
  }
}
