/*
 * Declares the base binding type for the web view screen, holding the grid stub, toolbar and
 * WebView taken from the layout. The constructor passes the root and local field count to
 * ViewDataBinding, then stores the three views.
 */
package ru.valvonex.screenwebview.databinding;

import android.view.View;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import ru.valvonex.uikit.grid.UiKitGridLayout;
import ru.valvonex.uikit.toolbar.UiKitToolbar;

public abstract class WebviewScreenLayoutBinding extends ViewDataBinding {

  @NonNull
  public final UiKitGridLayout stub;

  @NonNull
  public final UiKitToolbar toolbar;

  @NonNull
  public final WebView webview;

  public WebviewScreenLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, UiKitGridLayout stub, UiKitToolbar toolbar, WebView webview) {
    super(_bindingComponent, _root, _localFieldCount);
    this.stub = stub;
    this.toolbar = toolbar;
    this.webview = webview;
  }
}
