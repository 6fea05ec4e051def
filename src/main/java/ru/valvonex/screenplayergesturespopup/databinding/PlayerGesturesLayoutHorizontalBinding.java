package ru.valvonex.screenplayergesturespopup.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import ru.valvonex.uikit.UiKitTextView;

public abstract class PlayerGesturesLayoutHorizontalBinding extends ViewDataBinding {
  /**
   * The six views are accepted but never stored, so this base type exposes no view fields.
   */
  public PlayerGesturesLayoutHorizontalBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout horizontalFirstScrollContainer,
      UiKitTextView horizontalFirstScrollText, LinearLayout horizontalSecondScrollContainer,
      UiKitTextView horizontalSecondScrollText, LinearLayout horizontalThreeScrollContainer,
      UiKitTextView horizontalThreeScrollText) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
