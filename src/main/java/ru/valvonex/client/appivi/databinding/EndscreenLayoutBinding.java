/*
 * Abstract data-binding base for the end-screen layout: the constructor takes the binding
 * component, root, local field count and seven views, passes the first three to ViewDataBinding,
 * and keeps only endscreenContainer as a field.
 */
package ru.valvonex.client.appivi.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

public abstract class EndscreenLayoutBinding extends ViewDataBinding {
  public final FrameLayout endscreenContainer;

  public EndscreenLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout btnPromo, ImageView endBck, FrameLayout endscreenContainer, FrameLayout endBlock,
      FrameLayout endOverlay, FrameLayout promoBlock, FrameLayout unPromoBlock) {
    super(_bindingComponent, _root, _localFieldCount);
    this.endscreenContainer = endscreenContainer;
  }
}
