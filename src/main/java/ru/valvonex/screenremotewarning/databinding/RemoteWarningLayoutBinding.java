/*
 * Declares the view references and the state field shared by the three width variants of the
 * remote warning layout, so callers can hold one type whichever variant was inflated. The
 * constructor only stores views that a subclass has already located. Each subclass implements
 * setState to record the state and schedule the rebind that copies its texts into the views.
 */
package ru.valvonex.screenremotewarning.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.ViewDataBinding;

import ru.valvonex.models.screen.state.RemoteWarningState;
import ru.valvonex.uikit.UiKitButton;
import ru.valvonex.uikit.UiKitSimpleControlButton;
import ru.valvonex.uikit.UiKitTextView;
import ru.valvonex.uikit.poster.UiKitTextBadge;

public abstract class RemoteWarningLayoutBinding extends ViewDataBinding {
  /**
   * Nullable because the default-width variant passes null here; only the w600dp and w880dp
   * variants supply a background view.
   */
  @Nullable
  public final View background;

  @NonNull
  public final View bottomSheet;

  @NonNull
  public final UiKitSimpleControlButton closeButton;

  @NonNull
  public final CoordinatorLayout coordinator;

  @NonNull
  public final ImageView image;

  @NonNull
  public final UiKitButton nextButton;

  @NonNull
  public final UiKitTextBadge subscriptionBadge;

  @NonNull
  public final UiKitTextView subscriptionTitle;

  @NonNull
  public final UiKitTextView titleText;

  /**
   * Written by each subclass's setState and read once at the start of every executeBindings pass.
   */
  public RemoteWarningState mState;

  public RemoteWarningLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View background, View bottomSheet, UiKitSimpleControlButton closeButton,
      CoordinatorLayout coordinator, ImageView image, UiKitButton nextButton,
      UiKitTextBadge subscriptionBadge, UiKitTextView subscriptionTitle, UiKitTextView titleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.background = background;
    this.bottomSheet = bottomSheet;
    this.closeButton = closeButton;
    this.coordinator = coordinator;
    this.image = image;
    this.nextButton = nextButton;
    this.subscriptionBadge = subscriptionBadge;
    this.subscriptionTitle = subscriptionTitle;
    this.titleText = titleText;
  }

  public abstract void setState(@Nullable RemoteWarningState state);
}
