/*
 * Keeps typed references to four header views, three UiKitTextView views and one ImageView, in
 * public final fields. A subclass locates the views in the inflated tree and passes them in.
 */
package ru.valvonex.client.appivi.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import ru.valvonex.uikit.UiKitTextView;

public abstract class HeaderChoosePaymentBinding extends ViewDataBinding {

  @NonNull
  public final UiKitTextView headerContentTitle;

  @NonNull
  public final ImageView headerDescriptionIcon;

  @NonNull
  public final UiKitTextView headerPaymentDescription;

  @NonNull
  public final UiKitTextView headerTitle;

  /**
   * Parameters follow alphabetical order of view name. The superclass is initialised before the
   * fields are stored.
   */
  public HeaderChoosePaymentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      UiKitTextView headerContentTitle, ImageView headerDescriptionIcon,
      UiKitTextView headerPaymentDescription, UiKitTextView headerTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.headerContentTitle = headerContentTitle;
    this.headerDescriptionIcon = headerDescriptionIcon;
    this.headerPaymentDescription = headerPaymentDescription;
    this.headerTitle = headerTitle;
  }

}
