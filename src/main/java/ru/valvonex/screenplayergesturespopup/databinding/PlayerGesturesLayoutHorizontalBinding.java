/*
 * Holds direct references to three pairs of views from a horizontal gesture layout, each pair
 * being a LinearLayout container and a UiKitTextView. A subclass finds the views in the inflated
 * tree and passes them to the constructor, which stores each one once in a final field. This class
 * adds no binding logic of its own.
 */
package ru.valvonex.screenplayergesturespopup.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import ru.valvonex.uikit.UiKitTextView;

public abstract class PlayerGesturesLayoutHorizontalBinding extends ViewDataBinding {
  public final LinearLayout horizontalFirstScrollContainer;

  public final UiKitTextView horizontalFirstScrollText;

  public final LinearLayout horizontalSecondScrollContainer;

  public final UiKitTextView horizontalSecondScrollText;

  public final LinearLayout horizontalThreeScrollContainer;

  public final UiKitTextView horizontalThreeScrollText;

  /**
   * Views after the local field count arrive in first, second, third order, with each container
   * followed by its own text view.
   */
  public PlayerGesturesLayoutHorizontalBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout horizontalFirstScrollContainer,
      UiKitTextView horizontalFirstScrollText, LinearLayout horizontalSecondScrollContainer,
      UiKitTextView horizontalSecondScrollText, LinearLayout horizontalThreeScrollContainer,
      UiKitTextView horizontalThreeScrollText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.horizontalFirstScrollContainer = horizontalFirstScrollContainer;
    this.horizontalFirstScrollText = horizontalFirstScrollText;
    this.horizontalSecondScrollContainer = horizontalSecondScrollContainer;
    this.horizontalSecondScrollText = horizontalSecondScrollText;
    this.horizontalThreeScrollContainer = horizontalThreeScrollContainer;
    this.horizontalThreeScrollText = horizontalThreeScrollText;
  }
}
