/*
 * Declares what both super VPK screen bindings have in common: the view references each layout
 * variant exposes and the SuperVpkState they render. Subclasses locate their views, pass them into
 * the constructor and implement setState. In SuperVpkScreenLayoutBindingImpl, setState stores the
 * value in mState and schedules a rebind that pushes it into these views.
 */
package ru.valvonex.screensupervpk.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import ru.valvonex.models.screen.state.SuperVpkState;
import ru.valvonex.uikit.UiKitButton;
import ru.valvonex.uikit.UiKitSimpleControlButton;
import ru.valvonex.uikit.grid.UiKitGridLayout;

public abstract class SuperVpkScreenLayoutBinding extends ViewDataBinding {
  /**
   * Holds the last state handed to setState and stays null until the first call. The subclass
   * reads it at the start of each bind pass.
   */
  public SuperVpkState mState;

  @NonNull
  public final ImageView accentBackground;

  @NonNull
  public final ImageView bullet1Icon;

  @NonNull
  public final ImageView bullet2Icon;

  @NonNull
  public final ImageView bullet3Icon;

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

  public final UiKitGridLayout buttons;

  public SuperVpkScreenLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView accentBackground, ImageView bullet1Icon, ImageView bullet2Icon,
      ImageView bullet3Icon, UiKitGridLayout buttons, LinearLayout buttonsContainer,
      UiKitSimpleControlButton closeButton, FrameLayout fakeToolbar, UiKitButton otherButton,
      RelativeLayout popup, UiKitButton primaryButton) {
    // _localFieldCount is the number of observable fields the binding watches, and the
    // default-layout subclass passes 0. The view fields are final, so they are assigned exactly
    // once, here.
    super(_bindingComponent, _root, _localFieldCount);
    this.buttons = buttons;
    this.accentBackground = accentBackground;
    this.bullet1Icon = bullet1Icon;
    this.bullet2Icon = bullet2Icon;
    this.bullet3Icon = bullet3Icon;
    this.buttonsContainer = buttonsContainer;
    this.closeButton = closeButton;
    this.fakeToolbar = fakeToolbar;
    this.otherButton = otherButton;
    this.popup = popup;
    this.primaryButton = primaryButton;
  }

  public abstract void setState(@Nullable SuperVpkState State);
}
