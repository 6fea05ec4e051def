/*
 * Holds the back button, close button and page container views of the page layout; a subclass
 * resolves them from the inflated view tree and passes them in, and this class only stores them.
 */
package ru.valvonex.client.appivi.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

public abstract class BasePageFragmentLayoutBinding extends ViewDataBinding {
  public final ImageView backButton;

  public final ImageView closeButton;

  public final FrameLayout pageContainer;

  public BasePageFragmentLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView backButton, ImageView closeButton, FrameLayout pageContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backButton = backButton;
    this.closeButton = closeButton;
    this.pageContainer = pageContainer;
  }
}
