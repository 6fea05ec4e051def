/*
 * Exposes the views of a communications popup together with the PopupCommunicationsState that
 * drives them. The views are an icon, a close button, two action buttons, the popup RelativeLayout
 * and a grid container. The constructor stores the views once in final fields. mState is the one
 * mutable field, and the subclass's setState writes it and schedules a rebind.
 */
package ru.valvonex.screenpopupcommunications.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import ru.valvonex.models.screen.state.PopupCommunicationsState;
import ru.valvonex.uikit.UiKitButton;
import ru.valvonex.uikit.UiKitSimpleControlButton;
import ru.valvonex.uikit.grid.UiKitGridLayout;

public abstract class PopupCommunicationsScreenLayoutBinding extends ViewDataBinding {
  @NonNull
  public final ImageView actionIcon;

  @NonNull
  public final UiKitSimpleControlButton closeButton;

  @NonNull
  public final UiKitButton otherButton;

  @NonNull
  public final RelativeLayout popup;

  @NonNull
  public final UiKitButton primaryButton;

  /**
   * This field is public and not final; the subclass reads it at bind time, not at the moment it
   * is set.
   */
  public PopupCommunicationsState mState;
  public final UiKitGridLayout popupContainer;

  public PopupCommunicationsScreenLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView actionIcon, UiKitGridLayout popupContainer,
      UiKitSimpleControlButton closeButton, UiKitButton otherButton, RelativeLayout popup,
      UiKitButton primaryButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.popupContainer = popupContainer;
    this.actionIcon = actionIcon;
    this.closeButton = closeButton;
    this.otherButton = otherButton;
    this.popup = popup;
    this.primaryButton = primaryButton;
  }

  public abstract void setState(@Nullable PopupCommunicationsState state);
}
