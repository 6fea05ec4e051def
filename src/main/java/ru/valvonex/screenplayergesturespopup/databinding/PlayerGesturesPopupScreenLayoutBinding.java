/*
 * Keeps references to the views of the gestures popup screen: a grid layout, a continue button, a
 * gestures container, the scroll view that wraps the screen, and a title. A subclass finds the
 * views and passes them in. The constructor stores each one once in a final field, taking the grid
 * layout first even though it is declared last.
 */
package ru.valvonex.screenplayergesturespopup.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;

import ru.valvonex.uikit.UiKitButton;
import ru.valvonex.uikit.UiKitTextView;
import ru.valvonex.uikit.grid.UiKitGridLayout;

public abstract class PlayerGesturesPopupScreenLayoutBinding extends ViewDataBinding {
  @NonNull
  public final UiKitButton continueButton;

  @NonNull
  public final FrameLayout gesturesContainer;

  @NonNull
  public final NestedScrollView playerGesturesPopupScrollView;

  @NonNull
  public final UiKitTextView title;

  public final UiKitGridLayout gridLayout;

  public PlayerGesturesPopupScreenLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, UiKitGridLayout gridLayout, UiKitButton continueButton,
      FrameLayout gesturesContainer, NestedScrollView playerGesturesPopupScrollView,
      UiKitTextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.gridLayout = gridLayout;
    this.continueButton = continueButton;
    this.gesturesContainer = gesturesContainer;
    this.playerGesturesPopupScrollView = playerGesturesPopupScrollView;
    this.title = title;
  }
}
