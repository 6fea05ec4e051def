/*
 * Exposes the popup screen's named views and its PopupCommunicationsState variable through one
 * abstract type. The subclass locates the views, passes them to the constructor and implements
 * setState to store the state and schedule a rebind.
 */
package ru.valvonex.screenvpkpopup.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import ru.valvonex.models.screen.state.PopupCommunicationsState;
import ru.valvonex.uikit.UiKitButton;
import ru.valvonex.uikit.UiKitSimpleControlButton;
import ru.valvonex.uikit.grid.UiKitGridLayout;

public abstract class VpkPopupScreenLayoutBinding extends ViewDataBinding {
  @NonNull
  public final ImageView accentBackground;

  @NonNull
  public final ImageView bullet1Icon;

  @NonNull
  public final ImageView bullet2Icon;

  @NonNull
  public final LinearLayout buttonsContainer;

  @NonNull
  public final UiKitSimpleControlButton closeButton;

  @NonNull
  public final FrameLayout fakeToolbar;

  @NonNull
  public final UiKitButton otherButton;

  @NonNull
  public final RelativeLayout popup;

  @NonNull
  public final UiKitButton primaryButton;

  /**
   * Last state given to setState, read by the subclass on each binding pass. It is null until set
   * and may be set back to null.
   */
  public PopupCommunicationsState mState;

  public final UiKitGridLayout smartLayout;

  /**
   * Parameters come in a different order from the fields. Subclasses must follow this order,
   * because same-typed pairs such as the two bullet icons or the two buttons would swap without
   * any cast error.
   */
  public VpkPopupScreenLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView accentBackground, ImageView bullet1Icon, ImageView bullet2Icon,
      UiKitGridLayout smartLayout, LinearLayout buttonsContainer,
      UiKitSimpleControlButton closeButton, FrameLayout fakeToolbar, UiKitButton otherButton,
      RelativeLayout popup, UiKitButton primaryButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.smartLayout = smartLayout;
    this.accentBackground = accentBackground;
    this.bullet1Icon = bullet1Icon;
    this.bullet2Icon = bullet2Icon;
    this.buttonsContainer = buttonsContainer;
    this.closeButton = closeButton;
    this.fakeToolbar = fakeToolbar;
    this.otherButton = otherButton;
    this.popup = popup;
    this.primaryButton = primaryButton;
  }

  /**
   * Implemented to store the state in mState and schedule a rebind. A null state is accepted and
   * blanks the bound texts.
   */
  public abstract void setState(@Nullable PopupCommunicationsState state);
}
