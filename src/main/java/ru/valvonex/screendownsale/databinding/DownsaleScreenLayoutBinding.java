/*
 * Holds typed references to the views of the downsale screen layout: one group of controls for an
 * activate panel, one for a warning panel, and the bottom-sheet containers. A subclass builds the
 * view array and passes each view to the constructor. It also implements setState, which pushes a
 * DownsaleState into these views. The state waits in mState between that call and the next binding
 * pass.
 */
package ru.valvonex.screendownsale.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import ru.valvonex.models.screen.state.downsale.DownsaleState;
import ru.valvonex.uikit.UiKitButton;
import ru.valvonex.uikit.UiKitSimpleControlButton;
import ru.valvonex.uikit.UiKitTextView;
import ru.valvonex.uikit.grid.UiKitGridLayout;

/**
 * Abstract base for the concrete binding classes. Each subclass supplies the same set of views in
 * the same constructor order.
 */
public abstract class DownsaleScreenLayoutBinding extends ViewDataBinding {
  @NonNull
  public final UiKitSimpleControlButton activateCloseButton;

  @NonNull
  public final UiKitTextView activateDescription;

  @NonNull
  public final ImageView activateIconsAdd;

  @NonNull
  public final UiKitTextView activateIconsDescription;

  @NonNull
  public final ImageView activateIconsDevice;

  @NonNull
  public final ImageView activateIconsSubscription;

  @NonNull
  public final ImageView activateImage;

  @NonNull
  public final UiKitButton activateOtherButton;

  @NonNull
  public final UiKitButton activatePrimaryButton;

  @NonNull
  public final UiKitTextView activateTitle;

  @NonNull
  public final View bottomSheet;

  @NonNull
  public final View bottomSheetBack;

  @NonNull
  public final FrameLayout sheet;

  @NonNull
  public final UiKitSimpleControlButton warningCloseButton;

  @NonNull
  public final UiKitTextView warningDescription;

  @NonNull
  public final ImageView warningImage;

  @NonNull
  public final UiKitButton warningOtherButton;

  @NonNull
  public final UiKitButton warningPrimaryButton;

  @NonNull
  public final UiKitTextView warningTitle;

  /**
   * Last state handed to setState. The subclass reads it when it binds; it may be null, and then
   * the text bindings receive null.
   */
  public DownsaleState mState;
  public final UiKitGridLayout bottomGrid;

  /**
   * Parameter order must match the order in which subclasses pass their view slots. Swapping two
   * arguments of the same type would still compile but bind the wrong view.
   */
  public DownsaleScreenLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      UiKitGridLayout bottomGrid, UiKitSimpleControlButton activateCloseButton,
      UiKitTextView activateDescription, ImageView activateIconsAdd,
      UiKitTextView activateIconsDescription, ImageView activateIconsDevice,
      ImageView activateIconsSubscription, ImageView activateImage, UiKitButton activateOtherButton,
      UiKitButton activatePrimaryButton, UiKitTextView activateTitle, View bottomSheet,
      View bottomSheetBack, FrameLayout sheet, UiKitSimpleControlButton warningCloseButton,
      UiKitTextView warningDescription, ImageView warningImage, UiKitButton warningOtherButton,
      UiKitButton warningPrimaryButton, UiKitTextView warningTitle) {
    // _localFieldCount tells the base how many observable fields it tracks; the subclasses shown
    // pass 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomGrid = bottomGrid;
    this.activateCloseButton = activateCloseButton;
    this.activateDescription = activateDescription;
    this.activateIconsAdd = activateIconsAdd;
    this.activateIconsDescription = activateIconsDescription;
    this.activateIconsDevice = activateIconsDevice;
    this.activateIconsSubscription = activateIconsSubscription;
    this.activateImage = activateImage;
    this.activateOtherButton = activateOtherButton;
    this.activatePrimaryButton = activatePrimaryButton;
    this.activateTitle = activateTitle;
    this.bottomSheet = bottomSheet;
    this.bottomSheetBack = bottomSheetBack;
    this.sheet = sheet;
    this.warningCloseButton = warningCloseButton;
    this.warningDescription = warningDescription;
    this.warningImage = warningImage;
    this.warningOtherButton = warningOtherButton;
    this.warningPrimaryButton = warningPrimaryButton;
    this.warningTitle = warningTitle;
  }

  /**
   * The implementations shown store the state, raise a dirty bit and request a rebind rather than
   * updating the views at once.
   */
  public abstract void setState(@Nullable DownsaleState state);
}
