/*
 * Declares the typed view references and the bindable state for sberpay_billing_layout. setState
 * and the binding logic are left to SberpayBillingLayoutBindingImpl, which finds the views in the
 * inflated hierarchy and passes them to this constructor.
 */
package ru.valvonex.screensberpaybilling.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import ru.valvonex.models.screen.state.SberpayBillingScreenState;
import ru.valvonex.tools.view.RoundedImageView;
import ru.valvonex.uikit.UiKitTextView;

public abstract class SberpayBillingLayoutBinding extends ViewDataBinding {
  @NonNull
  public final UiKitTextView headerContentDescription;

  @NonNull
  public final UiKitTextView headerContentTitle;

  @NonNull
  public final UiKitTextView headerTitle;

  @NonNull
  public final RoundedImageView qrImage;

  @NonNull
  public final ImageView sberpayLogo;

  /**
   * Holds the last value passed to setState; executeBindings reads it to fill texts and
   * visibilities, and changes to it are announced under the variable id 2.
   */
  @Bindable
  public SberpayBillingScreenState mState;
  public final UiKitTextView firstTextView;

  public final UiKitTextView secondTextView;

  public final LinearLayout sberpayBillingLayout;

  public SberpayBillingLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      UiKitTextView firstTextView, UiKitTextView secondTextView,
      UiKitTextView headerContentDescription, UiKitTextView headerContentTitle,
      UiKitTextView headerTitle, RoundedImageView qrImage, LinearLayout sberpayBillingLayout,
      ImageView sberpayLogo) {
    // The local field count is passed on unchanged; the subclass passes 0 because it observes no
    // fields.
    super(_bindingComponent, _root, _localFieldCount);
    this.firstTextView = firstTextView;
    this.secondTextView = secondTextView;
    this.sberpayBillingLayout = sberpayBillingLayout;
    this.headerContentDescription = headerContentDescription;
    this.headerContentTitle = headerContentTitle;
    this.headerTitle = headerTitle;
    this.qrImage = qrImage;
    this.sberpayLogo = sberpayLogo;
  }

  public abstract void setState(@Nullable SberpayBillingScreenState state);
}
