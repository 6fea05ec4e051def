/*
 * Declares the data-binding contract for the player error screen. It keeps final references to the
 * screen's views, passed once through the constructor, and two bindable variables: the screen
 * state and the support contact info. A concrete subclass supplies the setters and the logic that
 * writes those variables into the views.
 */
package ru.valvonex.screenplayererrors.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import ru.valvonex.client.screensimpl.screenplayererrors.states.PlayerErrorsScreenState;
import ru.valvonex.client.screensimpl.screenplayererrors.states.PlayerErrorsSupportInfoScreenState;
import ru.valvonex.uikit.UiKitButton;
import ru.valvonex.uikit.UiKitTextView;
import ru.valvonex.uikit.grid.UiKitGridLayout;

public abstract class PlayerErrorsScreenLayoutBinding extends ViewDataBinding {
  @NonNull
  public final ImageView backButton;

  @NonNull
  public final UiKitTextView errorCode;

  @NonNull
  public final UiKitTextView errorDescription;

  @NonNull
  public final ImageView errorIcon;

  @NonNull
  public final UiKitTextView errorTitle;

  @NonNull
  public final UiKitGridLayout gridBottom;

  @NonNull
  public final UiKitButton leftOrTopButton;

  @NonNull
  public final UiKitButton rightOrBottomButton;

  @NonNull
  public final LinearLayout scrollableBlock;

  /**
   * Holds the last state given to setState; the subclass reads it when rebinding. Assigning this
   * public field directly sets no dirty bit and requests no rebind, so the views keep their old
   * values.
   */
  @Bindable
  public PlayerErrorsScreenState mState;

  @Bindable
  public PlayerErrorsSupportInfoScreenState mSupportInfo;

  public final UiKitGridLayout grid;

  public final NestedScrollView scrollView;

  /**
   * Forwards the binding component, root and local field count to ViewDataBinding and stores each
   * view. PlayerErrorsScreenLayoutBindingImpl passes the views by position, so any change to the
   * parameter order must be matched there.
   */
  public PlayerErrorsScreenLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView backButton, UiKitTextView errorCode,
      UiKitTextView errorDescription, ImageView errorIcon, UiKitTextView errorTitle,
      UiKitGridLayout grid, UiKitGridLayout gridBottom, NestedScrollView scrollView,
      UiKitButton leftOrTopButton, UiKitButton rightOrBottomButton, LinearLayout scrollableBlock) {
    super(_bindingComponent, _root, _localFieldCount);
    this.grid = grid;
    this.scrollView = scrollView;
    this.backButton = backButton;
    this.errorCode = errorCode;
    this.errorDescription = errorDescription;
    this.errorIcon = errorIcon;
    this.errorTitle = errorTitle;
    this.gridBottom = gridBottom;
    this.leftOrTopButton = leftOrTopButton;
    this.rightOrBottomButton = rightOrBottomButton;
    this.scrollableBlock = scrollableBlock;
  }

  /**
   * Null is accepted. PlayerErrorsScreenLayoutBindingImpl then binds every state-driven view as
   * empty or hidden.
   */
  public abstract void setState(@Nullable PlayerErrorsScreenState state);

  public abstract void setSupportInfo(@Nullable PlayerErrorsSupportInfoScreenState supportInfo);
}
