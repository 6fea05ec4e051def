/*
 * Holds typed references to five views of the bind card screen layout, so callers can reach them
 * without searching by id. The constructor passes the component, root and local field count up to
 * ViewDataBinding, then stores each view.
 */
package ru.valvonex.screenbindcard.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import ru.valvonex.uikit.UiKitTextView;

public abstract class BindCardScreenLayoutBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout loader;

  @NonNull
  public final UiKitTextView loaderMessage;

  @NonNull
  public final FrameLayout wvBrowserContainer;

  public final UiKitTextView loaderIvi;

  public final UiKitTextView loaderLabel;

  public BindCardScreenLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      UiKitTextView loaderIvi, UiKitTextView loaderLabel, RelativeLayout loader,
      UiKitTextView loaderMessage, FrameLayout wvBrowserContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.loaderIvi = loaderIvi;
    this.loaderLabel = loaderLabel;
    this.loader = loader;
    this.loaderMessage = loaderMessage;
    this.wvBrowserContainer = wvBrowserContainer;
  }
}
