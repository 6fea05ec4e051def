/*
 * Declares the pincode-enable screen's view fields and its bindable state, leaving setVm and the
 * binding logic to a generated subclass. The subclass passes the views found in the layout into
 * the constructor, which stores each one in a final field. setVm stores a PincodeEnableState in
 * mVm for the subclass to bind from.
 */
package ru.valvonex.screenpincode.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import ru.valvonex.client.screensimpl.pincode.PincodeEnableState;
import ru.valvonex.uikit.UiKitAccountPlankPin;
import ru.valvonex.uikit.UiKitButton;
import ru.valvonex.uikit.UiKitTextView;

public abstract class PincodeEnableScreenLayoutBinding extends ViewDataBinding {
  @NonNull
  public final UiKitButton continueButton;

  @NonNull
  public final UiKitAccountPlankPin fifth;

  @NonNull
  public final UiKitAccountPlankPin first;

  @NonNull
  public final UiKitAccountPlankPin fourth;

  @NonNull
  public final UiKitAccountPlankPin second;

  @NonNull
  public final UiKitButton skipButton;

  @NonNull
  public final UiKitAccountPlankPin third;

  /**
   * Holds the state given to setVm; the subclass reads it each time it binds, and it may be null.
   */
  @Bindable
  public PincodeEnableState mVm;
  public final ImageView blurImage;

  public final UiKitTextView description;

  public final UiKitTextView hintView;

  public final FrameLayout noSupport;

  public final LinearLayout telegramLogin;

  /**
   * The parameter order differs from the field order, so a subclass must pass the views in this
   * order; swapping two views of the same type still compiles but binds the wrong view.
   */
  public PincodeEnableScreenLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView blurImage, UiKitTextView description, UiKitTextView hintView,
      UiKitButton continueButton, UiKitAccountPlankPin fifth, UiKitAccountPlankPin first,
      UiKitAccountPlankPin fourth, FrameLayout noSupport, UiKitAccountPlankPin second,
      UiKitButton skipButton, UiKitAccountPlankPin third, LinearLayout telegramLogin) {
    super(_bindingComponent, _root, _localFieldCount);
    this.blurImage = blurImage;
    this.description = description;
    this.hintView = hintView;
    this.noSupport = noSupport;
    this.telegramLogin = telegramLogin;
    this.continueButton = continueButton;
    this.fifth = fifth;
    this.first = first;
    this.fourth = fourth;
    this.second = second;
    this.skipButton = skipButton;
    this.third = third;
  }

  public abstract void setVm(@Nullable PincodeEnableState vm);
}
