/*
 * Declares the view references and bindable variables for the popup constructor screen. The views
 * are a toolbar, a title, background and accent images, two recycler views, a grid with a shadow
 * and a footer, accent and default button containers, and a close button. The constructor only
 * stores the views it is handed. Applying PopupConstructorState and CloseButtonState is left to a
 * subclass through the two abstract setters. Every view field is final, so the set of views stays
 * fixed for the life of the binding.
 */
package ru.valvonex.screenpopupconstructor.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import ru.valvonex.models.screen.state.CloseButtonState;
import ru.valvonex.models.screen.state.PopupConstructorState;
import ru.valvonex.uikit.UiKitButton;
import ru.valvonex.uikit.UiKitSimpleControlButton;
import ru.valvonex.uikit.UiKitTextView;
import ru.valvonex.uikit.grid.UiKitGridLayout;
import ru.valvonex.uikit.recycler.UiKitRecyclerView;
import ru.valvonex.uikit.toolbar.UiKitToolbar;

public abstract class PopupConstructorScreenLayoutBinding extends ViewDataBinding {

  @NonNull
  public final ru.valvonex.uikit.UiKitButton accentButton;

  @NonNull
  public final android.widget.LinearLayout accentButtonContainer;

  @NonNull
  public final android.widget.ImageView accentImage;

  @NonNull
  public final android.widget.ImageView actionIcon;

  @NonNull
  public final android.widget.ImageView backgroundImage;

  @NonNull
  public final ru.valvonex.uikit.grid.UiKitGridLayout buttonShadow;

  @NonNull
  public final android.widget.LinearLayout buttonsContainer;

  @NonNull
  public final ru.valvonex.uikit.UiKitSimpleControlButton closeButton;

  @NonNull
  public final ru.valvonex.uikit.UiKitButton defaultButton;

  @NonNull
  public final android.widget.LinearLayout defaultButtonContainer;

  @NonNull
  public final ru.valvonex.uikit.grid.UiKitGridLayout footer;

  @NonNull
  public final android.widget.RelativeLayout popup;

  @NonNull
  public final ru.valvonex.uikit.recycler.UiKitRecyclerView recycler;

  @NonNull
  public final ru.valvonex.uikit.recycler.UiKitRecyclerView recyclerSingleLine;

  @NonNull
  public final ru.valvonex.uikit.UiKitTextView title;

  @NonNull
  public final ru.valvonex.uikit.toolbar.UiKitToolbar toolbar;

  @Bindable
  public PopupConstructorState mState;

  /**
   * The close button state is bound separately from the main screen state, through
   * setCloseButtonState.
   */
  @Bindable
  public CloseButtonState mCloseButtonState;
  public final UiKitGridLayout grid;

  /**
   * Several parameters share a type: three UiKitGridLayout, three LinearLayout, three ImageView,
   * two UiKitButton and two UiKitRecyclerView. A caller that swaps two of them still compiles but
   * wires the wrong view, and grid sits between buttonShadow and buttonsContainer.
   */
  public PopupConstructorScreenLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, UiKitButton accentButton, LinearLayout accentButtonContainer,
      ImageView accentImage, ImageView actionIcon, ImageView backgroundImage,
      UiKitGridLayout buttonShadow, UiKitGridLayout grid, LinearLayout buttonsContainer,
      UiKitSimpleControlButton closeButton, UiKitButton defaultButton,
      LinearLayout defaultButtonContainer, UiKitGridLayout footer, RelativeLayout popup,
      UiKitRecyclerView recycler, UiKitRecyclerView recyclerSingleLine, UiKitTextView title,
      UiKitToolbar toolbar) {
    // The base class receives the root and the count of observable local fields before any view is
    // stored.
    super(_bindingComponent, _root, _localFieldCount);
    this.grid = grid;
    this.accentButton = accentButton;
    this.accentButtonContainer = accentButtonContainer;
    this.accentImage = accentImage;
    this.actionIcon = actionIcon;
    this.backgroundImage = backgroundImage;
    this.buttonShadow = buttonShadow;
    this.buttonsContainer = buttonsContainer;
    this.closeButton = closeButton;
    this.defaultButton = defaultButton;
    this.defaultButtonContainer = defaultButtonContainer;
    this.footer = footer;
    this.popup = popup;
    this.recycler = recycler;
    this.recyclerSingleLine = recyclerSingleLine;
    this.title = title;
    this.toolbar = toolbar;
  }

  public abstract void setState(@Nullable PopupConstructorState state);

  public abstract void setCloseButtonState(@Nullable CloseButtonState closeButtonState);
}
