/*
 * Exposes the popup screen's views and its two variables, the popup state and the close button
 * state, to the screen that inflates the layout. The two constructors fill different views. The
 * first takes buttonShadow, buttonsBlock and recyclerSingleLine and leaves ripplePulseView null.
 * The second takes ripplePulseView and leaves those three null. Code that uses any of these four
 * views must therefore check for null. Views that both variants have go into the same fields from
 * either constructor.
 */
package ru.valvonex.screensimplequestionpopup.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import ru.valvonex.models.screen.state.CloseButtonState;
import ru.valvonex.models.screen.state.SimpleQuestionPopupState;
import ru.valvonex.tools.view.RipplePulseView;
import ru.valvonex.uikit.UiKitButton;
import ru.valvonex.uikit.UiKitCloseButton;
import ru.valvonex.uikit.grid.UiKitGridLayout;
import ru.valvonex.uikit.recycler.UiKitRecyclerView;
import ru.valvonex.uikit.toolbar.UiKitToolbar;

/**
 * Binding of simple_question_popup_screen_layout. The default layout and the w920dp one hold
 * different views, so each has its own constructor; a view the variant lacks stays null.
 */
public abstract class SimpleQuestionPopupScreenLayoutBinding extends ViewDataBinding {
  public final UiKitButton accentButton;

  public final LinearLayout accentButtonContainer;

  public final ImageView actionIcon;

  public final ImageView backgroundImage;

  /**
   * Set only by the constructor that takes a field count; the other constructor leaves it null.
   */
  public final UiKitGridLayout buttonShadow;

  /**
   * Like buttonShadow, this is null when the second constructor is used.
   */
  public final UiKitGridLayout buttonsBlock;

  public final LinearLayout buttonsContainer;

  public final UiKitCloseButton closeButton;

  public final UiKitButton defaultButton;

  public final LinearLayout defaultButtonContainer;

  /**
   * Typed as View because the first constructor passes a UiKitGridLayout and the second passes a
   * plain View.
   */
  public final View footer;

  public final RecyclerView iconsDetails;

  public final RelativeLayout popup;

  public final UiKitRecyclerView recycler;

  /**
   * Null when the second constructor is used.
   */
  public final UiKitRecyclerView recyclerSingleLine;

  /**
   * Set only by the constructor without a field count; the first constructor leaves it null.
   */
  public final RipplePulseView ripplePulseView;

  public final UiKitToolbar toolbar;

  /**
   * Null until a popup state is stored here.
   */
  @Nullable
  public SimpleQuestionPopupState mState;

  /**
   * Null until a close button state is stored here.
   */
  @Nullable
  public CloseButtonState mCloseButtonState;

  public SimpleQuestionPopupScreenLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      UiKitButton accentButton, LinearLayout accentButtonContainer, ImageView actionIcon,
      ImageView backgroundImage, UiKitGridLayout buttonShadow, UiKitGridLayout buttonsBlock,
      LinearLayout buttonsContainer, UiKitCloseButton closeButton, UiKitButton defaultButton,
      LinearLayout defaultButtonContainer, UiKitGridLayout footer, RecyclerView iconsDetails,
      RelativeLayout popup, UiKitRecyclerView recycler, UiKitRecyclerView recyclerSingleLine,
      UiKitToolbar toolbar) {
    // Passes on the caller's local field count, unlike the other constructor, which always passes
    // 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.accentButton = accentButton;
    this.accentButtonContainer = accentButtonContainer;
    this.actionIcon = actionIcon;
    this.backgroundImage = backgroundImage;
    this.buttonShadow = buttonShadow;
    this.buttonsBlock = buttonsBlock;
    this.buttonsContainer = buttonsContainer;
    this.closeButton = closeButton;
    this.defaultButton = defaultButton;
    this.defaultButtonContainer = defaultButtonContainer;
    this.footer = footer;
    this.iconsDetails = iconsDetails;
    this.popup = popup;
    this.recycler = recycler;
    this.recyclerSingleLine = recyclerSingleLine;
    // This constructor has no ripple view parameter, so the field is null.
    this.ripplePulseView = null;
    this.toolbar = toolbar;
  }

  public SimpleQuestionPopupScreenLayoutBinding(Object _bindingComponent, View _root,
      UiKitButton accentButton, LinearLayout accentButtonContainer, ImageView actionIcon,
      ImageView backgroundImage, LinearLayout buttonsContainer, UiKitCloseButton closeButton,
      UiKitButton defaultButton, LinearLayout defaultButtonContainer, View footer,
      RecyclerView iconsDetails, RelativeLayout popup, UiKitRecyclerView recycler,
      RipplePulseView ripplePulseView, UiKitToolbar toolbar) {
    // Always 0 local fields, so this variant observes no fields.
    super(_bindingComponent, _root, 0);
    this.accentButton = accentButton;
    this.accentButtonContainer = accentButtonContainer;
    this.actionIcon = actionIcon;
    this.backgroundImage = backgroundImage;
    // The views this variant lacks get null, because every final field needs a value in each
    // constructor.
    this.buttonShadow = null;
    this.buttonsBlock = null;
    this.buttonsContainer = buttonsContainer;
    this.closeButton = closeButton;
    this.defaultButton = defaultButton;
    this.defaultButtonContainer = defaultButtonContainer;
    this.footer = footer;
    this.iconsDetails = iconsDetails;
    this.popup = popup;
    this.recycler = recycler;
    this.recyclerSingleLine = null;
    this.ripplePulseView = ripplePulseView;
    this.toolbar = toolbar;
  }

  public abstract void setState(@Nullable SimpleQuestionPopupState state);

  public abstract void setCloseButtonState(@Nullable CloseButtonState closeButtonState);
}
